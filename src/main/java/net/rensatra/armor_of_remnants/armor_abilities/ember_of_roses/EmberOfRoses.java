/*
 * Forge event listeners in three nested classes give full-set passives to wearers of the Remnant
 * of Roses armor, and each class is switched on by its own CommonConfig flag. EmberRose halves
 * incoming hurt amounts, heals half of the final damage once the hit has been handled, and cancels
 * attacks whose source carries one damage-type tag. AntiqueCuirass keeps per-entity state in two
 * static maps keyed by UUID: a hit-charge counter that is mirrored to player clients through
 * ChargeCountSyncPacket, and a start time that drives three timed heals after a block. Its attack
 * listener writes both maps, its tick listener reads and removes the start time, and its death
 * listener clears both. PyrosanguisPlasma works from the attacker's side and spawns a cross of
 * delayed eruption entities around the struck target.
 */
package net.rensatra.armor_of_remnants.armor_abilities.ember_of_roses;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.rensatra.armor_of_remnants.ArmorOfRemnants;
import net.rensatra.armor_of_remnants.RemnantsSoundRegistry;
import net.rensatra.armor_of_remnants.client.ChargeCountSyncPacket;
import net.rensatra.armor_of_remnants.config.CommonConfig;
import net.rensatra.armor_of_remnants.entity.PyrosanguisEruptionEntity;
import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

public class EmberOfRoses {

    // ===== EMBER ROSE PASSIVES (50% reduction, heal on damage taken, fire immunity) =====
    public static class EmberRose {

        @SubscribeEvent
        public static void applyDamageReduction(LivingHurtEvent event) {
            // BLOOD_ROSE_ENABLED gates all three EmberRose passives, not just this one.
            if (!CommonConfig.BLOOD_ROSE_ENABLED.get()) return;

            LivingEntity entity = event.getEntity();
            if (!ArmorItems.isWearingFullRemnantOfRosesSet(entity)) return;

            // LivingHurtEvent fires before armor and absorption reduce the hit, so an 8-point hit
            // becomes 4 before armor is applied.
            float reducedDamage = event.getAmount() * 0.5F;
            event.setAmount(reducedDamage);
        }

        @SubscribeEvent
        public static void healOnDamageTaken(LivingDamageEvent event) {
            if (!CommonConfig.BLOOD_ROSE_ENABLED.get()) return;

            LivingEntity entity = event.getEntity();
            if (!ArmorItems.isWearingFullRemnantOfRosesSet(entity)) return;

            float damage = event.getAmount();
            // LivingDamageEvent carries the amount left after all reductions, including the
            // halving above, so a 10-point hit that is halved to 5 and still 5 after armor heals
            // 2.5.
            float healAmount = damage * 0.5F;

            if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                // The heal is queued as a TickTask on the server instead of applied inside the
                // event, so it runs after this hit has been subtracted. It is re-checked with
                // m_6084_ when it runs, so an entity that failed that check in the meantime gets
                // nothing.
                serverLevel.m_7654_().m_6937_(new TickTask(serverLevel.m_7654_().m_129921_(), () -> {
                    if (entity.m_6084_()) {
                        entity.m_5634_(healAmount);
                    }
                }));
            }
        }

