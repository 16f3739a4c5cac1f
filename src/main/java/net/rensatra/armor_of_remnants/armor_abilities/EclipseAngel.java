package net.rensatra.armor_of_remnants.armor_abilities;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.entity.spells.sunbeam.SunbeamEntity;
import io.redspace.ironsspellbooks.util.ParticleHelper;

import java.util.List;
import java.util.UUID;

import net.rensatra.armor_of_remnants.ArmorItems;
import net.rensatra.armor_of_remnants.ArmorOfRemnants;
import net.rensatra.armor_of_remnants.EclipseAngelArmorItem;
import net.rensatra.armor_of_remnants.client.EclipseChargeSyncPacket;
import net.rensatra.armor_of_remnants.entity.ExtendedCometEntity;
import net.rensatra.armor_of_remnants.entity.SunBlastEntity;
import net.rensatra.catalytic_library.util.FireTypes.SunFireRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Implements the unique abilities of the Eclipse Angel armor set.
 *
 * ─── Divine Protection  (active when the FULL 4-piece set is worn) ───────────
 *     • 25% chance to ignore an incoming hit entirely.
 *     • 40% of any damage taken is negated and returned as healing.
 *     • A killing blow is cancelled and HP is restored to 25% of max HP:
 *         – outside the 60-second cooldown, the revive starts the cooldown;
 *         – during the cooldown, a player is also teleported to their spawn point.
 *     • While below max HP, heals 6% of max HP every 0.5 s for 3 charge.
 *
 * ─── Solar Divinity  (full set) ──────────────────────────────────────────────
 *   Melee hits set the target on sun fire for 10 seconds and send out three
 *   sun blasts in each of four directions around the target:
 *       - 150% attack damage per blast if 1 eclipse charge can be paid
 *       - 125% attack damage per blast otherwise
 *
 * ─── Totalled Eclipse  (full set) ────────────────────────────────────────────
 *     • Regenerates 1 charge every 6 ticks (max 100), paused for 4 seconds
 *       after any drain.
 *     • Targets hostile monsters, mobs targeting the wearer, and players that
 *       hurt or were hurt by the wearer, within 8 blocks.
 *     • Solar form: every second, a sunbeam on each target for 2 charge each.
 *     • Otherwise: every 0.5 seconds, a comet falls on each target for 1 charge each.
 */
@Mod.EventBusSubscriber(modid = "armor_of_remnants")
public class EclipseAngel {

    /* =========================================================================
     *  DIVINE PROTECTION
     * ========================================================================= */

    public static class DivineProtection {

        /** Cooldown after a Divine Revival (total game ticks, 20 = 1 second). */
        private static final long COOLDOWN_TICKS = 20L * 60;

        /**
         * Tracks the game-tick timestamp at which each entity last revived.
         * Keyed by entity (not player) so this can apply to any entity type.
         * WeakHashMap lets entries be GC'd automatically when the entity unloads.
         */
        private static final java.util.WeakHashMap<net.minecraft.world.entity.LivingEntity, Long> reviveCooldowns
                = new java.util.WeakHashMap<>();

        /* ── 1. Damage reduction + heal-on-hit ────────────────────────────── */

        /**
         * HIGH priority so we intercept before most other mods and before
         * LivingDamageEvent fires.
         */
        @SubscribeEvent(priority = EventPriority.HIGH)
        public static void ignoreDamage(LivingHurtEvent event) {
            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullEclipseAngelSet(entity)) return;
            // A roll below 0.25 cancels the hurt event, so a quarter of hits deal nothing, and
            // neither the 40% heal nor the revive below ever sees that hit.
            if (entity.m_217043_().m_188501_() < 0.25f) {
                event.setCanceled(true);
                return;
            }
        }

        @SubscribeEvent
        public static void reduceAndHealOnDamageTaken(LivingDamageEvent event) {
            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullEclipseAngelSet(entity)) return;

            float incoming = event.getAmount();
            // For 10 incoming damage, 4 is negated, the event amount becomes 6, and 4 is healed
            // back later.
            float negated  = incoming * 0.40f;

