/*
 * Carries a player's request to use one of two dark draconic abilities to the server and runs it
 * there. encode and decode must stay in step: an action is always written, and a target UUID only
 * for SIGILS. handle rechecks the sender and their armor on the main thread before calling into
 * DarkDraconic.LordOfDarkLightning.
 */
package net.rensatra.armor_of_remnants.armor_abilities.dark_draconic;

import java.util.UUID;
import java.util.function.Supplier;

import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

import org.jetbrains.annotations.Nullable;

public class DarkDraconicAbilityPacket {

    public enum Action {
        SIGILS,
        EMPOWER
    }

    private final Action action;
    /**
     * Set only for SIGILS. For EMPOWER it is null and is never written to the buffer.
     */
    @Nullable
    private final UUID targetUUID;

    public DarkDraconicAbilityPacket(Action action, @Nullable UUID targetUUID) {
        this.action = action;
        this.targetUUID = targetUUID;
    }

    public static void encode(DarkDraconicAbilityPacket packet, FriendlyByteBuf buf) {
        buf.m_130068_(packet.action);
        // The UUID is written only for SIGILS, so decode must test the same action before reading
        // one, or the two sides fall out of step.
        if (packet.action == Action.SIGILS) {
            buf.m_130077_(packet.targetUUID);
        }
    }

    public static DarkDraconicAbilityPacket decode(FriendlyByteBuf buf) {
        Action action = buf.m_130066_(Action.class);
        UUID targetUUID = (action == Action.SIGILS) ? buf.m_130259_() : null;
        return new DarkDraconicAbilityPacket(action, targetUUID);
    }

    public static void handle(DarkDraconicAbilityPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued rather than run at once, so the checks and ability calls run on the
        // main server thread instead of the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }

            Level playerLevel = player.m_9236_();
            if (playerLevel instanceof ServerLevel) {
                ServerLevel level = (ServerLevel) playerLevel;

                // Check if player still has the armor (safety check)
                if (!ArmorItems.isWearingFullDarkDraconicSet(player)) {
                    return;
                }

                switch (packet.action) {
                    case SIGILS -> {
                        // Only a LivingEntity result spawns sigils. Any other result, including
                        // none, does nothing.
                        Entity target = level.m_8791_(packet.targetUUID);
                        if (target instanceof LivingEntity livingTarget) {
                            DarkDraconic.LordOfDarkLightning.spawnSigils(player, livingTarget, level);
                        }
                    }
                    case EMPOWER -> DarkDraconic.LordOfDarkLightning.startEmpower(player, level);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