        @SubscribeEvent
        public static void fireDamageImmune(LivingAttackEvent event) {
            if (!CommonConfig.BLOOD_ROSE_ENABLED.get()) return;

            LivingEntity entity = event.getEntity();
            if (!ArmorItems.isWearingFullRemnantOfRosesSet(entity)) return;

            // Cancelling at LivingAttackEvent stops the hit before any hurt or damage event, so
            // matching sources deal nothing and trigger no heal.
            if (event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
                event.setCanceled(true);
            }
        }
    }

    // ===== ANTIQUE CUIRASS =====
    public static class AntiqueCuirass {

        /**
         * Qualifying hits counted toward the next block, per entity UUID. Values run from 0 to 3
         * and go back to 0 when a block fires.
         */
        private static final Map<UUID, Integer> hitCharges = new WeakHashMap<>();
        /**
         * Game time at which the latest block fired. An entry exists only until its three heals
         * are done or the entity dies.
         */
        private static final Map<UUID, Long> pendingHealStart = new HashMap<>();

        // Step 1 (LOW): 50% chance to deflect projectiles; otherwise build charge; at 3 blocks the hit, casts Immolation and schedules heal
        @SubscribeEvent(priority = EventPriority.LOW)
        public static void antiqueCuirassPassive(LivingAttackEvent event) {
            if (!CommonConfig.ANTIQUE_CUIRASS_ENABLED.get()) return;

            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullRemnantOfRosesSet(entity)) return;

            DamageSource source = event.getSource();
            Entity direct = source.m_7640_();
            Entity trueSource = source.m_7639_();

            // 50% chance to reflect raw projectile damage
            if (direct instanceof Projectile projectile && entity.m_217043_().m_188501_() < 0.5f) {
                event.setCanceled(true);
                deflectProjectile(projectile, entity);
                return;
            }

            // Only entity or projectile damage builds charge, other damage is ignored
            if (!isEntityDamageSource(direct, trueSource)) return;

            UUID id = entity.m_20148_();
            int charges = hitCharges.getOrDefault(id, 0);

            // Trace: qualifying hits move the count 0→1→2→3 and are taken normally, and the fourth
            // one, finding 3, is cancelled, resets the count to 0, plays the sound and starts
            // Immolation and the heals.
            if (charges >= 3) {
                hitCharges.put(id, 0);
                syncCharge(entity, 0);
                event.setCanceled(true);
                // Deflect the triggering projectile
                if (direct instanceof Projectile projectile) {
                    deflectProjectile(projectile, entity);
                }
                // Play block sound so the player knows the cuirass blocked
                entity.m_9236_().m_5594_(null, entity.m_20183_(), RemnantsSoundRegistry.ANTIQUE_CUIRASS_BLOCK.get(), SoundSource.PLAYERS, 3.0f, 1.0f);
                if (entity.m_9236_() instanceof ServerLevel level) {
                    // healOnActivation counts its 10, 20 and 30 tick heals from this stored time,
                    // so it must be written here when the block fires.
                    pendingHealStart.put(id, level.m_46467_());
                    castImmolation(entity, level);
                }
            } else {
                int newCharges = charges + 1;
                hitCharges.put(id, newCharges);
                syncCharge(entity, newCharges);
            }
        }

        // Step 2: heal at 0.5s / 1s / 1.5s via LivingTickEvent
        @SubscribeEvent
        public static void healOnActivation(LivingEvent.LivingTickEvent event) {
            if (!CommonConfig.ANTIQUE_CUIRASS_ENABLED.get()) return;

            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullRemnantOfRosesSet(entity)) return;

            if (!(entity.m_9236_() instanceof ServerLevel level)) return;

            UUID id = entity.m_20148_();
            Long startTick = pendingHealStart.get(id);
            if (startTick == null) return;

            long currentTick = level.m_46467_();
            long elapsed = currentTick - startTick;

            // Each of the three heals adds a tenth of m_21233_, capped at m_21233_. With a maximum
            // of 20 and 12 current, the first heal gives 14, and at 19 it stops at 20.
            if (elapsed == 10 || elapsed == 20 || elapsed == 30) {
                float maxHP = entity.m_21233_();
                float newHP = Math.min(maxHP, entity.m_21223_() + maxHP * 0.10f);
                entity.m_21153_(newHP);
            }

            // Removing the entry once 30 ticks have passed ends the heals, and a later block
            // writes a fresh start time.
            if (elapsed >= 30) pendingHealStart.remove(id);
        }

        @SubscribeEvent
        public static void onDeath(LivingDeathEvent event) {
            // Clears the state for any dying entity, so a respawn starts at zero charge with no
            // pending heals.
            UUID id = event.getEntity().m_20148_();
            hitCharges.remove(id);
            pendingHealStart.remove(id);
            if (event.getEntity() instanceof ServerPlayer sp) {
                // Sends 0 so the dying player's client display resets along with the server count.
                ArmorOfRemnants.NETWORK.send(PacketDistributor.PLAYER.with(() -> sp), new ChargeCountSyncPacket(0));
            }
        }

        private static void syncCharge(LivingEntity entity, int charges) {
            // Only ServerPlayers are sent the count, so other wearers keep their charge on the
            // server alone.
            if (entity instanceof ServerPlayer serverPlayer) {
                ArmorOfRemnants.NETWORK.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ChargeCountSyncPacket(charges));
            }
        }

        public static int getChargeCount(LivingEntity entity) {
            // Entities with no entry report 0.
            return hitCharges.getOrDefault(entity.m_20148_(), 0);
        }

        private static void deflectProjectile(Projectile projectile, LivingEntity entity) {
            Vec3 motion = projectile.m_20184_();
            // Reverses the projectile's motion and scales it to a tenth, so a motion of (1, 0, 2)
            // becomes (-0.1, 0, -0.2).
            projectile.m_20256_(motion.m_82490_(-0.1));
            if (projectile instanceof AbstractArrow arrow) {
                // A deflected arrow can then be picked up only in creative mode.
                arrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
            }
        }

        // Only living-entity or projectile damage fills the charge; all other damage types are ignored
        private static boolean isEntityDamageSource(Entity direct, Entity trueSource) {
            // A projectile counts even when its owner is not a LivingEntity.
            return direct instanceof LivingEntity
                    || trueSource instanceof LivingEntity
                    || direct instanceof Projectile
                    || trueSource instanceof Projectile;
        }

        private static void castImmolation(LivingEntity caster, Level level) {
            AbstractSpell spell = SpellRegistry.getSpell(new ResourceLocation("armor_of_remnants", "immolation"));
            // When the spell id is not registered, nothing is cast, yet the block, the reset and
            // the heals still go ahead.
            if (spell == null) {
                return;
            }
            // Players cast with their own MagicData, while other casters get a fresh, empty
            // MagicData.
            MagicData data = caster instanceof Player p ? MagicData.getPlayerMagicData(p) : new MagicData();
            // Casts at the maximum level of the registered IMMOLATION_SPELL, using
            // CastSource.SWORD.
            spell.onCast(level, AORSpellRegistry.IMMOLATION_SPELL.get().getMaxLevel(), caster,
                    CastSource.SWORD, data);
        }
    }

    public static class PyrosanguisPlasma {
        @SubscribeEvent
        public static void pyrosanguiseEruptions(LivingHurtEvent event) {
            // Gated by its own flag, separate from the other two classes.
            if (!CommonConfig.CRYSTALLIZED_PYRO_BLOOD_ENABLED.get()) return;

            Entity rawSource = event.getSource().m_7639_();
            if (!(rawSource instanceof LivingEntity attacker)) return;

            // Only trigger on direct attack damage
            if (!event.getSource().m_276093_(DamageTypes.f_268464_) && !event.getSource().m_276093_(DamageTypes.f_268566_)) return;

            LivingEntity target = event.getEntity();
            // Self-inflicted hits never trigger eruptions.
            if (target == attacker) return;

            // The full-set check applies to the attacker, not to the target.
            if (!ArmorItems.isWearingFullRemnantOfRosesSet(attacker)) return;

            if (!(attacker.m_9236_() instanceof ServerLevel level)) return;

            // 75% chance to trigger
            if (level.f_46441_.m_188501_() >= 0.75f) return;

            // Forward is (sin yaw, cos yaw) and side is its perpendicular (cos yaw, −sin yaw). At
            // yaw 0 forward is (0, 1) and side is (1, 0).
            double yaw = Math.toRadians(target.m_146908_());
            double tx = target.m_20185_(), ty = target.m_20183_().m_123342_(), tz = target.m_20189_();

            // Forward and side directions based on target's yaw
            double fwdX = Math.sin(yaw), fwdZ =  Math.cos(yaw);
            double sideX = Math.cos(yaw), sideZ = -Math.sin(yaw);

            // Directions: forward, backward, and both sides
            double[][] directions = {
                {fwdX, fwdZ},
                {-fwdX, -fwdZ},
                {sideX, sideZ},
                {-sideX, -sideZ}
            };

            // Each eruption carries 1.25 times the attacker's f_22281_ attribute, so an attribute
            // of 8 gives 10.
            float damage = (float) attacker.m_21133_(Attributes.f_22281_) * 1.25f;

            // Immediate eruption on target
            level.m_7967_(new PyrosanguisEruptionEntity(
                    level, tx, ty, tz, (float) Math.atan2(fwdX, fwdZ), 0, attacker, damage));

            // Radial spread: 4 ticks apart per step, 0.8 blocks per step
            for (double[] dir : directions) {
                // Each of the four directions gets three eruptions, at 0.8, 1.6 and 2.4 blocks out
                // with delays of 4, 8 and 12, for 13 entities including the centre one.
                for (int i = 1; i < 4; i++) {
                    double offset = i * 0.8;
                    double px = tx + dir[0] * offset;
                    double pz = tz + dir[1] * offset;
                    int delay = i * 4;
                    level.m_7967_(new PyrosanguisEruptionEntity(
                            level, px, ty, pz, (float) Math.atan2(dir[0], dir[1]), delay, attacker, damage));
                }
            }
        }
    }
}
