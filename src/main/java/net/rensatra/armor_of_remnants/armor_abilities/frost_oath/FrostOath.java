/*
 * Implements a full-armor-set's abilities as Forge event handlers and server-called cast methods.
 * Cryogenesis reacts when the wearer is hit: it halves damage, can negate melee and projectile
 * hits, fires a line of ice spikes back at the attacker, and heals plus grants absorption tracked
 * in a static UUID map. CryoIncandescence reacts when the wearer lands melee hits: it spawns frost
 * blasts, counts hits in persistent NBT to fire spear and serpent volleys, and queues delayed
 * spears that a server tick handler releases. FrostOathDominion keeps a charge value in persistent
 * NBT that regenerates each living tick and is synced to players. Its cast methods spend that
 * charge and start trail, beam or channel state, which later ticks advance.
 */
package net.rensatra.armor_of_remnants.armor_abilities.frost_oath;

import com.gametechbc.traveloptics.init.TravelopticsAttributes;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.registries.ParticleRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.rensatra.armor_of_remnants.ArmorOfRemnants;
import net.rensatra.armor_of_remnants.compat.CompatHelper;
import net.rensatra.armor_of_remnants.entity.CryoIncandescentBeamEntity;
import net.rensatra.armor_of_remnants.entity.CryoblastEntity;
import net.rensatra.armor_of_remnants.entity.ExtendedIceSpikeEntity;
import net.rensatra.armor_of_remnants.entity.ExtendedStormSerpentEntity;
import net.rensatra.armor_of_remnants.entity.ExtendedSunbeamEntity;
import net.rensatra.armor_of_remnants.entity.spells.IncandescentSpearProjectile;
import net.rensatra.armor_of_remnants.entity.visual.SunBeamVisualEntity;
import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import yesman.epicfight.api.utils.LevelUtil;

