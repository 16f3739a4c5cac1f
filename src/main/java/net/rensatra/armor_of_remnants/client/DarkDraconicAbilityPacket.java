/*
 * Carries a target entity's UUID to the server and, on the server thread, spawns sigils on that
 * target when the sending player wears the full dark draconic set and the ability is fully
 * charged. encode and decode must write and read the same single UUID field in the same order.
 */
package net.rensatra.armor_of_remnants.client;

import java.util.UUID;
import java.util.function.Supplier;

import net.rensatra.armor_of_remnants.ArmorItems;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.DarkDraconic;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class DarkDraconicAbilityPacket {
    private final UUID targetUUID;

    public DarkDraconicAbilityPacket(UUID targetUUID) {
        this.targetUUID = targetUUID;
    }

    public static void encode(DarkDraconicAbilityPacket packet, FriendlyByteBuf buf) {
        buf.m_130077_(packet.targetUUID);
    }

    public static DarkDraconicAbilityPacket decode(FriendlyByteBuf buf) {
        return new DarkDraconicAbilityPacket(buf.m_130259_());
    }

    /**
     * The work is queued onto the main thread, and each check below returns silently, so a
     * rejected request changes nothing and sends no reply.
     */
    public static void handle(DarkDraconicAbilityPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null){
                return;
            }

            Level currentLevel = player.m_9236_();
            if (!(currentLevel instanceof ServerLevel level)) return;

            if (!ArmorItems.isWearingFullDarkDraconicSet(player)) return;

            // The target is looked up only in the sender's own level, so an entity that is not
            // there, or is not a living entity, ends the request.
            Entity target = level.m_8791_(packet.targetUUID);
            if (!(target instanceof LivingEntity livingTarget)) return;

            // The charge check uses a value taken from the sending player, not from the target.
            if (!DarkDraconic.LordOfDarkLightning.isFullCharge(player.m_20148_())) return;

            DarkDraconic.LordOfDarkLightning.spawnSigils(player, livingTarget, level);
        });

        // The packet is marked handled right after queuing, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
