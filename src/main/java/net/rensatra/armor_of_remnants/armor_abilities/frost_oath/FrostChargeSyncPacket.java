/*
 * Carries one float charge value to the client: encode and decode write and read it as a single
 * float, and handle stores it in FrostChargeData.
 */
package net.rensatra.armor_of_remnants.armor_abilities.frost_oath;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class FrostChargeSyncPacket {

    private final float charge;

    public FrostChargeSyncPacket(float charge) {
        this.charge = charge;
    }

    public static void encode(FrostChargeSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.charge);
    }

    public static FrostChargeSyncPacket decode(FriendlyByteBuf buf) {
        return new FrostChargeSyncPacket(buf.readFloat());
    }

    public static void handle(FrostChargeSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the store on the main game thread rather than the network thread.
        ctx.get().enqueueWork(() -> {
            FrostChargeData.setCharge(msg.charge);
        });
        ctx.get().setPacketHandled(true);
    }

}
