/*
 * Carries the hand that triggered the chaos research screen over the network. encode writes the
 * hand into the buffer and decode reads it back into a new packet. handle queues the screen
 * opening with enqueueWork, which runs it on the main thread, then marks the packet handled.
 */
package net.rensatra.armor_of_remnants.client.network;

import java.util.function.Supplier;

import net.rensatra.armor_of_remnants.gui.ClientChaosScreenHelper;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.network.NetworkEvent;

public class OpenChaosScreenPacket {
    private final InteractionHand hand;

    public OpenChaosScreenPacket(InteractionHand hand) {
        this.hand = hand;
    }

    public static void encode(OpenChaosScreenPacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.hand);
    }

    public static OpenChaosScreenPacket decode(FriendlyByteBuf buf) {
        return new OpenChaosScreenPacket(buf.m_130066_(InteractionHand.class));
    }

    /**
     * The packet is marked handled right away, even though the queued screen opening runs later.
     */
    public static void handle(OpenChaosScreenPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> ClientChaosScreenHelper.openChaosResearchScreen(msg.hand));
        context.setPacketHandled(true);
    }
}
