/*
 * A Forge network message with no payload. encode writes nothing and decode returns a new
 * instance. On the server, handle queues work that reads the sender's chest item and calls the
 * stopFlight of the first armor class in its instanceof chain that matches, so each packet
 * triggers at most one stopFlight.
 */
package net.rensatra.armor_of_remnants.util;

import java.util.function.Supplier;

import net.rensatra.armor_of_remnants.EldritchKingArmorItem;
import net.rensatra.armor_of_remnants.SovereignOfTheSeasArmorItem;
import net.rensatra.armor_of_remnants.VoidRemnantArmorItem;
import net.rensatra.armor_of_remnants.armor.ApotheosisArmoritem;
import net.rensatra.armor_of_remnants.armor.DarkDraconicArmorItem;
import net.rensatra.armor_of_remnants.armor.EclipseAngelArmorItem;
import net.rensatra.armor_of_remnants.armor.FrostOathArmorItem;
import net.rensatra.armor_of_remnants.armor.RemnantOfRosesArmorItem;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client when the stop-flight key is pressed. Carries no data.
 */
public class StopFlightPacket {

    public StopFlightPacket() {
    }

    /**
     * Nothing is written, so decode must read nothing in turn. The two methods have to change
     * together if the message ever gains a field.
     */
    public static void encode(StopFlightPacket msg, FriendlyByteBuf buf) {
    }

    public static StopFlightPacket decode(FriendlyByteBuf buf) {
        return new StopFlightPacket();
    }

    /**
     * Runs on the server: the chestplate the sender wears decides whose stopFlight ends the flight,
     * so a player in no flying armor is left as they are.
     */
    public static void handle(StopFlightPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the lambda on the main server thread instead of the network thread, so
        // the player and their equipment are touched there.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // With no sending player there is no one to act on, so the queued work ends.
            if (player == null) return;

            // Only the chest slot decides the outcome; the helmet, leggings and boots are never
            // checked.
            Item chest = player.m_6844_(EquipmentSlot.CHEST).m_41720_();
            // The chain stops at the first match. If one of these armor classes extended another,
            // the branch listed earlier would take the call.
            if (chest instanceof VoidRemnantArmorItem) VoidRemnantArmorItem.stopFlight(player);
            else if (chest instanceof SovereignOfTheSeasArmorItem) SovereignOfTheSeasArmorItem.stopFlight(player);
            else if (chest instanceof EldritchKingArmorItem) EldritchKingArmorItem.stopFlight(player);
            else if (chest instanceof DarkDraconicArmorItem) DarkDraconicArmorItem.stopFlight(player);
            else if (chest instanceof EclipseAngelArmorItem) EclipseAngelArmorItem.stopFlight(player);
            else if (chest instanceof FrostOathArmorItem) FrostOathArmorItem.stopFlight(player);
            else if (chest instanceof RemnantOfRosesArmorItem) RemnantOfRosesArmorItem.stopFlight(player);
            else if (chest instanceof ApotheosisArmoritem) ApotheosisArmoritem.stopFlight(player);
        });
        // The packet is marked handled straight away, outside the queued work, so this happens
        // even when the sender turns out to be null.
        ctx.get().setPacketHandled(true);
    }
}
