package net.rensatra.armor_of_remnants.events;

import com.gametechbc.traveloptics.api.utils.TOGeneralUtils;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.entity.spells.fireball.MagicFireball;

import java.util.UUID;

import net.rensatra.armor_of_remnants.api.DivineArmorItem;
import net.rensatra.armor_of_remnants.spells.fire.UltimateIgnitionSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armor_of_remnants")
public class ServerEvents {
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Clear transient flight state to prevent stale flags persisting across relogin.
        DivineArmorItem.WAS_FLYING.remove(event.getEntity().m_20148_());

        // Clear Ultimate Ignition hover and zone state for logged-out players.
        UUID id = event.getEntity().m_20148_();
        // Every per-player Ultimate Ignition map keyed by UUID is cleared here, and any new one
        // needs the same removal.
        UltimateIgnitionSpell.HOVERING_PLAYERS.remove(id);
        UltimateIgnitionSpell.IGNITION_ZONES.remove(id);
        UltimateIgnitionSpell.IGNITION_SPELL_LEVELS.remove(id);
        UltimateIgnitionSpell.HOVER_END_TIME.remove(id);
        UltimateIgnitionSpell.ZONE_TARGET_AREAS.remove(id);
        UltimateIgnitionSpell.PLAYER_FIREBALL_IDS.remove(id);
    }

    // ── Track when player's fireball impacts to trigger zone spawn ────────────────────────────────────
    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        if (!(event.getProjectile() instanceof MagicFireball fireball)) return;

        int fireballId = fireball.m_19879_();
        // Only registered fireballs pass. A later impact of the same fireball finds its key
        // already removed and returns.
        if (!UltimateIgnitionSpell.FIREBALL_ZONE_MAP.containsKey(fireballId)) return;

        // Retrieve zone data and store it temporarily with negative ID to indicate pending spawn
        Vec3 zonePos = UltimateIgnitionSpell.FIREBALL_ZONE_MAP.remove(fireballId);
        LivingEntity caster = UltimateIgnitionSpell.FIREBALL_CASTER_MAP.remove(fireballId);

        // Schedule the zone spawn with a delay (15 ticks = 0.75 seconds)
        // Store with negative ID to separate pending spawns from active projectiles
        long spawnTime = fireball.m_9236_().m_46467_() + 15;
        // The pending entry keeps the positive id, while the zone data moves to the negated id.
        // For fireball 42, the deadline sits under 42 and the position and caster sit under -42.
        // The tick handler negates the key to rejoin them.
        UltimateIgnitionSpell.PENDING_ZONE_SPAWN.put(fireballId, spawnTime);
        UltimateIgnitionSpell.FIREBALL_ZONE_MAP.put(-fireballId, zonePos); // Use negative ID for pending
        UltimateIgnitionSpell.FIREBALL_CASTER_MAP.put(-fireballId, caster);
    }

    // ── Handle Ultimate Ignition hovering and delayed zone spawns ─────────────────────────────────────
    @SubscribeEvent
    public static void ultiIgniHoverAndFireballHandler(LivingEvent.LivingTickEvent event) {
        // Pending spawns are processed from player ticks, so they only fire while some server
        // player ticks. The first player tick past the deadline spawns the zone and removes the
        // entry.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Skip on the client side
        if (player.m_9236_().m_5776_()) return;

        UUID playerId = player.m_20148_();
        long currentTime = player.m_9236_().m_46467_();

        // Handle Ultimate Ignition hovering
        if (UltimateIgnitionSpell.HOVERING_PLAYERS.contains(playerId)) {
            Long hoverEndTime = UltimateIgnitionSpell.HOVER_END_TIME.get(playerId);

            // Stop hovering once the end time is reached
            if (hoverEndTime != null && currentTime >= hoverEndTime) {
                UltimateIgnitionSpell.HOVERING_PLAYERS.remove(playerId);
                UltimateIgnitionSpell.HOVER_END_TIME.remove(playerId);
            } else {
                // Apply continuous upward force when hovering
                TOGeneralUtils.applyHovering(player, 7.0, 0.2, 0.3, true);
            }
        }

        // Handle pending fireball zone spawns (delayed by 15 ticks)
        if (!UltimateIgnitionSpell.PENDING_ZONE_SPAWN.isEmpty()) {
            var iterator = UltimateIgnitionSpell.PENDING_ZONE_SPAWN.entrySet().iterator();
            while (iterator.hasNext()) {
                var entry = iterator.next();

                if (currentTime >= entry.getValue()) {
                    // Time to spawn the zone!
                    int fireballId = -entry.getKey(); // Zone data is stored under the negated ID
                    Vec3 zonePos = UltimateIgnitionSpell.FIREBALL_ZONE_MAP.remove(fireballId);
                    LivingEntity caster = UltimateIgnitionSpell.FIREBALL_CASTER_MAP.remove(fireballId);

                    // If the position or caster is missing, the entry is still removed below and
                    // never retried.
                    if (zonePos != null && caster != null) {
                        // Falls back to level 1 when no level is stored for the caster, for
                        // example after logout cleared it.
                        int spellLevel = UltimateIgnitionSpell.IGNITION_SPELL_LEVELS.getOrDefault(
                                caster.m_20148_(), 1);

                        var spell = SpellRegistry.getSpell(
                                new ResourceLocation(
                                        "armor_of_remnants", "ultimate_ignition"));

                        // If the registry returns anything other than an UltimateIgnitionSpell,
                        // nothing spawns.
                        if (spell instanceof UltimateIgnitionSpell ultimateIgnitionSpell) {
                            // Spawn the actual ignition zone at the stored location
                            ultimateIgnitionSpell.spawnIgnitionZone(
                                    caster.m_9236_(),
                                    spellLevel,
                                    caster,
                                    zonePos);
                        }
                    }

                    // Removing through the iterator avoids modifying the map during the loop.
                    iterator.remove();
                }
            }
        }
    }
}
