/*
 * Sends one float charge to the client: encode writes it, decode reads it back, and handle queues
 * a task that stores it in UnboundEnergyChargeData.
 */
package net.rensatra.armor_of_remnants.client;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class UnboundEnergyChargeSyncPacket {
    private final float charge;

    public UnboundEnergyChargeSyncPacket(float charge) {
        this.charge = charge;
    }

    public static void encode(UnboundEnergyChargeSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.charge);
    }

    public static UnboundEnergyChargeSyncPacket decode(FriendlyByteBuf buf) {
        return new UnboundEnergyChargeSyncPacket(buf.readFloat());
    }

    public static void handle(UnboundEnergyChargeSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The value is not range-checked, and each packet replaces the last one.
        ctx.get().enqueueWork(() -> {
            UnboundEnergyChargeData.setCharge(msg.charge);
        });
        // The packet is marked handled right away, before the queued store executes.
        ctx.get().setPacketHandled(true);
    }
}
