/*
 * Grants wearers of the full Eclipse Angel set three groups of Forge event-driven abilities, which
 * share one eclipse charge pool per UUID kept in TotalEclipse. DivineProtection randomly cancels
 * incoming hurts, granting charge and reversing projectiles. It also cuts dealt damage and heals
 * it back later, cancels death on a cooldown, and trades charge for periodic healing.
 * SolarDivinity reacts to the wearer's melee hits by igniting the target and sometimes spawning
 * delayed SunBlastEntity strikes around it. TotalEclipse regenerates charge, resolves queued
 * diagonal strikes each tick, and on a form-dependent interval spends charge on sunbeams or comets
 * aimed at filtered nearby entities. Charge changes from draining, adding or regeneration are sent
 * only to a ServerPlayer wearer through EclipseChargeSyncPacket, and an uncanceled death removes
 * every per-UUID map entry.
 */
package net.rensatra.armor_of_remnants.armor_abilities.eclipse_angel;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import io.redspace.ironsspellbooks.util.ParticleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.armor_of_remnants.ArmorOfRemnants;
import net.rensatra.armor_of_remnants.armor.EclipseAngelArmorItem;
import net.rensatra.armor_of_remnants.client.EclipseChargeSyncPacket;
import net.rensatra.armor_of_remnants.config.CommonConfig;
import net.rensatra.armor_of_remnants.entity.ExtendedCometEntity;
import net.rensatra.armor_of_remnants.entity.ExtendedSunbeamEntity;
import net.rensatra.armor_of_remnants.entity.SunBlastEntity;
import net.rensatra.catalytic_library.util.FireTypes.SunFireRegistry;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Every member here and in the nested classes is static; the nested classes are never instantiated
 * and only group the handlers by ability.
 */
@Mod.EventBusSubscriber(modid = "armor_of_remnants")
public class EclipseAngel {

    /**
     * Divine Protection - Passive Defensive Ability
     *
     * Effects with full set:
     * - 25% chance to completely avoid incoming damage
     * - Avoided projectiles are sent back at a tenth of their speed
     * - 40% damage reduction when actually hit
     * - Heal for the amount of damage prevented
     * - Revives with 25% health on death (60 second cooldown)
     * - Immune to some harmful effects
     * - Avoiding damage from an attacker gives eclipse charge
     * - Regains 6% health per 10 ticks (0.5 seconds) at the cost of charge
     */

    public static class DivineProtection {

        // 60-second cooldown (1200 ticks)
        private static final long COOLDOWN_TICKS = 1200;

        /**
         * Last revive time in game ticks, keyed by the entity object rather than its UUID; weak
         * keys let an entry vanish once that entity object is no longer referenced elsewhere.
         */
        private static final WeakHashMap<LivingEntity, Long> reviveCooldowns = new WeakHashMap<>();

        /**
         * Denying the Applicable result blocks exactly the three listed MobEffects for full-set
         * wearers, while every other effect keeps its default result.
         */
        @SubscribeEvent
         public static void effectImmunitiy(MobEffectEvent.Applicable event) {
            LivingEntity wearer = event.getEntity();

            if (wearer.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullEclipseAngelSet(wearer)) return;

            MobEffect effect = event.getEffectInstance().m_19544_();

            if (effect == MobEffects.f_19610_ || effect == MobEffects.f_19620_ || effect == MobEffects.f_19597_) event.setResult(Event.Result.DENY);
        }

        /**
         * HIGH priority runs this before damage is applied; a canceled hurt never reaches
         * reduceAndHealOnDamageTaken, so avoided hits are neither reduced nor healed back.
         */
        @SubscribeEvent(priority = EventPriority.HIGH)
        public static void ignoreDamage(LivingHurtEvent event) {
            if (!CommonConfig.DIVINE_PROTECTION_ENABLED.get()) return;

            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullEclipseAngelSet(entity)) return;

