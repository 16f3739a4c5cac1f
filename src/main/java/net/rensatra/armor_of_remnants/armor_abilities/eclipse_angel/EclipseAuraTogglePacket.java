/*
 * Carries one boolean from the sending player to the server: encode and decode move it as a single
 * boolean, and handle queues a call that passes it, with the sender's m_20148_() value, to
 * EclipseAngel.TotalEclipse.setAuraEnabled.
 */
package net.rensatra.armor_of_remnants.armor_abilities.eclipse_angel;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class EclipseAuraTogglePacket {
    private final boolean enabled;

    public EclipseAuraTogglePacket(boolean enabled) {
        this.enabled = enabled;
    }

    public static void encode(EclipseAuraTogglePacket msg, FriendlyByteBuf buffer) {
        buffer.writeBoolean(msg.enabled);
    }

    public static EclipseAuraTogglePacket decode(FriendlyByteBuf buffer) {
        return new EclipseAuraTogglePacket(buffer.readBoolean());
    }

    public static void handle(EclipseAuraTogglePacket msg, java.util.function.Supplier<NetworkEvent.Context> ctx) {
        // The change is queued through enqueueWork instead of being applied inside the handler
        // call itself.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // getSender() is null when no server player sent the packet, and then nothing is
            // changed.
            if (player != null) {
                EclipseAngel.TotalEclipse.setAuraEnabled(player.m_20148_(), msg.enabled);
            }
        });
        // The packet is marked handled right away, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
