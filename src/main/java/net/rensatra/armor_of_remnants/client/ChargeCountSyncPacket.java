/*
 * Carries one int charge count to the client: encode writes it to the buffer, decode reads it
 * back, and handle queues a task that stores it in ClientChargeData.
 */
package net.rensatra.armor_of_remnants.client;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ChargeCountSyncPacket {
    private final int charges;

    public ChargeCountSyncPacket(int charges) {
        this.charges = charges;
    }

    public static void encode(ChargeCountSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.charges);
    }

    public static ChargeCountSyncPacket decode(FriendlyByteBuf buf) {
        return new ChargeCountSyncPacket(buf.readInt());
    }

    public static void handle(ChargeCountSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ClientChargeData.setCharges(msg.charges);
        });
        // The packet is marked handled right away, before the queued store has run.
        ctx.get().setPacketHandled(true);
    }
}