                // remove 40% of the damage
            float reduced  = negated;
            event.setAmount(incoming - reduced);

                // heal for the portion we negated
            if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                // The heal is queued as a server task so it runs after this damage has been
                // applied. The lambda re-checks the entity because it runs later.
                serverLevel.m_7654_().m_6937_(new TickTask(serverLevel.m_7654_().m_129921_(), () -> {
                    if (entity.m_6084_()) {
                        entity.m_5634_(negated);
                    }
                }));
            }
        }

        /* ── 2. Survive a killing blow → Divine Revival ───────────────────── */

        /**
         * Cancels a blow that would kill the wearer and restores 25% of max HP.
         */
        @SubscribeEvent
        public static void onDeath(LivingDamageEvent event) {
            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullEclipseAngelSet(entity)) return;

                // only intercept if the blow would actually kill them
            float projected = entity.m_21223_() - event.getAmount();
            // A blow that leaves exactly 0 HP counts as lethal. For example, 8 HP and 8 damage
            // gives a projected 0, so it is intercepted.
            if (projected > 0) return;

            long currentTick = entity.m_9236_().m_46467_();
            Long lastRevive  = reviveCooldowns.get(entity);
            // The cooldown is 1200 ticks. After a revive at tick 1000, blows up to tick 2199 are
            // on cooldown, and tick 2200 allows a full revive again. With no entry recorded, the
            // entity is never on cooldown.
            boolean onCooldown = lastRevive != null && (currentTick - lastRevive) < COOLDOWN_TICKS;

            // Every lethal blow against a full-set wearer is cancelled. The cooldown only decides
            // whether the revive or the expel branch runs.
            event.setCanceled(true);

            if (onCooldown) {
                // ON COOLDOWN — divine expel
                entity.m_21153_(entity.m_21233_() * 0.25f);

                // Non-player entities on cooldown only get their HP restored. They are not moved
                // and no sound plays.
                if (entity instanceof ServerPlayer serverPlayer) {
                        // teleport to spawn point
                    ServerLevel spawnLevel = serverPlayer.f_8924_.m_129880_(serverPlayer.m_8963_());
                    // Falls back to the player's current level when the lookup returns null.
                    if (spawnLevel == null) spawnLevel = (ServerLevel) serverPlayer.m_9236_();
                    BlockPos spawnPos = serverPlayer.m_8961_();
                    // A bed or respawn anchor gives the free spot beside it, as a respawn does.
                    Vec3 standPos = spawnPos == null ? null : Player.m_36130_(spawnLevel, spawnPos, serverPlayer.m_146908_(), true, true).orElse(null);
                    // Without one the position falls back to a position taken from spawnLevel, so
                    // the teleport always has a target.
                    if (standPos == null) spawnPos = spawnLevel.m_220360_();
                    // Offsets that target by +1.0 on x and +0.5 on z, and keeps the player's
                    // current rotation.
                    serverPlayer.m_8999_(spawnLevel,
                        standPos != null ? standPos.f_82479_ : spawnPos.m_123341_() + 1.0,
                        standPos != null ? standPos.f_82480_ : spawnPos.m_123342_(),
                        standPos != null ? standPos.f_82481_ : spawnPos.m_123343_() + 0.5,
                        serverPlayer.m_146908_(), serverPlayer.m_146909_());
                    
                // This sound sits inside the ServerPlayer branch, so it plays only for players.
                entity.m_9236_().m_5594_(
                    null,
                    entity.m_20183_(),
                    SoundEvents.f_11852_,
                    SoundSource.PLAYERS,
                    4.0f,
                    1.0f
                    );
                }
            } else {
                // HP is set, not added. With 20 max HP the wearer ends at 5, whatever they had
                // before.
                entity.m_21153_(entity.m_21233_() * 0.25f);
                entity.m_9236_().m_5594_(null, entity.m_20183_(),
                    SoundEvents.f_12513_,
                    SoundSource.PLAYERS, 4.0f, 1.0f);

                // record this revive so the cooldown is tracked properly
                reviveCooldowns.put(entity, currentTick);
            }
        }

        /* ── 3. Passive health regen ── */

        /**
         * Heals the wearer 6% of max HP every 10 ticks (0.5 s), consuming 3
         * eclipse charge per heal.
         */
        @SubscribeEvent
        public static void onLivingTick(LivingEvent.LivingTickEvent event) {
            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullEclipseAngelSet(entity)) return;
            if (entity.m_9236_() instanceof ServerLevel level) {
                long tick = level.m_46467_();

                // only act once every 10 ticks (0.5 s)
                if (tick % 10 != 0) return;

                // not at full health?
                float currentHP = entity.m_21223_();
                float maxHP = entity.m_21233_();
                if (currentHP >= maxHP) return;

                // Checked first because drainCharge silently does nothing when the charge is too
                // low. Without this check the heal would be free. Each paid heal also restarts the
                // 80-tick regen pause, so while the wearer is hurt and healing, charge falls by 6
                // per second and does not regenerate.
                if (!TotalEclipse.canAfford(entity.m_20148_(), 3f)) return;

                TotalEclipse.drainCharge(entity, 3f);

                // doesn't heal more than max hp
                float healAmount = maxHP * 0.06f;
                // With 20 max HP each heal is 1.2. At 19.5 HP the result is capped at 20.
                float newHP = Math.min(maxHP, currentHP + healAmount);
                
                entity.m_21153_(newHP);
            }
        }
    }

    /* =========================================================================
     *  SOLAR DIVINITY
     * ========================================================================= */

    public static class SolarDivinity {

        /**
         * Fires on melee hits dealt by a wearer of the full set.
         */
        @SubscribeEvent
        public static void onMeleeHit(LivingHurtEvent event) {
            if (event.getEntity().m_9236_().m_5776_()) return;

            DamageSource source = event.getSource();
            // Only these two damage types count as a melee hit. All other sources return here.
            if (!source.m_276093_(DamageTypes.f_268464_)
                    && !source.m_276093_(DamageTypes.f_268566_)) return;

            Entity rawAttacker = source.m_7639_();
            if (!(rawAttacker instanceof LivingEntity attacker)) return;

            LivingEntity target = event.getEntity();
            // Self-inflicted hits are ignored.
            if (target == attacker) return;
            if (!ArmorItems.isWearingFullEclipseAngelSet(attacker)) return;
            ServerLevel level;
            if (attacker.m_9236_() instanceof ServerLevel sl) {
                level = sl;
            } else return;

            // sun fire for 10 seconds
            SunFireRegistry.setOnSunFire(target, 10);

            // ── 4-direction slash (forward, backward, right, left) ────────────
            double angle = Math.toRadians(target.m_146908_());

            // cosA holds the sine of the yaw and sinA the cosine. The directions table depends on
            // exactly this pairing. The yaw is the target's, not the attacker's.
            double cosA = Math.sin(angle);   // east/west axis
            double sinA = Math.cos(angle);   // north/south axis
            // The right and left rows are perpendicular to forward. (s, c)·(c, −s) = 0.
            double[][] directions = {
                    {  cosA,  sinA },  // forward
                    { -cosA, -sinA },  // backward
                    {  sinA, -cosA },  // right
                    { -sinA,  cosA }   // left
            };

            // The charge is paid once per hit, not once per blast. All 12 blasts share the same
            // multiplier.
            boolean costPaid = TotalEclipse.canAfford(attacker.m_20148_(), 1f);
            if (costPaid) {
                TotalEclipse.drainCharge(attacker, 1f);
            }

            float blastDamageMult = costPaid ? 1.5f : 1.25f;
            // With 10 attack damage, each blast deals 15 when paid and 12.5 when not.
            float blastDamage = (float) attacker.m_21133_(Attributes.f_22281_) * blastDamageMult;

            for (double[] dir : directions) {
                    // three blasts per direction, each further out, staggered ~0.2 s (4 ticks) apart
                for (int i = 0; i < 3; i++) {
                    // Distances are 0, 0.8 and 1.6, with delays of 0, 4 and 8 ticks. At i = 0 all
                    // four directions spawn on the target's own position.
                    double distance = i * 0.8;
                    double xi = target.m_20185_() + dir[0] * distance;
                    double zi = target.m_20189_() + dir[1] * distance;
                    int ticksDelay = i * 4;
                    // Y is the target's block Y, an integer. The yaw is atan2(dx, dz) in radians.
                    SunBlastEntity blast = new SunBlastEntity(
                            level,
                            xi, target.m_20183_().m_123342_(), zi,
                            (float)Math.atan2(dir[0], dir[1]),
                            ticksDelay,
                            attacker,
                            blastDamage
                    );
                    level.m_7967_(blast);
                }
            }
        }
    }

    /* =========================================================================
     *  TOTALLED ECLIPSE
     * ========================================================================= */

    public static class TotalEclipse {

        private static final int AURA_RADIUS = 8;

        private static final int SUN_TICK_INTERVAL = 20;

        private static final int MOON_TICK_INTERVAL = 10;

        private static final float MAX_CHARGE = 100f;

        private static final float SUNBEAM_COST = 2f;

        private static final float COMET_COST = 1f;

        // mana charge regeneration
        private static final int REGEN_INTERVAL = 6;    // every 6 ticks
        private static final float REGEN_AMOUNT = 1f;    // 1 charge per interval

        private static final java.util.Map<UUID, Integer> cometCounter = new java.util.HashMap<>();
        private static final java.util.Map<UUID, Integer> sunbeamCounter = new java.util.HashMap<>();
        /**
         * Charge lives only in this map. A missing entry reads as 0 everywhere, so a new entity
         * starts unable to pay for anything until regen.
         */
        private static final java.util.Map<UUID, Float> eclipseCharge  = new java.util.HashMap<>();

        /**
         * The game tick of the last successful drain. Regen checks it to pause for 80 ticks.
         */
        private static final java.util.Map<UUID, Long> lastDrainTime = new java.util.HashMap<>();

        // ── API ────────────────────────────────────────────────────────────

        /** Current charge for any entity. Returns 0 if unknown. */
        public static float getCharge(UUID id) {
            return eclipseCharge.getOrDefault(id, 0f);
        }

        /**
         * Drain {@code amount} charge from {@code entity}.
         * Returns the charge remaining after the drain, or the unchanged value
         * if the entity could not afford it.
         */
        public static float drainCharge(LivingEntity entity, float amount) {
            UUID id = entity.m_20148_();
            float current = eclipseCharge.getOrDefault(id, 0f);
            // An unaffordable drain changes nothing. There is no charge change, no pause restart
            // and no sync.
            if (current < amount) return current;
            float next = current - amount;
            eclipseCharge.put(id, next);
            // record drain time so regen is halted
            if (entity.m_9236_() instanceof ServerLevel sl)
                lastDrainTime.put(id, sl.m_46467_());
            // Only ServerPlayer wearers receive the packet. Other entities change charge silently.
            syncCharge(entity, next);
            return next;
        }

        /** Returns true if the entity with {@code id} has at least {@code cost} charge. */
        public static boolean canAfford(UUID id, float cost) {
            return eclipseCharge.getOrDefault(id, 0f) >= cost;
        }

        /** Pushes the new charge value to a player's HUD. */
        private static void syncCharge(LivingEntity entity, float charge) {
            if (entity instanceof ServerPlayer player) {
                ArmorOfRemnants.NETWORK.send(
                        net.minecraftforge.network.PacketDistributor.PLAYER.with(() -> player),
                        new EclipseChargeSyncPacket(charge)
                );
            }
        }

        // ── Aura tick ─────────────────────────────────────────────────────

        public static void performAuraTick(LivingEntity wearer) {
            // This method is public, so it repeats the wearer checks itself.
            if (wearer.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullEclipseAngelSet(wearer)) return;
            if (wearer.m_9236_() instanceof ServerLevel level) {
                long tick = level.m_46467_();
                UUID wearerId = wearer.m_20148_();

                // +1 charge every 6 ticks
                if (tick % REGEN_INTERVAL == 0) {
                    float current = eclipseCharge.getOrDefault(wearerId, 0f);
                    if (current < MAX_CHARGE) {
                        // don't regen until 4 seconds after last drain
                        Long last = lastDrainTime.get(wearerId);
                        if (last == null || tick - last >= 80) {
                            float next = Math.min(MAX_CHARGE, current + REGEN_AMOUNT);
                            eclipseCharge.put(wearerId, next);
                            syncCharge(wearer, next);
                        }
                    }
                }

                // ── targeting and charge-drain tick ──────────────────────────

                boolean useSolar = EclipseAngelArmorItem.isSolar(wearer);
                int interval = useSolar ? SUN_TICK_INTERVAL : MOON_TICK_INTERVAL;
                // Regen above runs before this return, so it still happens on ticks that are not
                // attack ticks. Solar attacks every 20 ticks, otherwise every 10.
                if (tick % interval != 0) return;

                // The wearer's box grows by 8 on every side. The reach is a box, so targets near
                // its corners can be farther than 8 blocks away.
                AABB aura = wearer.m_20191_().m_82400_(AURA_RADIUS);

                List<LivingEntity> targets = level.m_6443_(
                        LivingEntity.class, aura,
                        e -> {
                            // The ally check runs before the hostility checks, so an allied Enemy
                            // is never targeted.
                            if (!e.m_6084_() || e == wearer) return false;
                            // never target the player or their allies
                            if (isAlly(e, wearer)) return false;

                            // hostile mobs always treated as hostile
                            if (e instanceof Mob mob) {
                                if (mob instanceof Enemy) return true; // monsters always hostile
                                // neutral mobs only hostile if they're targeting the player
                                if (mob.m_5448_() == wearer) return true;
                                return false;
                            }
                            // players: only if either one was last hurt by the other
                            if (e instanceof Player other) {
                                if (wearer.m_21188_() == other) return true;
                                if (other.m_21188_() == wearer) return true;
                                return false;
                            }
                            // Living entities that are neither a Mob nor a Player are never
                            // targeted.
                            return false;
                        }
                );

                if (targets.isEmpty()) return;

                if (useSolar) {
                    // spawns a sunbeam on each target and drains 2 charge each
                    float beamDamage = calculateSunbeamDamage(wearer);
                    for (LivingEntity target : targets) {
                        // Targets are paid in list order and the loop stops at the first one the
                        // wearer cannot afford. With 5 charge and 3 targets, 2 beams fire and 1
                        // charge remains.
                        if (!canAfford(wearerId, SUNBEAM_COST)) break;
                        drainCharge(wearer, SUNBEAM_COST);

                        SunbeamEntity beam = new SunbeamEntity(level);
                        beam.m_5602_(wearer);
                        beam.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                        beam.setTarget(target);
                        beam.setDamage(beamDamage);
                        level.m_7967_(beam);
                    }
                } else {
                    // fires a comet and drains 1 charge each
                    float cometDamage = calculateCometDamage(wearer);
                    for (LivingEntity target : targets) {
                        if (!canAfford(wearerId, COMET_COST)) break;
                        drainCharge(wearer, COMET_COST);

                        double spawnX = target.m_20185_();
                        // Spawns 10 blocks above the target's mid-height. For a target 2 blocks
                        // tall, that is its y + 11.
                        double spawnY = target.m_20186_() + target.m_20206_() * 0.5 + 10;
                        double spawnZ = target.m_20189_();

                        // fog particles where the comet spawns
                        MagicManager.spawnParticles(level, ParticleHelper.COMET_FOG, spawnX, spawnY, spawnZ, 1, 1, 1, 1, 1, false);
                        MagicManager.spawnParticles(level, ParticleHelper.COMET_FOG, spawnX, spawnY, spawnZ, 1, 1, 1, 1, 1, true);

                        ExtendedCometEntity comet = new ExtendedCometEntity(level, wearer);
                        comet.m_6034_(spawnX, spawnY, spawnZ);
                        // Fired straight down.
                        comet.shoot(new Vec3(0, -1, 0), 0);
                        comet.setDamage(cometDamage);
                        comet.setExplosionRadius(4f);
                        level.m_7967_(comet);
                        // The pitch varies randomly between 0.7 and 1.0.
                        level.m_6263_(null, spawnX, spawnY, spawnZ,
                                SoundEvents.f_11932_, SoundSource.PLAYERS,
                                3.00f, 0.7f + wearer.m_217043_().m_188501_() * 0.3f);
                    }
                }
            }
        }

        // ── Damage helpers ────────────────────────────────────────────────

        /**
         * Sunbeam damage — scales with Attack Damage, Holy Spell Power, and Spell Power.
         *
         *   finalDamage = atkBase(x1.5) * holyMult * spellMult
         */
        private static float calculateSunbeamDamage(LivingEntity wearer) {
            float atkBase    = (float) wearer.m_21133_(Attributes.f_22281_);
            float holyMult   = (float) wearer.m_21133_(AttributeRegistry.HOLY_SPELL_POWER.get());
            float spellMult  = (float) wearer.m_21133_(AttributeRegistry.SPELL_POWER.get());
            // With 10 attack, 1.2 holy power and 1.0 spell power, this gives 18. The factors
            // multiply, so any attribute at 0 makes the damage 0.
            return atkBase * 1.5f * holyMult * spellMult;
        }

        /**
         * Comet damage — Attack Damage, Ender Spell Power and Spell Power.
         *
         *   finalDamage = atkBase(x0.8) * enderPowerMult * spellMult
         */
        private static float calculateCometDamage(LivingEntity wearer) {
            float atkBase      = (float) wearer.m_21133_(Attributes.f_22281_);
            float enderMult    = (float) wearer.m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get());
            float spellMult    = (float) wearer.m_21133_(AttributeRegistry.SPELL_POWER.get());
            // With 10 attack, 1.0 ender power and 1.0 spell power, this gives 8.
            return atkBase * 0.8f * enderMult * spellMult;
        }

        @SubscribeEvent
        public static void onLivingTick(LivingEvent.LivingTickEvent event) {
            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            // Runs for every living entity on every tick. performAuraTick filters the wearers out.
            // The DivineProtection tick handler runs independently of this one.
            performAuraTick(entity);
        }

        // ── Death cleanup ─────────────────────────────────────────────────

        @SubscribeEvent
        public static void onDeath(LivingDeathEvent event) {
            UUID id = event.getEntity().m_20148_();
            // A wearer who dies restarts at 0 charge with no regen pause.
            eclipseCharge.remove(id);
            lastDrainTime.remove(id);
        }

        // ── Ally check ────────────────────────────────────────────────────

        private static boolean isAlly(LivingEntity a, LivingEntity b) {

            // A null on either side is never an ally.
            if (a == null || b == null) return false;
            // same entity
            if (a == b) return true;

            // vanilla alliance check
            try {
                // Each check is wrapped on its own, so one that throws only skips itself.
                if (a.m_7307_(b)) return true;
            } catch (Throwable ignored) {}

            // tamed pets/animals that are owned by b
            if (a instanceof TamableAnimal tame) {
                try {
                    if (tame.m_21830_(b)) return true;
                    // Calls equals on b's UUID, so a missing owner UUID compares false instead of
                    // throwing.
                    if (b.m_20148_().equals(tame.m_21805_())) return true;
                    if (tame.m_269323_() == b) return true;
                } catch (Throwable ignored) {}
            }

            // scoreboard team
            try {
                net.minecraft.world.scores.Team aTeam = a.m_5647_();
                net.minecraft.world.scores.Team bTeam = b.m_5647_();
                // Two entities with no team are not allies, because the null check fails first.
                if (aTeam != null && aTeam == bTeam) return true;
            } catch (Throwable ignored) {}

            // summons via iss SummonManager (if available)
            try {
                // Probes for the class first. If it is absent, the ClassNotFoundException skips
                // only this check. Other throwables are not caught here.
                Class.forName("io.redspace.ironsspellbooks.capabilities.magic.SummonManager");
                Entity summonOwner = io.redspace.ironsspellbooks.capabilities.magic.SummonManager.getOwner(a);
                if (summonOwner == b) return true;
            } catch (ClassNotFoundException ignored) {}

            return false;
        }
    }
}