            // Invincibility check
            if (entity.m_217043_().m_188501_() < 0.25F) { // 25% invincibility chance
                // Cancel damage
                event.setCanceled(true);

                // Check if this was effect damage (no entity involved)
                Entity direct = event.getSource().m_7640_();
                // Damage with neither a direct nor a causing entity grants no charge, and any
                // other avoided hit adds 8, so from 0 charge twelve avoided hits reach 96 and the
                // thirteenth is clamped to 100.
                boolean isEffectDamage = direct == null && event.getSource().m_7639_() == null;


                if (!isEffectDamage) TotalEclipse.addCharge(entity, 8.0f);

                // Handle projectile deflection
                if (direct instanceof Projectile projectile) {
                    // Only the direct entity is tested, so an arrow is reversed even though its
                    // shooter is the causing entity.
                    deflectProjectile(projectile, entity);
                }
            }
        }

        // Damage Reduction
        @SubscribeEvent(priority = EventPriority.HIGH)
        public static void reduceAndHealOnDamageTaken(LivingDamageEvent event) {
            if (!CommonConfig.DIVINE_PROTECTION_ENABLED.get()) return;

            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullEclipseAngelSet(entity)) return;


            float damage = event.getAmount();

            // 40% damage reduction
            float reduction = damage * 0.40f;
            // For a 10-point hit the event amount becomes 6 and the 4 removed points are healed
            // back afterwards, so the net loss is 2 as long as the queued heal runs.
            event.setAmount(damage - reduction);

