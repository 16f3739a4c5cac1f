/*
 * Sends one float charge to the client: encode writes it, decode reads it back, and handle queues
 * a task that stores it in EclipseChargeData.
 */
package net.rensatra.armor_of_remnants.client;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class EclipseChargeSyncPacket {
    private final float charge;

    public EclipseChargeSyncPacket(float charge) {
        this.charge = charge;
    }

    public static void encode(EclipseChargeSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.charge);
    }

    public static EclipseChargeSyncPacket decode(FriendlyByteBuf buf) {
        return new EclipseChargeSyncPacket(buf.readFloat());
    }

    public static void handle(EclipseChargeSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The value is not range-checked, and each packet overwrites the previous one.
        ctx.get().enqueueWork(() -> {
            EclipseChargeData.setCharge(msg.charge);
        });
        // The packet is marked handled before the queued store has run.
        ctx.get().setPacketHandled(true);
    }
}
