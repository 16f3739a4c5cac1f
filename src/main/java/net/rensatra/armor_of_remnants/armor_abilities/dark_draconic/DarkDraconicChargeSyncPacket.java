/*
 * Sends the dark draconic charge and invulnerability flag to the client. encode writes a float and
 * then a boolean, and decode reads them back in that same order. handle stores both in
 * DarkDraconicChargeData on the client's main thread, where the charge overlay reads them.
 */
package net.rensatra.armor_of_remnants.armor_abilities.dark_draconic;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class DarkDraconicChargeSyncPacket {
    private final float charge;
    private final boolean invulnActive;

    public DarkDraconicChargeSyncPacket(float charge, boolean invulnActive) {
        this.charge = charge;
        this.invulnActive = invulnActive;
    }

    public static void encode(DarkDraconicChargeSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.charge);
        buf.writeBoolean(msg.invulnActive);
    }

    public static DarkDraconicChargeSyncPacket decode(FriendlyByteBuf buf) {
        return new DarkDraconicChargeSyncPacket(buf.readFloat(), buf.readBoolean());
    }

    public static void handle(DarkDraconicChargeSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // This code runs on the client
            DarkDraconicChargeData.setCharge(msg.charge);
            // Both values are replaced together, so the client's copy always reflects a single
            // sync.
            DarkDraconicChargeData.setInvulnActive(msg.invulnActive);
        });
        ctx.get().setPacketHandled(true);
    }
}