            // Deferred healing
            if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                // The heal is queued as a server task, so it runs after this damage has landed
                // rather than inside this event. It is skipped if the m_6084_ check fails by then.
                serverLevel.m_7654_().m_6937_(new TickTask(serverLevel.m_7654_().m_129921_(), () -> {
                    // The lambda captures the local reduction, so the heal uses the amount removed
                    // from this hit even if later handlers change the event amount.
                    if (entity.m_6084_()) entity.m_5634_(reduction);
                }));
            }
        }

        // Revive
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onDeath(LivingDeathEvent event) {
            if (!CommonConfig.DIVINE_PROTECTION_ENABLED.get()) return;

            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullEclipseAngelSet(entity)) return;

            long gameTime = entity.m_9236_().m_46467_();
            Long lastUsed = reviveCooldowns.get(entity);

            // Check cooldown
            boolean onCooldown = lastUsed != null && (gameTime - lastUsed) < COOLDOWN_TICKS;

            // Example: revived at tick 5000, a death at 5900 is only 900 ticks later and proceeds,
            // while a death at 6200 is 1200 later and is revived again; a missing entry means no
            // cooldown.
            if (onCooldown) return;

            event.setCanceled(true);

            // The cooldown is stamped before health is restored, so it holds even if anything
            // after this line fails.
            reviveCooldowns.put(entity,  gameTime);
            // Health is set rather than healed: with 20 max health the wearer stands at 5 after
            // the revive, whatever the killing blow was.
            entity.m_21153_(entity.m_21233_() * 0.25f);

            // Sound
            entity.m_9236_().m_5594_(null, entity.m_20183_(),
                    SoundEvents.f_12513_, SoundSource.PLAYERS, 4.0f, 1.0f);
        }

        // Regeneration
        @SubscribeEvent
        public static void onLivingTick(LivingEvent.LivingTickEvent event) {
            // This fires for every living entity each tick, so the config and full-set checks
            // filter out everything else before the 10-tick gate.
            if (!CommonConfig.DIVINE_PROTECTION_ENABLED.get()) return;

            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullEclipseAngelSet(entity)) return;

            if (entity.m_9236_() instanceof ServerLevel level) {
                // The gate uses level game time, so all wearers in a level heal on the same ticks
                // rather than on their own schedules.
                long currentTick = level.m_46467_();

                // Every 10 ticks (0.5 seconds)
                if (currentTick % 10L != 0L) return;

                float currentHP = entity.m_21223_();
                float maxHP = entity.m_21233_();

                // At full health the method stops here, before any charge is checked or spent.
                if (currentHP >= maxHP) return;

                float healcost = 3f;
                if (!TotalEclipse.canAfford(entity.m_20148_(), healcost)) return;

                // Each heal costs 3 charge, and with less than 3 stored nothing heals; draining
                // also stamps lastDrainTime, so while healing continues the 80-tick pause on
                // charge regeneration keeps restarting.
                TotalEclipse.drainCharge(entity, healcost);

                // With 20 max health each step heals 1.2, and from 19.5 the result is capped at 20
                // rather than 20.7.
                float healAmount = maxHP * 0.06f;
                float newHP = Math.min(maxHP, currentHP + healAmount);
                entity.m_21153_(newHP);
            }
        }

        // Utility methods
        private static void deflectProjectile(Projectile projectile, LivingEntity entity) {
            Vec3 motion = projectile.m_20184_();

            // A velocity of (3, 0, 0) becomes (-0.3, 0, 0): direction reversed and speed cut to a
            // tenth.
            projectile.m_20256_(motion.m_82490_(-0.1));

            if (projectile instanceof AbstractArrow arrow) {
                // Reflected arrows can only be picked up in creative mode, so survival players get
                // nothing back from them.
                arrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
            }
        }
    }

    // ==================== Solar Divinity ====================

    public static class SolarDivinity {

        /**
         * Default priority on LivingHurtEvent for any hurt entity; the full-set check below
         * applies to the attacker, not to the hurt entity.
         */
        @SubscribeEvent
        public static void onMeleeHit(LivingHurtEvent event) {
            if (!CommonConfig.SOLAR_DIVINITY_ENABLED.get()) return;
            if (event.getEntity().m_9236_().m_5776_()) return;

            // Check if it's melee damage
            if (!event.getSource().m_276093_(DamageTypes.f_268464_) &&
                    !event.getSource().m_276093_(DamageTypes.f_268566_)) return;

            // Only sources of one of the two checked damage types pass, and the causing entity
            // must be a LivingEntity.
            Entity rawSource = event.getSource().m_7639_();
            if (!(rawSource instanceof LivingEntity attacker)) return;

            LivingEntity target = event.getEntity();

            // Ignore self-damage
            if (target == attacker) return;

            if (!ArmorItems.isWearingFullEclipseAngelSet(attacker)) return;

            // Checks passed
            if (!(attacker.m_9236_() instanceof ServerLevel level)) return;

            // Sun fire is applied on every qualifying hit before the 75% roll, so a failed roll
            // still ignites the target.
            SunFireRegistry.setOnSunFire(target, 10);

            // 75% chance to trigger
            if (level.f_46441_.m_188501_() >= 0.75f) return;

            // Get direction vectors
            double yaw = Math.toRadians(target.m_146908_());
            double targetX = target.m_20185_();
            double targetY = target.m_20183_().m_123342_();
            double targetZ = target.m_20189_();

            // 4 directions: forward, back, left, right
            double forwardX = Math.sin(yaw);
            // Forward is (sin, cos) of the target's yaw and left is that vector turned a quarter
            // turn, (cos, -sin); for example, yaw 0 gives forward (0, 1) and left (1, 0).
            double forwardZ = Math.cos(yaw);
            double leftX = Math.cos(yaw);
            double leftZ = -Math.sin(yaw);

            double[][] directions = {
                    {forwardX, forwardZ},    // Forward
                    {-forwardX, -forwardZ},  // Back
                    {leftX, leftZ},          // Left
                    {-leftX, -leftZ}         // Right
            };

            // The boost costs 0.5 charge per triggering hit; with an attack damage attribute of 10
            // each blast carries 15 when boosted and 12.5 otherwise.
            boolean boosted = TotalEclipse.canAfford(attacker.m_20148_(), 0.5f);
            if (boosted) TotalEclipse.drainCharge(attacker, 0.5f);

            float multiplier = boosted ? 1.5f : 1.25f;
            float damage = (float) attacker.m_21133_(Attributes.f_22281_) * multiplier;

            // The center blast takes the target's forward direction as its yaw and is given a
            // delay of 0.
            SunBlastEntity center = new SunBlastEntity(
                    level,
                    targetX,
                    targetY,
                    targetZ,
                    (float) Math.atan2(forwardX, forwardZ),
                    0,
                    attacker,
                    damage
            );
             level.m_7967_(center);

            // Spawn 8 sun blasts (2 per direction)
            for (double[] dir : directions) {
                // i of 1 and 2 place blasts 0.8 and 1.6 blocks out with delays 4 and 8, so
                // together with the center nine blasts spawn in total.
                for (int i = 1; i < 3; i++) {
                    double offset = i * 0.8;
                    double x = targetX + dir[0] * offset;
                    double z = targetZ + dir[1] * offset;

                    // Delay based on distance
                    int delay = i * 4;

                    // Each blast uses the same atan2 convention as the center, so its yaw matches
                    // its own direction vector.
                    SunBlastEntity SunBlast = new SunBlastEntity(
                            level,
                            x,
                            targetY,
                            z,
                            (float) Math.atan2(dir[0], dir[1]), // Yaw
                            delay,
                            attacker,
                            damage);

                    level.m_7967_(SunBlast);
                }
            }

        }
    }

    // ==================== Total Eclipse ====================

    public static class TotalEclipse {

        /**
         * This is the amount passed with the wearer's m_20191_ box to build the area searched for
         * targets in performAuraTick.
         */
        private static final int AURA_RADIUS = 8;

        // Tick Rates
        private static final int SUN_TICK_INTERVAL = 20;    // 1 beam/second
        /**
         * Ticks between aura attacks for each form; the test is level game time modulo this value,
         * so attacks line up across wearers.
         */
        private static final int MOON_TICK_INTERVAL = 10;   // 1 comet/0.5 seconds

        //Max Charge
        private static final float MAX_CHARGE = 100;


        // Costs
        private static final float SUNBEAM_COST = 2.0f;
        /**
         * Paid once per struck target per attack; queued diagonal follow-up strikes never drain
         * charge.
         */
        private static final float COMET_COST = 1.0f;

        // Regeneration
        private static final int REGEN_INTERVAL = 6;
        /**
         * One charge every 6 ticks means refilling from 0 to 100 takes 600 ticks once the
         * post-drain pause has passed.
         */
        private static final float REGEN_AMOUNT = 1.0f;

        // Side squares offset diagonally
        private static final double DIAGONAL_OFFSET = Math.sqrt(2.0);

        // Storage
        private static final Map<UUID, Integer> cometCounter = new HashMap<>();
        private static final Map<UUID, Integer> sunbeamCounter = new HashMap<>();
        /**
         * Charge per entity UUID; addCharge and regeneration clamp it at MAX_CHARGE, and
         * drainCharge refuses any amount larger than what is stored.
         */
        private static final Map<UUID, Float> eclipseCharge = new HashMap<>();
        /**
         * Game tick of the latest successful drain; regeneration waits until 80 ticks have passed
         * since it.
         */
        private static final Map<UUID, Long> lastDrainTime = new HashMap<>();
        /**
         * Each queued strike is a seven-long array: trigger tick, then x, y and z as double bits,
         * damage as float bits, type (0 sunbeam, 1 comet), and the comet's ground Y as double
         * bits.
         */
        private static final Map<UUID, List<long[]>> pendingDiagonals = new HashMap<>();
        /**
         * Absent entries read as enabled, and onDeath removes the entry, so an uncanceled death
         * turns the aura back on.
         */
        private static final Map<UUID, Boolean> auraEnabled = new HashMap<>();

        public static void setAuraEnabled(UUID playerUUID, boolean enabled) {
            auraEnabled.put(playerUUID, enabled);
        }

        public static boolean isAuraEnabled(UUID playerUUID) {
            return auraEnabled.getOrDefault(playerUUID, true);
        }


        // ==================== Charge Management ====================

        public static float getCharge(UUID playerUUID) {
            return eclipseCharge.getOrDefault(playerUUID, 0.0f);
        }

        /**
         * An amount above the stored charge is refused: charge and lastDrainTime stay as they are,
         * no sync is sent, and the unchanged value is returned; the callers here check canAfford
         * first.
         */
        public static float drainCharge(LivingEntity entity, float amount) {
            UUID playerId = entity.m_20148_();
            float current = eclipseCharge.getOrDefault(playerId, 0.0f);

            if (current < amount) return current;

            float newCharge = current - amount;
            eclipseCharge.put(playerId, newCharge);

            // Stamping the drain tick starts the 80-tick regeneration pause, and it is only
            // recorded when the entity's level is a ServerLevel.
            if (entity.m_9236_() instanceof ServerLevel level) {
                lastDrainTime.put(playerId, level.m_46467_());
            }

            syncCharge(entity, newCharge);
            return newCharge;
        }

        public static boolean canAfford(UUID playerUUID, float cost) {
            return eclipseCharge.getOrDefault(playerUUID, 0.0f) >= cost;
        }

        public static void addCharge(LivingEntity entity, float amount) {
            UUID playerId = entity.m_20148_();
            float current = eclipseCharge.getOrDefault(playerId, 0.0f);

            // At full charge the method returns without a sync; otherwise the sum is clamped, so
            // 96 + 8 stores 100.
            if (current >= MAX_CHARGE) return;

            float newCharge = Math.min(MAX_CHARGE, current + amount);
            eclipseCharge.put(playerId, newCharge);

            syncCharge(entity, newCharge);
        }

        private static void syncCharge(LivingEntity entity, float charge) {
            // Only ServerPlayer wearers get a packet; the charge of other living wearers is
            // tracked but never sent.
            if (entity instanceof ServerPlayer player) {

                ArmorOfRemnants.NETWORK.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new EclipseChargeSyncPacket(charge)
                );
            }
        }

        // ==================== Line of Sight Checks ====================
        private static boolean hasSolidBlockBetween(ServerLevel level, LivingEntity entity, double x, double fromY, double z, double toY) {
            // A ray along the vertical column at (x, z) from fromY to toY tests block collision
            // shapes and ignores fluids, and any block hit counts as blocked.
            BlockHitResult result = level.m_45547_(new ClipContext(
                    new Vec3(x, fromY, z),
                    new Vec3(x, toY, z),
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    entity
            ));
            return result.m_6662_() == HitResult.Type.BLOCK;
        }

        // ==================== Entity Spawning ====================

        private static void spawnSunbeam(ServerLevel level, LivingEntity wearer, double x, double y, double z, float damage) {

            ExtendedSunbeamEntity sunbeam = new ExtendedSunbeamEntity(level);

            sunbeam.m_5602_(wearer);
            sunbeam.m_6034_(x, y, z);

            sunbeam.setDamage(damage);
            level.m_7967_(sunbeam);
        }

        private static void spawnComet(ServerLevel level, LivingEntity wearer, double x, double y, double z, float damage) {

            MagicManager.spawnParticles(level, ParticleHelper.COMET_FOG, x, y, z,1, 1.0, 1.0, 1.0, 1.0, false);
            MagicManager.spawnParticles(level, ParticleHelper.COMET_FOG, x, y, z,1, 1.0, 1.0, 1.0, 1.0, true);


            ExtendedCometEntity comet = new ExtendedCometEntity(level, wearer);

            comet.m_6034_(x, y, z);

            // Aimed along (0, -1, 0), straight down from the spawn point above the target.
            comet.shoot(new Vec3(0,-1,0), 0);
            comet.setDamage(damage);
            comet.setExplosionRadius(4f);

            level.m_7967_(comet);

            // Pitch is 0.7 plus a random fraction of 0.3, so each comet sounds between 0.7 and
            // 1.0.
            level.m_6263_(null, x, y, z, SoundEvents.f_11932_, SoundSource.PLAYERS, 3.0f, 0.7f + wearer.m_217043_().m_188501_() * 0.3f);
        }

        // ==================== Main Aura Tick Function ====================

        public static void performAuraTick(LivingEntity wearer) {
            // All timings below test level game time, so they assume the single call per entity
            // per tick that onLivingTick makes.
            if (wearer.m_9236_().m_5776_()) return;

            if (!ArmorItems.isWearingFullEclipseAngelSet(wearer)) return;

            if (wearer.m_9236_() instanceof ServerLevel level) {
                long currentTick = level.m_46467_();
                UUID playerId =  wearer.m_20148_();

                // ============ Charge regen Tick ============
                if (currentTick % REGEN_INTERVAL == 0) {
                    float current = eclipseCharge.getOrDefault(playerId, 0.0f);
                    if (current < MAX_CHARGE) {
                        // No recorded drain, or one at least 80 ticks ago, allows regeneration: a
                        // drain at tick 1000 blocks it until tick 1080.
                        Long lastDrain = lastDrainTime.get(playerId);
                        // 4 second delay
                        if (lastDrain == null || (currentTick - lastDrain) >= 80) {
                            float newCharge = Math.min(MAX_CHARGE, current + REGEN_AMOUNT);
                            eclipseCharge.put(playerId, newCharge);
                            syncCharge(wearer, newCharge);
                        }
                    }
                }

                // Cleanup (Each minute)
                if (currentTick % 1200 == 0) {
                    // Entries older than 1200 ticks are removed for every UUID; this never changes
                    // regeneration, because any entry past 80 ticks already allows it.
                    lastDrainTime.entrySet().removeIf(e -> (currentTick - e.getValue()) > 1200);
                }

                // ============ Handle Pending Diagonal Strikes ============
                List<long[]> pending = pendingDiagonals.get(playerId);
                if (pending != null && !pending.isEmpty()) {
                    // Pending strikes are resolved before the aura-enabled check and the attack
                    // interval, so queued follow-ups still fire with the aura off; they stay
                    // queued while the full-set check fails.
                    pending.removeIf(entry -> {
                        long triggerTick1 = entry[0];
                        if (currentTick >= triggerTick1) {
                            double x = Double.longBitsToDouble(entry[1]);
                            double y = Double.longBitsToDouble(entry[2]);
                            double z = Double.longBitsToDouble(entry[3]);
                            // The damage was stored as float bits widened to long, so casting back
                            // to int restores those 32 bits exactly.
                            float damage = Float.intBitsToFloat((int) entry[4]);
                            int type = (int) entry[5];

                            if (type == 0) {
                                spawnSunbeam(level, wearer, x, y, z, damage);
                            } else {
                                double targetGroundY = Double.longBitsToDouble(entry[6]);
                                // Comet strikes repeat the line-of-sight test when they fire,
                                // because blocks may have changed since queuing; sunbeams spawn
                                // without any test.
                                if (!hasSolidBlockBetween(level, wearer, x, y, z, targetGroundY)) {
                                    spawnComet(level, wearer, x, y, z, damage);
                                }
                            }
                            return true; // Remove from pending
                        }
                        return false; // Keep pending
                    });
                }

                // Disabling the aura stops new attacks and charge spending, but not charge
                // regeneration or the pending strikes handled above.
                if (!isAuraEnabled(playerId)) {
                    return;
                }


                // ============ Main Aura Attack Logic ============
                boolean solar = EclipseAngelArmorItem.isSolar(wearer);
                int interval = solar ? SUN_TICK_INTERVAL : MOON_TICK_INTERVAL;

                if (currentTick % interval != 0) return;

                // Find valid targets around the wearer
                AABB auraArea = wearer.m_20191_().m_82400_(AURA_RADIUS);

                // The filter tests m_6084_, self and isAlly before the type rules, and any entity
                // that is neither a Mob nor a Player is excluded.
                List<LivingEntity> targets = level.m_6443_(LivingEntity.class, auraArea, entity -> {
                    if (!entity.m_6084_()) return false;
                    if (entity == wearer) return false; // Never self-target
                    if (isAlly(entity, wearer)) return false; // Never ally-target

                    // Hostile mobs and neutral mobs in combat
                    if (entity instanceof Mob mob) {
                        if (mob instanceof Enemy) return true; // Always hostile mobs
                        if (mob.m_5448_() == wearer) return true; // Neutral mobs targeting us
                        return false; // Don't attack neutral mobs not targeting us
                    }

                    // Players in PvP combat (attacked or attacking us)
                    if (entity instanceof Player player) {
                        // They attacked us recently
                        if (wearer.m_21188_() == player) return true;
                        // We attacked them recently
                        if (player.m_21188_() == wearer) return true;
                        return false; // Not in PvP combat
                    }

                    return false;
                });

                // When nothing qualifies, no charge is spent and no counter advances.
                if (targets.isEmpty()) return;

                // Attack based on form
                if (solar) {
                    // Damage is computed once per attack and shared by every beam and queued
                    // diagonal that comes from it.
                    float damage = calculateSunbeamDamage(wearer);

                    for (LivingEntity target : targets) {
                        // Targets are struck in list order until charge runs out: with 5 charge,
                        // two sunbeams fire at 2 each and the third target is skipped with 1 left.
                        if (!canAfford(playerId, SUNBEAM_COST)) break;

                        drainCharge(wearer, SUNBEAM_COST);

                        double tx = target.m_20185_();
                        double ty = target.m_20186_();
                        double tz = target.m_20189_();

                        spawnSunbeam(level, wearer, tx, ty, tz, damage);

                        // Diagonal strike counter
                        int count = sunbeamCounter.merge(playerId, 1, Integer::sum);
                        // The counter is per UUID and spans attacks, so every fourth sunbeam
                        // overall, not per target, queues four diagonal beams 5, 10, 15 and 20
                        // ticks later.
                        if (count % 4 == 0) {
                            // Each corner is offset by sqrt(2) on both axes, which puts it 2
                            // blocks from the target in the horizontal plane.
                            double[][] diagonals = {
                                    {-DIAGONAL_OFFSET, DIAGONAL_OFFSET},
                                    {DIAGONAL_OFFSET, DIAGONAL_OFFSET},
                                    {DIAGONAL_OFFSET, -DIAGONAL_OFFSET},
                                    {-DIAGONAL_OFFSET, -DIAGONAL_OFFSET}
                            };

                            // Queued strikes store the target's position at queue time, so they
                            // land where the target was rather than following it.
                            List<long[]> diagonalList = pendingDiagonals.computeIfAbsent(playerId, k -> new ArrayList<>());
                            for (int i = 0; i < diagonals.length; i++) {
                                long triggerTick = currentTick + 5 + (i * 5L);
                                diagonalList.add(new long[]{
                                        triggerTick,
                                        Double.doubleToLongBits(tx + diagonals[i][0]),
                                        Double.doubleToLongBits(ty),
                                        Double.doubleToLongBits(tz + diagonals[i][1]),
                                        Float.floatToIntBits(damage),
                                        0L, // type 0 = sunbeam
                                        0L  // no ground Y needed
                                });
                            }
                        }
                    }
                } else {
                    // Moon form: a comet on each target every 0.5 seconds (if line of sight)
                    float damage = calculateCometDamage(wearer);

                    for (LivingEntity target : targets) {
                        if (!canAfford(playerId, COMET_COST)) break;

                        double tx = target.m_20185_();
                        // Spawn comet Above
                        double spawnY = target.m_20186_() + target.m_20206_() * 0.5 + 10.0;
                        double tz = target.m_20189_();
                        // For a 1.8-tall target standing at y 64, the comet starts at 74.9 and the
                        // column test runs from there down to 64.
                        double groundY = target.m_20186_(); // Target hit height

                        // Check line of sight
                        if (hasSolidBlockBetween(level, wearer, tx, spawnY, tz, groundY)) continue;

                        // Unlike sunbeams, comets test the column before paying, so blocked
                        // targets are skipped at no cost and do not advance the comet counter.
                        drainCharge(wearer, COMET_COST);

                        spawnComet(level, wearer, tx, spawnY, tz, damage);

                        // Diagonal strike counter
                        int count = cometCounter.merge(playerId, 1, Integer::sum);
                        if (count % 4 == 0) {
                            double[][] diagonals = {
                                    {-DIAGONAL_OFFSET, DIAGONAL_OFFSET},
                                    {DIAGONAL_OFFSET, DIAGONAL_OFFSET},
                                    {DIAGONAL_OFFSET, -DIAGONAL_OFFSET},
                                    {-DIAGONAL_OFFSET, -DIAGONAL_OFFSET}
                            };

                            // Queued comets keep this spawn height and ground Y, and line of sight
                            // is tested again in each offset column when they fire.
                            List<long[]> diagonalList = pendingDiagonals.computeIfAbsent(playerId, k -> new ArrayList<>());
                            for (int i = 0; i < diagonals.length; i++) {
                                long triggerTick = currentTick + 5 + (i * 5L);
                                diagonalList.add(new long[]{
                                        triggerTick,
                                        Double.doubleToLongBits(tx + diagonals[i][0]),
                                        Double.doubleToLongBits(spawnY),
                                        Double.doubleToLongBits(tz + diagonals[i][1]),
                                        Float.floatToIntBits(damage),
                                        1L, // type 1 = comet
                                        Double.doubleToLongBits(groundY) // Store target Y for hit detection
                                });
                            }
                        }
                    }
                }
            }
        }

        // Damage
        private static float calculateSunbeamDamage(LivingEntity wearer) {
            // The three attributes are multiplied, so any one at 0 makes the beams deal nothing;
            // attack 5, holy power 1.2 and spell power 1.0 give 6.
            float attackDamage = (float) wearer.m_21133_(Attributes.f_22281_);
            float holySpellPower = (float) wearer.m_21133_(AttributeRegistry.HOLY_SPELL_POWER.get());
            float spellPower = (float) wearer.m_21133_(AttributeRegistry.SPELL_POWER.get());

            return attackDamage * holySpellPower * spellPower;
        }

        private static float calculateCometDamage(LivingEntity wearer) {
            float attackDamage = (float) wearer.m_21133_(Attributes.f_22281_);
            float enderSpellPower = (float) wearer.m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get());
            float spellPower = (float) wearer.m_21133_(AttributeRegistry.SPELL_POWER.get());


            // Same shape with ender power and a 0.8 factor: attack 5 with both powers at 1.0 gives
            // 4.
            return attackDamage * 0.8f * enderSpellPower * spellPower;
        }

        // ==================== Event Handlers ====================

        @SubscribeEvent
        public static void onLivingTick(LivingEvent.LivingTickEvent event) {
            LivingEntity entity = event.getEntity();
            // This fires for every living entity each tick; performAuraTick repeats the m_5776_
            // test and does the full-set check itself.
            if (entity.m_9236_().m_5776_()) return;

            // Just call the unified method
            performAuraTick(entity);
        }

        @SubscribeEvent
        public static void onDeath(LivingDeathEvent event) {
            // A canceled death, such as a DivineProtection revive, keeps charge, counters, pending
            // strikes and the aura setting.
            if (event.isCanceled()) return;
            // Any living entity's death clears its UUID from these maps, wearer or not, and
            // removing absent keys does nothing.
            UUID playerId = event.getEntity().m_20148_();

            eclipseCharge.remove(playerId);
            lastDrainTime.remove(playerId);
            cometCounter.remove(playerId);
            sunbeamCounter.remove(playerId);
            pendingDiagonals.remove(playerId);
            auraEnabled.remove(playerId);
        }

        // Utility
        private static boolean isAlly(LivingEntity target, LivingEntity wearer) {
            // Checks run from direct relations to the library lookup, and a throw in the first
            // three groups is swallowed so the next check still runs.
            if (target == null || wearer == null) return false;
            if (target == wearer) return true;

            try {
                if (target.m_7307_(wearer)) return true;
            } catch (Throwable ignored) {}

            if (target instanceof TamableAnimal tame) {
                try {
                    if (tame.m_21830_(wearer)) return true;
                    // A tame animal counts as an ally through m_21830_, through its stored owner
                    // UUID, or through the m_269323_ entity.
                    if (wearer.m_20148_().equals(tame.m_21805_())) return true;
                    if (tame.m_269323_() == wearer) return true;
                } catch (Throwable ignored) {}
            }

            try {
                Team tTeam = target.m_5647_();
                Team wTeam = wearer.m_5647_();
                // Both teams must be non-null and the same object, so two entities with no team
                // are not allies by this rule.
                if (tTeam != null && tTeam == wTeam) return true;
            } catch (Throwable ignored) {}

            try {
                // When the class loads, the method ends with the summon-owner comparison; only a
                // ClassNotFoundException falls through to the final false.
                Class.forName("io.redspace.ironsspellbooks.capabilities.magic.SummonManager");
                Entity owner = SummonManager.getOwner(target);
                return owner == wearer;
            } catch (ClassNotFoundException ignored) {}

            return false;
        }
    }
}
