package net.rensatra.armor_of_remnants.armor_abilities.dark_draconic;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Goes both ways: the client sends the lightning-strike toggle it chose, and the server sends the
 * stored toggle back on login and respawn.
 */
public class LightningStrikeTogglePacket {
    private final boolean enabled;

    public LightningStrikeTogglePacket(boolean enabled) {
        this.enabled = enabled;
    }

    public static void encode(LightningStrikeTogglePacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.enabled);
    }

    public static LightningStrikeTogglePacket decode(FriendlyByteBuf buf) {
        return new LightningStrikeTogglePacket(buf.readBoolean());
    }

    /**
     * A packet with a sender arrived on the server and stores the toggle for that player; one
     * without a sender arrived on the client and sets the client's state.
     */
    public static void handle(LightningStrikeTogglePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                DarkDraconic.LightningGuardMe.setLightningStrikeEnabled(player, msg.enabled);
            } else {
                LightningStrikeToggleClientState.setEnabled(msg.enabled);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