@Mod.EventBusSubscriber(modid = "armor_of_remnants", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FrostOath {

    /**
     * Every top-level persistent-data key written below starts with this prefix. The entity
     * persistent tag is shared with other mods, so the prefix keeps these keys apart from theirs.
     */
    private static final String NBT_PREFIX = "armor_of_remnants_fo_";

    // Absorption granted by Cryogenesis, tracked per entity.
    private static final Map<UUID, Float> frostAbsorption = new HashMap<>();

    // Cleanup
    @SubscribeEvent
    public static void clearOnLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Players are skipped by the leave-level handler below, so their absorption entry is
        // dropped only here, when they log out.
        frostAbsorption.remove(event.getEntity().getUUID());
    }

    @SubscribeEvent
    public static void clearOnLeave(EntityLeaveLevelEvent event) {
        // Absorption is only tracked on the server, so client-side leave events have nothing to
        // remove.
        if (event.getLevel().isClientSide()) return;
        // Players also leave a level when they change dimension. Skipping them keeps their tracked
        // absorption across that move.
        if (event.getEntity() instanceof Player) return;
        // A mob that is unloaded or removed loses its entry, so the map does not grow with dead
        // UUIDs.
        frostAbsorption.remove(event.getEntity().getUUID());
    }

    @SubscribeEvent
    public static void clearOnServerStop(ServerStoppedEvent event) {
        // The map and pending spear list are static, so they are emptied when a server stops;
        // otherwise entries would carry into the next server started in the same process.
        frostAbsorption.clear();
        CryoIncandescence.pendingSpears.clear();
    }

    // =========================================================================
    // Frost Oath - Cryogenesis
    // =========================================================================

    public static class Cryogenesis {

        /**
         * LOWEST priority makes the halving apply to the amount left after other handlers have
         * adjusted it, for example 20 becomes 10. This handler is not reached when the melee
         * deflect below cancels the hit.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void ignoreHalfDamage(LivingHurtEvent event) {
            LivingEntity wearer = event.getEntity();
            // Damage changes only count on the server, so client events are ignored.
            if (wearer.level().isClientSide()) return;

            // Full frost oath required for damage ignore
            if (!ArmorItems.isWearingFullFrostOathSet(wearer)) return;

            float damage = event.getAmount();

            // Halve any incoming damage
            float reducedDamage = damage * 0.5f;
            // The halving is unconditional for a full set, whatever the damage type or source.
            event.setAmount(reducedDamage);
        }


        /**
         * Runs at default priority on the hurt event. A cancel here stops the lowest-priority
         * halving handler from seeing the same hit.
         */
        @SubscribeEvent
        public static void deflectMeleeAttack(LivingHurtEvent event) {
            LivingEntity wearer = event.getEntity();
            if (wearer.level().isClientSide()) return;

            DamageSource source = event.getSource();
            // Only hits credited to a living attacker can be deflected. Falls, fire and other
            // sourceless damage pass through.
            if (!(source.getEntity() instanceof LivingEntity attacker)) return;

            // If its a projectile, then go to the projectile handler
            if (source.getDirectEntity() instanceof Projectile) return;

            // Full frost oath required - Armor variant
            if (!ArmorItems.isWearingFullFrostOathSet(wearer)) return;

            // 35% deflect roll
            if (wearer.getRandom().nextFloat() >= 0.35f) return;

            // Fully negate the hit
            event.setCanceled(true);

            // Deflect back at the attacker as ice spikes
            spawnIceSpikes(wearer, attacker);

            // On successful deflect: heal 5% HP and grant 5% HP as absorption up to 50% cap
            wearer.heal(wearer.getMaxHealth() * 0.05f);
            // The cap is half of max HP. For example, 40 max HP gives a cap of 20 and a step of 2
            // per deflect.
            float maxCap = wearer.getMaxHealth() * 0.50f;
            float current = wearer.getAbsorptionAmount();
            // The tracked amount is clamped to the absorption the wearer still has, so absorption
            // used up by damage frees room again. If the map says 10 but only 4 absorption
            // remains, tracked becomes 4.
            float tracked = Math.min(frostAbsorption.getOrDefault(wearer.getUUID(), 0f), current);
            // The grant is 5% of max HP but never more than the room left under the cap. With
            // tracked 4 and a cap of 20, add is min(2, 16) = 2; with tracked 20, add is 0.
            float add = Math.min(wearer.getMaxHealth() * 0.05f, maxCap - tracked);
            if (add > 0) {
                // The grant is stacked on top of the wearer's whole absorption, including
                // absorption from other sources. Only the part this class tracks counts toward the
                // cap.
                wearer.setAbsorptionAmount(current + add);
                tracked += add;
            }
            // The value is written even when nothing was added, so the stored figure drops to
            // match absorption that was consumed.
            frostAbsorption.put(wearer.getUUID(), tracked);
        }

        /**
         * Sends up to 30 ice spikes in a straight ground line from the wearer toward where the
         * target is predicted to be. Each spike is one block further than the last.
         */
        private static void spawnIceSpikes(LivingEntity wearer, LivingEntity target) {
            Level level = wearer.level();
            if (level.isClientSide()) return;

            // Flatten direction to the horizontal plane for a consistent reach
            Vec3 toTarget = target.position().subtract(wearer.position())
                    .multiply(1, 0, 1);
            // When the target is directly above or below, the horizontal vector is near zero and
            // cannot be normalized, so no spikes are spawned.
            if (toTarget.lengthSqr() < 0.0001d) return;
            Vec3 forward = toTarget.normalize();

            // This converts the direction into a Minecraft-style yaw in degrees. Facing +Z (south)
            // gives 0 and facing -X gives 90.
            float yaw = (float) (Mth.atan2(-forward.x(), forward.z()) * (180d / Math.PI));

            // The line starts 1.5 blocks ahead of the eyes and is moved to nearby ground level by
            // the spellbook utility. It is then raised by 0.1.
            Vec3 start = wearer.getEyePosition().add(forward.scale(1.5d));
            start = Utils.moveToRelativeGroundLevel(level, start, 1, 3).add(0, 0.1, 0);

            double attackDamage = wearer.getAttributeValue(Attributes.ATTACK_DAMAGE);
            double iceSpellPower = wearer.getAttributeValue(AttributeRegistry.ICE_SPELL_POWER.get());
            double spellPower = wearer.getAttributeValue(AttributeRegistry.SPELL_POWER.get());
            // Damage is the product of three attributes and 0.7. For example, attack 10, ice power
            // 1.2 and spell power 1.0 give 8.4. The final spike deals all of it and the others
            // deal half.
            float damage = (float) (attackDamage * iceSpellPower * spellPower * 0.7f);

            float minScale = 1f;
            float maxScale = 3f;
            int count = 30;

            double distance = start.subtract(target.position()).horizontalDistance();
            // The target's velocity is scaled by its horizontal distance to lead moving targets.
            // At distance 6 with velocity (0.2, 0, 0), the aim point shifts 1.2 blocks along X.
            Vec3 targetPos = target.position().add(target.getDeltaMovement().multiply(distance, 0, distance));
            // Reach is capped at the spike count, so the line never plans past 30 blocks.
            distance = Math.min(targetPos.subtract(start).horizontalDistance(), count);

            float distanceCovered = 0;

            for (int i = 0; i < count; i++) {
                // Growth follows whichever is larger, the index fraction or the fraction of the
                // predicted distance covered. Near targets therefore get bigger spikes sooner: at
                // distance 10 and i = 4, percent is max(0.133, 0.5) = 0.5, giving scale 2.
                float percent = (float) Math.max(i / (float) count, (distanceCovered + 1f) / distance);

                float scale = Mth.lerp(percent, minScale, maxScale);
                Vec3 spawn = start.add(forward.scale(i));
                Vec3 ground = Utils.moveToRelativeGroundLevel(level, spawn, 8);
                // The height is blended from the start point toward the ground over the first
                // three spikes. Index 0 stays at the start height, index 1 moves one third of the
                // way, and from index 3 on the spike sits fully on the ground.
                spawn = spawn.add(ground.subtract(spawn).scale(Mth.clamp(i / 3f, 0, 1)));

                // A spike is final when it is the last index or when the next block would pass the
                // predicted distance. The final spike is 4.5 in size and deals full damage, and
                // the loop stops after it.
                boolean isFinalSpike = (i == count - 1 || distanceCovered + 1 > distance);
                if (isFinalSpike) {
                    scale = maxScale * 1.5f;
                }

                // The forward vector is a horizontal unit vector, so this adds exactly 1 per step.
                // That keeps it in step with the one-block spacing of forward.scale(i).
                distanceCovered += (float) forward.horizontalDistance();

                // Only spawn spikes on a sturdy block directly below
                var groundPos = BlockPos.containing(spawn).below();
                // A spike over air or a non-sturdy top face is not spawned. It still uses up its
                // index and distance, so the line keeps its spacing.
                if (level.getBlockState(groundPos).isFaceSturdy(level, groundPos, Direction.UP)) {
                    var iceSpike = new ExtendedIceSpikeEntity(level, wearer);
                    // With an even count of 30, the spikes at even indexes are silent. That halves
                    // the number of sound sources.
                    if (i % 2 == count % 2) {
                        iceSpike.setSilent(true);
                    }
                    iceSpike.setSpikeSize(scale);
                    iceSpike.setPos(spawn);
                    // The index is passed as the wait time, so each spike's value is one higher
                    // than the previous spike's.
                    iceSpike.setWaitTime(i);
                    iceSpike.setDamage(damage * (isFinalSpike ? 1f : 0.5f));
                    // A fixed -45 degree yaw offset plus up to 20 degrees of random yaw and 15
                    // degrees of random pitch gives each spike its own angle.
                    iceSpike.setYRot(yaw - 45f + Utils.random.nextIntBetweenInclusive(-20, 20));
                    iceSpike.setXRot(Utils.random.nextIntBetweenInclusive(-15, 15));

                    level.addFreshEntity(iceSpike);
                }

                if (isFinalSpike) break;
            }
        }


        /**
         * This uses the attack event, which fires before the hurt events. Cancelling here stops
         * the hit before the halving and melee-deflect handlers run. LOW priority lets most other
         * attack handlers act first.
         */
        @SubscribeEvent(priority = EventPriority.LOW)
        public static void deflectProjectiles(LivingAttackEvent event) {
            LivingEntity wearer = event.getEntity();
            if (wearer.level().isClientSide()) return;

            if (!ArmorItems.isWearingFullFrostOathSet(wearer)) return;

            DamageSource source = event.getSource();
            Entity direct = source.getDirectEntity();
            Entity trueSource = source.getEntity();

            // 50% of max HP absorption cap

            float maxCap = wearer.getMaxHealth() * 0.50f;
            float current = wearer.getAbsorptionAmount();
            float tracked = Math.min(frostAbsorption.getOrDefault(wearer.getUUID(), 0f), current);
            float add = Math.min(wearer.getMaxHealth() * 0.05f, maxCap - tracked);

            // Projectiles without a living shooter, such as unowned ones, are never deflected.
            if (source.getEntity() instanceof LivingEntity attacker) {

                // Check to make sure the damage source actually is an entity
                if (!isEntityDamageSource(direct, trueSource)) return;

                // 50% chance to deflect projectiles other than arrows
                if (direct instanceof Projectile projectile
                        && !(direct instanceof AbstractArrow)
                        && wearer.getRandom().nextFloat() < 0.5f) {
                    // For non-arrow projectiles with a living shooter, half of the hits are
                    // negated and reversed. The other half go through normally.
                    event.setCanceled(true);
                    deflectProjectile(projectile, wearer);

                    spawnIceSpikes(wearer, attacker);

                    // On successful deflect: heal 5% HP, grant 5% HP absorption
                    wearer.heal(wearer.getMaxHealth() * 0.05f);
                    if (add > 0) {
                        wearer.setAbsorptionAmount(current + add);
                        tracked += add;
                    }
                    frostAbsorption.put(wearer.getUUID(), tracked);
                }

                // Handle arrows separately
                if (direct instanceof AbstractArrow Arrow) {
                    // Negate the hit
                    event.setCanceled(true);

                    // Send the arrow back; it can no longer be picked up
                    deflectProjectile(Arrow, wearer);

                    // The non-arrow branch excludes arrows, so an arrow can never trigger both
                    // branches.
                    if (wearer.getRandom().nextFloat() < 0.50f) { // 50% chance to retaliate with ice spikes

                        spawnIceSpikes(wearer, attacker);

                        // On successful deflect: heal 5% HP, grant 5% HP absorption
                        wearer.heal(wearer.getMaxHealth() * 0.05f);
                        if (add > 0) {
                            wearer.setAbsorptionAmount(current + add);
                            tracked += add;
                        }
                        frostAbsorption.put(wearer.getUUID(), tracked);
                    }
                }
            }
        }

        /**
         * Reverses the projectile at half speed. A velocity of (1, 0, 2) becomes (-0.5, 0, -1).
         */
        private static void deflectProjectile(Projectile projectile, LivingEntity entity) {
            // Reverse the projectiles momentum
            Vec3 motion = projectile.getDeltaMovement();
            projectile.setDeltaMovement(motion.scale(-0.5));
            if (projectile instanceof AbstractArrow arrow) {
                // CREATIVE_ONLY stops survival players from picking up a reflected arrow.
                arrow.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
            }
        }

        /**
         * Returns true when either the direct or the crediting entity is living or a projectile.
         */
        private static boolean isEntityDamageSource(Entity direct, Entity trueSource) {
            return direct instanceof LivingEntity ||
                    trueSource instanceof LivingEntity ||
                    direct instanceof Projectile ||
                    trueSource instanceof Projectile;
        }
    }

    /**
     * Procs that fire when a full-set wearer lands melee hits. Delayed spear spawns are driven by
     * the server tick, and the idle "awakened" flag by the living tick.
     */
    public static class CryoIncandescence {

        /**
         * Spears fire on every 3rd counted hit and serpents on every 4th, so hit 12, 24 and so on
         * trigger both.
         */
        private static final int SPEAR_EVERY_N_HITS = 3;
        private static final int SERPENT_EVERY_N_HITS = 4;

        // Ring of 6 holy spears dropped onto the target
        private static final double SPEAR_SPAWN_HEIGHT = 24.0;
        private static final float SPEAR_RING_RADIUS = 2.0f;
        private static final int SPEAR_RING_COUNT = 6;
        /**
         * Ring spear i is released (i + 1) × 10 ticks after the hit. The six spears therefore land
         * from +10 to +60 ticks.
         */
        private static final long SPEAR_STAGGER_TICKS = 10L;

        // Storm Serpents spawned at the four diagonal corners around the target
        private static final double SERPENT_STRIKE_DISTANCE = 8.0;
        /**
         * 8 / √2 ≈ 5.657 on each axis puts every diagonal corner 8 blocks from the target.
         */
        private static final double SERPENT_OFFSET = SERPENT_STRIKE_DISTANCE / Math.sqrt(2.0);

        // {offsetX, offsetZ, direction flag} for each corner (+X = East, +Z = South)
        private static final int[][] SERPENT_CORNERS = {
                {1, -1, 0}, // North-East corner
                {-1, -1, 1}, // North-West corner
                {1, 1, 1}, // South-East corner
                {-1, 1, 0}  // South-West corner
        };

        /**
         * 160 ticks is 8 seconds at the normal 20 ticks per second.
         */
        private static final long AWAKEN_THRESHOLD_TICKS = 160L;

        // Pending holy spear data
        private record PendingSpear(long triggerTick, ResourceKey<Level> dimension,
                                    UUID owner, UUID target,
                                    double x, double y, double z,
                                    double dirX, double dirZ, float damage) {
        }

        /**
         * One static queue serves all wearers and dimensions. Entries hold UUIDs and a dimension
         * key rather than entity references, so they are looked up again when they come due.
         */
        private static final List<PendingSpear> pendingSpears = new ArrayList<>();

        // =====================================================================
        // Melee hit: primary frost blast plus proc-gated spear/serpent volleys
        // =====================================================================

        @SubscribeEvent
        public static void onMeleeHit(LivingHurtEvent event) {
            // Only server-side melee damage of the player or mob attack type counts. Spell,
            // projectile and other damage types never trigger these procs.
            if (event.getEntity().level().isClientSide()) return;
            if (!event.getSource().is(DamageTypes.PLAYER_ATTACK) && !event.getSource().is(DamageTypes.MOB_ATTACK)) return;

            Entity rawSource = event.getSource().getEntity();
            if (!(rawSource instanceof LivingEntity attacker)) return;

            LivingEntity target = event.getEntity();
            // Hurting oneself with a melee source must not trigger procs.
            if (target == attacker) return;

            if (!ArmorItems.isWearingFullFrostOathSet(attacker)) return;
            if (!(attacker.level() instanceof ServerLevel level)) return;

            // --- Primary blast ---
            CompoundTag data = attacker.getPersistentData();
            long currentTick = level.getGameTime();
            // Any counted hit clears the awakened flag and restarts the idle timer.
            // tickAwakenBlizzard sets the flag again after 160 idle ticks.
            if (data.getBoolean(NBT_PREFIX + "awakened")) {
                data.putBoolean(NBT_PREFIX + "awakened", false);
            }
            data.putLong(NBT_PREFIX + "awaken_last_attack_time", currentTick);

            // Freeze the target past the fully frozen threshold
            target.setTicksFrozen(target.getTicksRequiredToFreeze() + 360);

            // Forward and side unit vectors come from the target's yaw, with side perpendicular to
            // forward. Y uses the target's block position, so blasts sit at the floored feet
            // height.
            double yaw = Math.toRadians(target.getYRot());
            double tx = target.getX();
            double ty = target.blockPosition().getY();
            double tz = target.getZ();

            double fwdX = Math.sin(yaw);
            double fwdZ = Math.cos(yaw);
            double sideX = Math.cos(yaw);
            double sideZ = -Math.sin(yaw);

            double[][] directions = {
                    {fwdX, fwdZ},
                    {-fwdX, -fwdZ},
                    {sideX, sideZ},
                    {-sideX, -sideZ},
            };

            float multiplier = 1.25f;
            // Blast damage is 1.25 × attack damage. Attack 8 gives 10 per blast.
            float damage = ((float) attacker.getAttributeValue(Attributes.ATTACK_DAMAGE)) * multiplier;

            // One blast sits at the target's center. Then 4 directions × 2 distances (0.8 and 1.6
            // blocks) add eight more with delays of 4 and 8, so each hit spawns nine blasts.
            CryoblastEntity center = new CryoblastEntity(level, tx, ty, tz,
                    (float) Math.atan2(fwdX, fwdZ), 0, attacker, damage);
            level.addFreshEntity(center);

            for (double[] dir : directions) {
                for (int i = 1; i < 3; i++) {
                    double offset = i * 0.8;
                    double px = tx + dir[0] * offset;
                    double pz = tz + dir[1] * offset;
                    int delay = i * 4;

                    CryoblastEntity sunBlast = new CryoblastEntity(level, px, ty, pz,
                            (float) Math.atan2(dir[0], dir[1]), delay, attacker, damage);
                    level.addFreshEntity(sunBlast);
                }
            }

            // --- Hit counter and proc checks ---
            String hitKey = NBT_PREFIX + "cryo_hits";
            // The counter lives in persistent NBT and is never reset. The modulo checks below
            // therefore count across sessions and targets.
            int hits = data.getInt(hitKey) + 1;
            data.putInt(hitKey, hits);

            // Shared stats for spear and serpent damage
            float attackDamage = (float) attacker.getAttributeValue(Attributes.ATTACK_DAMAGE);
            float holySpellpower = (float) attacker.getAttributeValue(AttributeRegistry.HOLY_SPELL_POWER.get());
            float aquaSpellpower = (float) attacker.getAttributeValue(TravelopticsAttributes.AQUA_SPELL_POWER.get());
            float spellpower = (float) attacker.getAttributeValue(AttributeRegistry.SPELL_POWER.get());

            if (hits % SPEAR_EVERY_N_HITS == 0) {
                // Example: attack 10, holy power 1.2 and spell power 1.0 give 10 × 1.2 × 1.0 ×
                // 0.75 = 9 per spear.
                float spearDamage = attackDamage * holySpellpower * spellpower * .75f;
                // Spears start 24 blocks above the target's mid-height. A 2-block-tall target
                // standing at Y 64 gives Y 89.
                double spawnY = target.getY() + target.getBbHeight() * 0.5 + SPEAR_SPAWN_HEIGHT;

                // The single true damage spear above the center of the target
                IncandescentSpearProjectile centerSpear = new IncandescentSpearProjectile(level, attacker, CatalyticDamageTypes.TRUE_DAMAGE);
                centerSpear.setHomingTarget(target);
                centerSpear.setDamage(spearDamage);
                centerSpear.setPos(tx, spawnY, tz);
                centerSpear.shoot(new Vec3(0, -1, 0));
                level.addFreshEntity(centerSpear);

                // Ring - six holy spears staggered in a ring around the target
                float angleStep = 360f / SPEAR_RING_COUNT;
                for (int i = 0; i < SPEAR_RING_COUNT; i++) {
                    double angle = Math.toRadians(i * angleStep);
                    double spawnX = tx + Math.sin(angle) * SPEAR_RING_RADIUS;
                    double spawnZ = tz + Math.cos(angle) * SPEAR_RING_RADIUS;

                    // Compute the initial inward diagonal travel direction
                    double dirX = tx - spawnX;
                    double dirZ = tz - spawnZ;
                    double dirLen = Math.sqrt(dirX * dirX + dirZ * dirZ);
                    dirX /= dirLen;
                    dirZ /= dirLen;

                    // The trigger tick is absolute game time in the attacker's level.
                    // tickPendingSpears compares it with that same level's time.
                    pendingSpears.add(new PendingSpear(
                            currentTick + (long) (i + 1) * SPEAR_STAGGER_TICKS,
                            level.dimension(), attacker.getUUID(), target.getUUID(),
                            spawnX, spawnY, spawnZ, dirX, dirZ, spearDamage));
                }
            }

            if (hits % SERPENT_EVERY_N_HITS == 0) {
                // Example: attack 10, aqua power 1.0 and spell power 1.0 give 10 × 1.0 × 1.0 ×
                // 1.25 = 12.5 per serpent.
                float serpentDamage = attackDamage * aquaSpellpower * spellpower * 1.25f;

                for (int[] corner : SERPENT_CORNERS) {
                    double sx = tx + corner[0] * SERPENT_OFFSET;
                    double sz = tz + corner[1] * SERPENT_OFFSET;
                    // atan2 takes (dz, dx) here, unlike the (x, z) order used for the blasts. The
                    // north-east corner at (+5.657, -5.657) gives atan2(5.657, -5.657) = 3π/4
                    // radians.
                    float faceTarget = (float) Math.atan2(tz - sz, tx - sx);

                    // Each serpent gets the target and a boolean from the corner's third value.
                    // Two corners pass true and two pass false.
                    level.addFreshEntity(new ExtendedStormSerpentEntity(level, sx, ty, sz,
                            faceTarget, 0, attacker, serpentDamage, target, corner[2] == 1));
                }
            }
        }

        // =====================================================================
        // Tick pending holy spears and the awaken timer
        // =====================================================================

        @SubscribeEvent
        public static void tickPendingSpears(TickEvent.ServerTickEvent event) {
            // Checking at END once per server tick, and returning early when the queue is empty,
            // keeps the common case cheap.
            if (event.phase != TickEvent.Phase.END || pendingSpears.isEmpty()) return;

            MinecraftServer server = event.getServer();
            Iterator<PendingSpear> it = pendingSpears.iterator();

            while (it.hasNext()) {
                PendingSpear p = it.next();

                ServerLevel level = server.getLevel(p.dimension());
                // If the stored dimension no longer exists, the entry is dropped.
                if (level == null) {
                    it.remove();
                    continue;
                }
                // Entries that are not yet due stay in the queue for a later tick.
                if (level.getGameTime() < p.triggerTick()) continue;

                // Removing before the owner check means an owner who died, logged off or left that
                // dimension makes the spear vanish rather than retry.
                it.remove();

                if (!(level.getEntity(p.owner()) instanceof LivingEntity owner) || !owner.isAlive())
                    continue;

                // Punch the spears slightly into the target with a little diagonal movement
                Vec3 direction = new Vec3(p.dirX() * 0.3, -1.0, p.dirZ() * 0.3).normalize();

                IncandescentSpearProjectile spear = new IncandescentSpearProjectile(level, owner, CatalyticDamageTypes.TRUE_DAMAGE);
                // Homing is set only if the target is still alive in that same level. Otherwise
                // the spear flies along its direction.
                if (level.getEntity(p.target()) instanceof LivingEntity homing && homing.isAlive()) {
                    spear.setHomingTarget(homing);
                }
                spear.setDamage(p.damage());
                spear.setPos(p.x(), p.y(), p.z());
                spear.shoot(direction);
                level.addFreshEntity(spear);
            }
        }

        /**
         * Runs every living tick on the server to keep the idle timer. Taking off the set clears
         * both keys, so the timer restarts when the set is worn again.
         */
        @SubscribeEvent
        public static void tickAwakenBlizzard(LivingEvent.LivingTickEvent event) {
            LivingEntity wearer = event.getEntity();
            if (wearer.level().isClientSide()) return;
            if (!(wearer.level() instanceof ServerLevel level)) return;

            CompoundTag data = wearer.getPersistentData();
            String lastAttackKey = NBT_PREFIX + "awaken_last_attack_time";

            if (!ArmorItems.isWearingFullFrostOathSet(wearer)) {
                data.remove(lastAttackKey);
                data.remove(NBT_PREFIX + "awakened");
                return;
            }

            long currentTick = level.getGameTime();
            // On the first tick with the full set, the timer starts now. Awakening therefore also
            // needs 160 ticks after equipping.
            if (!data.contains(lastAttackKey)) {
                data.putLong(lastAttackKey, currentTick);
            }

            boolean awakened = data.getBoolean(NBT_PREFIX + "awakened");
            // Example: a last attack at tick 1000 sets the flag at tick 1160 or later. Only
            // onMeleeHit clears it.
            if (!awakened && currentTick - data.getLong(lastAttackKey) >= AWAKEN_THRESHOLD_TICKS) {
                data.putBoolean(NBT_PREFIX + "awakened", true);
            }

        }
    }

    // =========================================================================
    // Frost Oath Dominion
    // =========================================================================

    public static class FrostOathDominion {

        // Shared constants of charge system
        private static final float SPEAR_CHARGE_COST = 15f;
        /**
         * Each condition adds 0.5 to a base multiplier of 1.0. Max charge is therefore 100, 150 or
         * 200, and regen is 1, 1.5 or 2 every 20 ticks.
         */
        private static final float BASE_MAX_CHARGE = 100f;
        private static final float BASE_REGEN_AMOUNT = 1.0f;
        private static final int REGEN_INTERVAL = 20;
        private static final float BONUS_PER_CONDITION = 0.5f;

        // Frost Trail (Sigil)
        private static final float SIGIL_CHARGE_COST = 25f;
        private static final float SPIKE_DAMAGE_FACTOR = 1.5f;
        private static final float SUNBEAM_DAMAGE_FACTOR = 1.15f;
        /**
         * The trail has 30 steps along three rays: straight ahead and 20 degrees to each side.
         */
        private static final int TRAIL_LENGTH = 30;
        private static final float TRAIL_SIDE_ANGLE = 20f;

        /**
         * Holds the running trail's start tick, next index, origin and cast yaw. Its presence also
         * blocks a second sigil.
         */
        private static final String TRAIL_KEY = NBT_PREFIX + "frost_trail";

        private static final float BEAM_CHARGE_COST = 50f;
        /**
         * The beam is 60 long and lasts 200 ticks. tickBeamSequence adds a 20-tick chant before
         * that time.
         */
        private static final float BEAM_LENGTH = 60f;
        private static final int BEAM_DURATION_TICKS = 200;

        // Beam sequence keys
        private static final String BEAM_START_KEY    = NBT_PREFIX + "frost_beam_start";
        /**
         * Step 1 is the chant phase and step 2 is the continuous-beam phase.
         */
        private static final String BEAM_STEP_KEY     = NBT_PREFIX + "frost_beam_step";


        // Enhanced spear channel key
        private static final String ENHANCED_SPEAR_START_KEY = NBT_PREFIX + "frost_spear_enhanced_start";

        /**
         * Records are immutable, so onServerTick replaces each entry with a copy that has one less
         * tick.
         */
        private record TimedColumn(UUID casterId, float radius, int ticksRemaining) {}
        private static final List<TimedColumn> activeColumns = new ArrayList<>();

        // Dominion charge system
        public static float getChargeMultiplier(LivingEntity wearer) {
            Level level = wearer.level();
            float multiplier = 1.0f;

            // Daytime bonus
            if (level.isDay()) multiplier += BONUS_PER_CONDITION;

            // Cold biome bonus
            if (level.getBiome(wearer.blockPosition()).is(Tags.Biomes.IS_COLD))
                multiplier += BONUS_PER_CONDITION;

            return multiplier;
        }

        public static float getCharge(LivingEntity wearer) {
            // A missing key reads as 0, so a new wearer starts with no charge.
            return wearer.getPersistentData().getFloat(NBT_PREFIX + "charge");
        }

        public static float getMaxCharge(LivingEntity wearer) {
            return BASE_MAX_CHARGE * getChargeMultiplier(wearer);
        }

        public static float getRegenAmount(LivingEntity wearer) {
            return BASE_REGEN_AMOUNT * getChargeMultiplier(wearer);
        }

        /**
         * Leaves the charge unchanged and returns false when it is too low. With 20 charge and a
         * cost of 25 it fails; with 30 it leaves 5 and syncs that value.
         */
        protected static boolean trySpendCharge(LivingEntity wearer, float amount) {
            float current = getCharge(wearer);
            if (current < amount) return false;

            float newCharge = current - amount;
            wearer.getPersistentData().putFloat(NBT_PREFIX + "charge", newCharge);
            syncCharge(wearer, newCharge);
            return true;
        }

        protected static void syncCharge(LivingEntity entity, float charge) {
            // Only server players get the sync packet. Other entities keep the value in NBT alone.
            if (entity instanceof ServerPlayer serverPlayer) {
                ArmorOfRemnants.NETWORK.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new FrostChargeSyncPacket(charge));
            }
        }

        // Server tick handler for charge regeneration and draining
        @SubscribeEvent
        public static void performChargeTick(LivingEvent.LivingTickEvent event) {
            LivingEntity wearer = event.getEntity();
            if (wearer.level().isClientSide()) return;
            if (!(wearer.level() instanceof ServerLevel level)) return;

            // Trail and beam advance before the set check. Running sequences therefore finish even
            // after the armor is removed.
            tickTrail(wearer, level);
            tickBeamSequence(wearer, level);
            // The enhanced spear's channel lock ends with its cast.
            if (wearer.getPersistentData().contains(ENHANCED_SPEAR_START_KEY) && !MagicData.getPlayerMagicData(wearer).isCasting())
                wearer.getPersistentData().remove(ENHANCED_SPEAR_START_KEY);

            if (!ArmorItems.isWearingFullFrostOathSet(wearer)) return;

            CompoundTag data = wearer.getPersistentData();
            long currentTick = level.getGameTime();
            float maxCharge = getMaxCharge(wearer);
            float current = data.getFloat(NBT_PREFIX + "charge");

            // When the multiplier falls, for example on leaving a cold biome at night (max 150 to
            // 100), a charge of 140 is clamped to 100 at once.
            if (current > maxCharge) {
                // Max dropped below the current charge - clamp immediately
                data.putFloat(NBT_PREFIX + "charge", maxCharge);
                syncCharge(wearer, maxCharge);
            } else if (currentTick % REGEN_INTERVAL == 0 && current < maxCharge) {
                float newCharge = Math.min(maxCharge, current + getRegenAmount(wearer));
                data.putFloat(NBT_PREFIX + "charge", newCharge);
                syncCharge(wearer, newCharge);
            }
        }

        // =====================================================================
        // Ability A - Incandescent Spear cast
        // =====================================================================

        public static void castSpear(ServerPlayer wearer, ServerLevel level) {
            // Entry point for a server player. The enhanced-spear lock, low charge and an active
            // cast each block it.
            if (!ArmorItems.isWearingFullFrostOathSet(wearer)) return;

            // Channel lock - prevent re-cast while channeling
            if (wearer.getPersistentData().contains(ENHANCED_SPEAR_START_KEY)) return;

            // Blocks the spear from casting if we have no charge
            if (getCharge(wearer) < SPEAR_CHARGE_COST) return;

            if (MagicData.getPlayerMagicData(wearer).isCasting()) return;

            // Current spell level to cast
            int spellLevel = AORSpellRegistry.EXCLUSIVE_INCANDESCENT_SPEAR_SPELL.get().getMaxLevel();
            var spell = AORSpellRegistry.EXCLUSIVE_INCANDESCENT_SPEAR_SPELL.get();

            // Charge is spent and healing applied only when the spell actually starts.
            if (spell.attemptInitiateCast(ItemStack.EMPTY, spellLevel,
                    level, wearer, CastSource.SWORD, false, "")) {

                trySpendCharge(wearer, SPEAR_CHARGE_COST);

                // Heal 15% of max HP on a successful cast
                float maxHP = wearer.getMaxHealth();
                // Heals 15% of max HP, capped at max. With 40 max and 36 health the result is 40,
                // not 42.
                float newHP = Math.min(maxHP, wearer.getHealth() + maxHP * 0.15f);
                wearer.setHealth(newHP);
            }
        }

        // =====================================================================
        // Ability B - Frost Trail (Sigil)
        // =====================================================================

        public static void castSigil(ServerPlayer wearer, ServerLevel level) {
            if (!ArmorItems.isWearingFullFrostOathSet(wearer)) return;

            CompoundTag data = wearer.getPersistentData();
            // Only one trail may run at a time per wearer.
            if (data.contains(TRAIL_KEY)) return;

            // Charge is spent before anything else. A failed spend ends the cast with no heal or
            // trail.
            if (!trySpendCharge(wearer, SIGIL_CHARGE_COST)) return;

            // Heal on cast
            float maxHP = wearer.getMaxHealth();
            // Heals 25% of max HP, capped at the maximum.
            float newHP = Math.min(maxHP, wearer.getHealth() + maxHP * 0.25f);
            wearer.setHealth(newHP);

            // Check if epicfight and the compat module is loaded to play this animation
            boolean animationsEnabled = ModList.get().isLoaded("epicfight") &&
                    ModList.get().isLoaded("efiscompat");

            if (animationsEnabled) {
                // Play an anim
                CompatHelper.playCastAnimationTwoHandStomp(wearer);

                LevelUtil.circleSlamFracture(
                        wearer, level, Vec3.atCenterOf(wearer.blockPosition().below()),
                        4,
                        false, true, false);
            }


            // Uses yaw only with pitch 0, so the trail stays level wherever the wearer looks.
            Vec3 forward = Vec3.directionFromRotation(0, wearer.getYRot());
            Vec3 start = wearer.getEyePosition().add(forward.scale(1.5));
            start = Utils.moveToRelativeGroundLevel(level, start, 1, 3).add(0, 0.1, 0);

            // The origin and cast yaw are saved, so turning or moving after the cast does not bend
            // the trail.
            CompoundTag trail = new CompoundTag();
            trail.putLong("Start", level.getGameTime());
            trail.putInt("Next", 0);
            trail.putDouble("X", start.x);
            trail.putDouble("Y", start.y);
            trail.putDouble("Z", start.z);
            trail.putFloat("Yaw", wearer.getYRot()); // cast yaw

            data.put(TRAIL_KEY, trail);
        }

        /**
         * Spawns one trail index per elapsed tick and catches up if ticks were missed. Started at
         * 500, tick 500 spawns index 0, and a next run at 503 spawns indexes 1 to 3.
         */
        private static void tickTrail(LivingEntity wearer, ServerLevel level) {
            CompoundTag data = wearer.getPersistentData();
            if (!data.contains(TRAIL_KEY)) return;

            // A dead wearer's trail is dropped at once.
            if (!wearer.isAlive()) {
                data.remove(TRAIL_KEY);
                return;
            }

            // getCompound returns the stored tag, so the later "Next" write updates the saved
            // trail in place.
            CompoundTag trail = data.getCompound(TRAIL_KEY);
            Vec3 start = new Vec3(trail.getDouble("X"), trail.getDouble("Y"), trail.getDouble("Z"));
            Vec3 forward = Vec3.directionFromRotation(0, trail.getFloat("Yaw")); // cast yaw
            long elapsed = level.getGameTime() - trail.getLong("Start");
            int next = trail.getInt("Next");

            float attackDamage = (float) wearer.getAttributeValue(Attributes.ATTACK_DAMAGE);
            float spellPower = (float) wearer.getAttributeValue(AttributeRegistry.SPELL_POWER.get());
            float iceSpellPower = (float) wearer.getAttributeValue(AttributeRegistry.ICE_SPELL_POWER.get());
            float holySpellPower = (float) wearer.getAttributeValue(AttributeRegistry.HOLY_SPELL_POWER.get());
            // Attack damage has a floor of 8. With attack 4, ice power 1.2 and spell power 1.0,
            // spikes get 8 × 1.2 × 1.0 × 1.5 = 14.4, of which normal spikes deal half, 7.2.
            float spikeDamage = Math.max(attackDamage, 8f) * iceSpellPower * spellPower * SPIKE_DAMAGE_FACTOR;
            float sunbeamDamage = Math.max(attackDamage, 8f) * holySpellPower * spellPower * SUNBEAM_DAMAGE_FACTOR;

            while (next < TRAIL_LENGTH && next <= elapsed) {
                spawnTrailIndex(wearer, level, start, forward, next, spikeDamage, sunbeamDamage);
                next++;
            }

            // After index 29 the trail state is removed, which allows the next cast.
            if (next >= TRAIL_LENGTH) {
                data.remove(TRAIL_KEY);
            } else {
                trail.putInt("Next", next);
            }
        }

        /**
         * Spawns trail step i on all three rays, each with an ice spike and, on odd steps, a
         * sunbeam.
         */
        private static void spawnTrailIndex(LivingEntity wearer, ServerLevel level,
                                            Vec3 start, Vec3 forward, int i,
                                            float spikeDamage, float sunbeamDamage) {
            float minScale = 1f, maxScale = 3f;
            int count = TRAIL_LENGTH;
            boolean isFinalSpike = (i == count - 1);
            // Scale grows from 1 toward 3. Step 14 uses lerp(15/30 = 0.5), giving 2, and the last
            // step uses 4.5.
            float scale = isFinalSpike ? maxScale * 1.5f : Mth.lerp((float)(i + 1) / count, minScale, maxScale);

            float[] trailAngles = {0f, TRAIL_SIDE_ANGLE, -TRAIL_SIDE_ANGLE};

            for (int trail = 0; trail < trailAngles.length; trail++) {
                // Rotates the cast direction around the vertical axis by 0 or ±20 degrees.
                Vec3 dir = forward.yRot((float) Math.toRadians(trailAngles[trail]));
                float yaw = (float) (Mth.atan2(-dir.x(), dir.z()) * (180.0 / Math.PI));

                Vec3 spawn = start.add(dir.scale(i));
                Vec3 ground = Utils.moveToRelativeGroundLevel(level, spawn, 8);
                // Uses the same three-step blend from the start height to the ground as the
                // retaliation spikes.
                spawn = spawn.add(ground.subtract(spawn).scale(Mth.clamp(i / 3f, 0, 1)));

                // Skip if the block below has no sturdy top face
                var groundPos = BlockPos.containing(spawn).below();
                // The continue skips both the spike and the sunbeam on that ray.
                if (!level.getBlockState(groundPos).isFaceSturdy(level, groundPos, Direction.UP)) continue;

                var iceSpike = new ExtendedIceSpikeEntity(level, wearer);
                // Side rays are always silent. The center ray silences every other step to limit
                // overlapping sounds.
                if (trail != 0 || i % 2 == count % 2) iceSpike.setSilent(true);
                iceSpike.setSpikeSize(scale);
                iceSpike.setPos(spawn);
                // Unlike the retaliation line, every trail spike gets the same wait time of 15.
                iceSpike.setWaitTime(15);
                iceSpike.setDamage(spikeDamage * (isFinalSpike ? 1f : 0.5f));
                iceSpike.setYRot(yaw - 45f + Utils.random.nextIntBetweenInclusive(-20, 20));
                iceSpike.setXRot(Utils.random.nextIntBetweenInclusive(-15, 15));
                level.addFreshEntity(iceSpike);

                // Odd steps add a sunbeam on each ray whose spike spawned, at the same spot.
                if (i % 2 == 1) {
                    var sunbeam = new ExtendedSunbeamEntity(level);
                    sunbeam.setOwner(wearer);
                    sunbeam.setDamage(sunbeamDamage);
                    sunbeam.setPos(spawn);
                    level.addFreshEntity(sunbeam);
                }
            }
        }

        // =====================================================================
        // KEY ABILITY C - Cryo-Incandescent Beam
        // =====================================================================

        public static void castBeam(ServerPlayer wearer, ServerLevel level) {
            if (!ArmorItems.isWearingFullFrostOathSet(wearer)) return;
            CompoundTag data = wearer.getPersistentData();

            // Block recast while the beam sequence is running
            if (data.contains(BEAM_START_KEY)) return;

            // A beam entity from this caster near its box also blocks the cast, even after the
            // sequence keys are gone.
            boolean beamActive = !level.getEntitiesOfClass(
                    CryoIncandescentBeamEntity.class,
                    wearer.getBoundingBox().inflate(2),
                    beam -> beam.caster == wearer).isEmpty();
            if (beamActive) return;

            // The 50 charge is spent only after both blocking checks pass.
            if (!trySpendCharge(wearer, BEAM_CHARGE_COST)) return;

            float maxHP = wearer.getMaxHealth();
            // Heals 35% of max HP, capped at the maximum.
            float newHP = Math.min(maxHP, wearer.getHealth() + maxHP * 0.35f);
            wearer.setHealth(newHP);

            // Spawn the beam entity
            level.addFreshEntity(new CryoIncandescentBeamEntity(
                    level, wearer, BEAM_DURATION_TICKS, BEAM_LENGTH, 30f));

            // Manages the animations of the beam via the efiscompat module.
            boolean animationsEnabled = ModList.get().isLoaded("epicfight") &&
                    ModList.get().isLoaded("efiscompat");
            if (animationsEnabled) {
                CompatHelper.playChantingAnimationTwoHandBack(wearer);
            }

            // Start the sequencer to progress the beam
            data.putLong(BEAM_START_KEY, level.getGameTime());
            data.putInt(BEAM_STEP_KEY, 1);
        }

        /**
         * Started at tick 1000, the chant runs to 1019, step 2 begins at 1020, and cleanup runs at
         * 1220 or later.
         */
        private static void tickBeamSequence(LivingEntity wearer, ServerLevel level) {
            CompoundTag data = wearer.getPersistentData();
            if (!data.contains(BEAM_START_KEY)) return;

            boolean animationsEnabled = ModList.get().isLoaded("epicfight") &&
                    ModList.get().isLoaded("efiscompat");
            int step = data.getInt(BEAM_STEP_KEY);

            // On death, only the animation of the current step is stopped, and the sequence is
            // cleared.
            if (!wearer.isAlive()) {
                if (animationsEnabled) {
                    if (step == 1) CompatHelper.stopChantingAnimationTwoHandBack(wearer);
                    else if (step == 2) CompatHelper.stopContinuousAnimationTwohandFront(wearer);
                }
                data.remove(BEAM_START_KEY);
                data.remove(BEAM_STEP_KEY);
                return;
            }

            long elapsed = level.getGameTime() - data.getLong(BEAM_START_KEY);

            // Step 1->2: switch from chant to the continuous animation after 1 second
            if (step == 1 && elapsed >= 20) {
                if (animationsEnabled) {
                    CompatHelper.stopChantingAnimationTwoHandBack(wearer);
                    CompatHelper.playContinuousAnimationTwohandFront(wearer);
                }

                step = 2;
            }

            // Step 2 finished: cleanup after beam ends
            if (step == 2 && elapsed >= 20 + BEAM_DURATION_TICKS) {
                if (animationsEnabled) {
                    CompatHelper.stopContinuousAnimationTwohandFront(wearer);
                }
                data.remove(BEAM_START_KEY);
                data.remove(BEAM_STEP_KEY);
                return;
            }
            // Saves the step, which changes only on the 1-to-2 switch.
            data.putInt(BEAM_STEP_KEY, step);
        }

        // =====================================================================
        // KEY ABILITY D - Enhanced Incandescent Spear
        // =====================================================================

        public static void castEnhancedSpear(ServerPlayer wearer, ServerLevel level) {
            // Needs 30 charge, no active cast and no active lock.
            if (!ArmorItems.isWearingFullFrostOathSet(wearer)) return;
            CompoundTag data = wearer.getPersistentData();

            // Block recast until channel ends
            if (data.contains(ENHANCED_SPEAR_START_KEY)) return;

            // Block if player is already casting
            if (MagicData.getPlayerMagicData(wearer).isCasting()) return;

            // Requires double the regular spear charge
            float charge = getCharge(wearer);
            if (charge < SPEAR_CHARGE_COST * 2f) {
                return;
            }

            // Lock the channel; released once the cast ends
            data.putBoolean(ENHANCED_SPEAR_START_KEY, true);

            // Visual sunbeam pillar at the caster
            SunBeamVisualEntity sunBeam = new SunBeamVisualEntity(level);
            sunBeam.setPos(wearer.getX(), wearer.getY(), wearer.getZ());
            level.addFreshEntity(sunBeam);

            // Begin casting the spear
            var spell = AORSpellRegistry.EXCLUSIVE_INCANDESCENT_SPEAR_SPELL.get();
            boolean initiated = spell.attemptInitiateCast(ItemStack.EMPTY, spell.getMaxLevel(), level, wearer,
                    CastSource.SWORD, false, "");
            if (initiated) {
                // On success this spends 30 charge and heals 25% of max HP, capped at the maximum.
                trySpendCharge(wearer, SPEAR_CHARGE_COST * 2f);
                float maxHP = wearer.getMaxHealth();
                float newHP = Math.min(maxHP, wearer.getHealth() + maxHP * 0.25f);
                wearer.setHealth(newHP);

                // Holy ring around the caster, ticked down by onServerTick
                activeColumns.add(new TimedColumn(wearer.getUUID(), 2f, 60));
            } else {
                data.remove(ENHANCED_SPEAR_START_KEY);
            }
        }

        // Spawns a ring of cleanse particles around a point
        private static void renderHolyRing(Level level, RandomSource random, double x, double y, double z, float radius) {
            // Spawns ceil(radius × 2π) particles at random angles, at 90% of the radius. A radius
            // of 2 gives ceil(12.57) = 13 particles per call.
            final double PI2 = Math.PI * 2;
            int arcLen = Mth.ceil(radius * (float) PI2);
            for (int j = 0; j < arcLen; j++) {
                float angle = random.nextFloat() * (float) PI2;
                double px = x + Mth.cos(angle) * radius * 0.9;
                double py = y;
                double pz = z + Mth.sin(angle) * radius * 0.9;

                MagicManager.spawnParticles(level, ParticleRegistry.CLEANSE_PARTICLE.get(),
                        px, py, pz, 1, 0, 0.225 * radius + 0.8, 0, 0, true);
            }
        }

        // Renders and ticks down the active holy rings
        @SubscribeEvent
        public static void onServerTick(TickEvent.ServerTickEvent event) {
            // Runs once per server tick in the END phase.
            if (event.phase != TickEvent.Phase.END) return;
            if (activeColumns.isEmpty()) return;

            // Builds a new list each tick. Rings whose caster is offline or dead are dropped, and
            // the rest lose one tick and drop out when they reach 0.
            List<TimedColumn> next = new ArrayList<>();
            for (TimedColumn col : activeColumns) {
                ServerPlayer caster = event.getServer().getPlayerList().getPlayer(col.casterId());
                if (caster == null || !caster.isAlive()) continue;

                // Uses the caster's current level, so the ring follows the player across
                // dimensions.
                ServerLevel level = (ServerLevel) caster.level();
                renderHolyRing(level, level.getRandom(), caster.getX(), caster.getY(), caster.getZ(), col.radius());

                int remaining = col.ticksRemaining() - 1;
                if (remaining > 0) next.add(new TimedColumn(col.casterId(), col.radius(), remaining));
            }
            activeColumns.clear();
            activeColumns.addAll(next);
        }
    }
}
