/*
 * Implements armor-set abilities as Forge event handlers, grouped into static nested classes with
 * one class per ability. Most handlers first check their own CommonConfig flag and a full-set test
 * from ArmorItems. Per-entity state lives in static maps keyed by entity UUID, or by an
 * attacker–target pair. That state is trimmed on death, when an entity leaves a level, or by
 * purges that run on certain tick multiples. The abilities also share state: Neutron Density and
 * Dimensional Touch read the Unbounded Energy charge through getCharge, and addCharge is the
 * public way to raise that charge. Tick handlers drive periodic effects from the world tick count,
 * while hurt and damage handlers rescale or cancel hits. Delayed work is done through a
 * pending-blast map that is checked every tick, through server TickTasks, or through single-thread
 * scheduled executors.
 */
package net.rensatra.armor_of_remnants;

import com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.The_Leviathan.Abyss_Blast_Portal_Entity;
import com.github.L_Ender.cataclysm.entity.effect.Void_Vortex_Entity;
import com.github.L_Ender.cataclysm.init.ModParticle;
import com.github.L_Ender.cataclysm.init.ModSounds;

import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.rensatra.armor_of_remnants.client.UnboundEnergyChargeSyncPacket;
import net.rensatra.armor_of_remnants.config.CommonConfig;
import net.rensatra.armor_of_remnants.entity.EldritchEyeEntity;
import net.rensatra.armor_of_remnants.entity.ExtendedVoidVortexEntity;
import net.rensatra.armor_of_remnants.entity.RiftSigilEntity;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Team;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Handles special armor set ability effects
 */
@Mod.EventBusSubscriber(modid = "armor_of_remnants")
public class ArmorAbilitiesHandler {

    /* ======================== NEUTRON DENSITY ======================== */
    // Neutron Density: Full Void Set — blocks certain effects, reduces damage from hits
    // landing in quick succession (2s window, 3s at 7.5+ charge), caps a single hit at
    // 40% of max HP, and every 10 ticks converts missing health into absorption while
    // healing 5% of max HP.

    public static class NeutronDensityAbility {
        /**
         * Maps each entity UUID to the world tick of its last processed hurt event. The rapid-hit
         * ramp measures against this value, and onLivingHurt and onDeath prune it.
         */
        private static final Map<UUID, Long> lastHitTime = new HashMap<>();
        /**
         * How much absorption the tick handler has already granted for the current health deficit.
         * Later pulses add only the growth of the deficit, and the full-health branch takes back
         * exactly this amount.
         */
        private static final Map<UUID, Float> addedAbsorption = new HashMap<>();

        /**
         * Setting the result to DENY on the Applicable event stops either listed effect before it
         * is applied. The effect check runs only after the config, side and full-set checks pass,
         * so other entities receive these effects normally.
         */
        @SubscribeEvent
        public static void onEffectAdded(MobEffectEvent.Applicable event) {
            if (!CommonConfig.NEUTRON_DENSITY_ENABLED.get()) return;
            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullVoidSet(entity)) return;

            MobEffect effect = event.getEffectInstance().m_19544_();
            if (effect == MobEffects.f_19620_ || effect == MobEffects.f_19610_) {
                event.setResult(Event.Result.DENY);
            }
        }

        /**
         * Scales each incoming hit by how soon it follows the previous hit on the same entity.
         * Only the previous tick is kept, so each hit is compared with the one just before it.
         */
        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event) {
            if (!CommonConfig.NEUTRON_DENSITY_ENABLED.get()) return;
            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullVoidSet(entity)) return;
            if (!(entity.m_9236_() instanceof ServerLevel level)) return;

            long currentTick = level.m_46467_();
            UUID id = entity.m_20148_();

            // Cleanup: purge stale entries every 60 seconds
            if (currentTick % 1200L == 0L) {
                // This purge runs only when a hurt event is handled on a tick that is a multiple
                // of 1200. It then keeps only entries from the last 40 ticks, for every entity in
                // the map.
                long cutoff = currentTick - 40;
                lastHitTime.entrySet().removeIf(e -> e.getValue() < cutoff);
            }

            // The charge comes from UnboundedEnergyAbility and reads 0 for entities with no
            // charge. At 7.5 or more the window widens from 2 to 3 seconds.
            float charge = UnboundedEnergyAbility.getCharge(id);
            float intervalSeconds = charge >= 7.5f ? 3.0f : 2.0f;
            Long lastTick = lastHitTime.get(id);
            if (lastTick != null) {
                // The tick gap is divided by 20 ticks per second. For example, a gap of 10 ticks
                // gives 0.5 seconds.
                float secondsSinceLastHit = (currentTick - lastTick) / 20.0f;
                if (secondsSinceLastHit < intervalSeconds) {
                    // Rapid-hit resistance ramp: 90% reduction decaying to 0% as the
                    // interval expires — hits closer together are reduced more.
                    float t = secondsSinceLastHit / intervalSeconds; // 0.0 → 1.0
                    // Worked example with a 2-second window and a gap of 0.5 s: t = 0.25,
                    // reduction = 0.9 − 0.2 = 0.7, so a 10-damage hit becomes 3. With a 1.5 s gap,
                    // t = 0.75 and the reduction is 0.25, so 10 becomes 7.5. At t = 1 the window
                    // has expired and the branch is skipped.
                    float reduction;
                    if (t <= 0.5f) {
                        reduction = 0.9f - (t * 0.8f); // 0.9 → 0.5
                    } else {
                        reduction = 0.5f - (t - 0.5f); // 0.5 → 0.0
                    }
                    event.setAmount(event.getAmount() * (1.0f - reduction));
                }
            }
            // The time is stored for every hit, reduced or not. A steady chain of hits therefore
            // keeps each new hit inside the window of the one before it.
            lastHitTime.put(id, currentTick);
        }

        /**
         * Runs on LivingDamageEvent, after the hurt-stage scaling, and limits what is left of a
         * single hit. For example, with maxHP 20 the cap is 8, so a 12-damage hit lands as 8 and a
         * 6-damage hit is unchanged.
         */
        @SubscribeEvent
        public static void onLivingDamage(LivingDamageEvent event) {
            if (!CommonConfig.NEUTRON_DENSITY_ENABLED.get()) return;
            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullVoidSet(entity)) return;

            float maxHP = entity.m_21233_();
            float cap = maxHP * 0.40f;
            float damage = event.getAmount();

            if (damage > cap) {
                event.setAmount(cap);
            }
        }

        /**
         * Every 10 ticks, while health is below max, turns the health deficit into absorption and
         * heals 5% of max HP. Once health is full again, it takes that absorption back.
         */
        @SubscribeEvent
        public static void onLivingTick(LivingEvent.LivingTickEvent event) {
            if (!CommonConfig.NEUTRON_DENSITY_ENABLED.get()) return;
            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullVoidSet(entity)) return;

            long currentTick = entity.m_9236_().m_46467_();
            if (currentTick % 10L != 0L) return;

            UUID id = entity.m_20148_();
            float maxHP = entity.m_21233_();
            float currentHP = entity.m_21223_();
            float missing = maxHP - currentHP;

            // Worked example with maxHP 20 at 14 HP: missing is 6, nothing has been added yet, so
            // 6 absorption is granted and stored, then 1 HP is healed. At 15 HP the next pulse
            // sees missing 5, which is not above 6, so it only heals. A larger deficit later adds
            // just the difference.
            if (missing > 0f) {
                Float alreadyAdded = addedAbsorption.getOrDefault(id, 0f);
                if (missing > alreadyAdded) {
                    float additionalAbsorption = missing - alreadyAdded;
                    entity.m_7911_(entity.m_6103_() + additionalAbsorption);
                    addedAbsorption.put(id, missing);
                }
                // The 5% heal runs on every pulse while health is below max, whether or not any
                // absorption was added on that pulse.
                entity.m_5634_(maxHP * 0.05f);
            } else {
                // Health is full, so the stored grant is removed and subtracted from current
                // absorption, clamped at 0. Absorption from other sources is reduced only if less
                // than the grant remains.
                Float added = addedAbsorption.remove(id);
                if (added != null && added > 0f) {
                    float newAbsorption = Math.max(0f, entity.m_6103_() - added);
                    entity.m_7911_(newAbsorption);
                }
            }
        }

        /**
         * Clears both maps for any dying entity, whatever its armor or the config, so no entries
         * outlive the entity.
         */
        @SubscribeEvent
        public static void onDeath(LivingDeathEvent event) {
            UUID id = event.getEntity().m_20148_();
            lastHitTime.remove(id);
            addedAbsorption.remove(id);
        }
    }

    /* ======================== UNBOUNDED ENERGY ======================== */
    // Unbounded Energy: Full Void Set — when an enemy is within the aura, a Void Vortex
    // spawns on it, followed 10 ticks later by an Abyss Blast. The cooldown halves at
    // 15+ charge. Charge (max 30) drains after 10s without hits and is synced to the client.

    public static class UnboundedEnergyAbility {
        private static final int AURA_RADIUS = 6;
        private static final int TICK_INTERVAL = 20;
        /**
         * 300 ticks, which is 15 seconds between aura triggers. performAuraTick swaps in 150 ticks
         * once charge reaches 15.
         */
        private static final int TRIGGER_COOLDOWN_TICKS = 300;
        /**
         * A 200-tick (10 s) grace period after the last addCharge call. After that, onLivingTick
         * subtracts CHARGE_DRAIN_RATE every tick, so a full 30 charge is gone about 30 ticks after
         * the grace ends.
         */
        private static final int CHARGE_DRAIN_DELAY = 200;
        private static final float CHARGE_DRAIN_RATE = 1.0f;

        private static final float MAX_CHARGE = 30.0f;

        /**
         * Tick of each wearer's last aura trigger, used for the cooldown check.
         */
        private static final Map<UUID, Long> lastTriggerTime = new HashMap<>();
        /**
         * Per wearer, a pending Abyss Blast stored as five longs: the fire tick, the raw bits of
         * x, y and z, and the bits of the rotation float. At most one pending blast exists per
         * wearer, because a new trigger overwrites the old one.
         */
        private static final Map<UUID, long[]> pendingBlasts = new HashMap<>();
        /**
         * Charge per entity, from 0 to MAX_CHARGE. It is read by getCharge, which Neutron Density
         * and Dimensional Touch also use.
         */
        private static final Map<UUID, Float> riftCharge = new HashMap<>();
        /**
         * Tick of the most recent charge gain. It delays draining and decides whether a
         * zero-charge entry may be purged.
         */
        private static final Map<UUID, Long> lastRiftHitTime = new HashMap<>();

        /**
         * Adds 1 charge, capped at 30, so 29.5 becomes 30. It also stamps the current tick as the
         * last hit and pushes the new value to the client. Nothing happens when the config is off
         * or when the entity's level is not a ServerLevel.
         */
        public static void addCharge(LivingEntity entity) {
            if (!CommonConfig.UNBOUNDED_ENERGY_ENABLED.get()) return;
            if (!(entity.m_9236_() instanceof ServerLevel)) return;

            UUID id = entity.m_20148_();
            float current = riftCharge.getOrDefault(id, 0f);
            float newCharge = Math.min(current + 1.0f, MAX_CHARGE);
            riftCharge.put(id, newCharge);
            lastRiftHitTime.put(id, entity.m_9236_().m_46467_());

            syncCharge(entity, newCharge);
        }

        /**
         * Returns 0 for any id with no entry. Other abilities can therefore read charge without
         * checking whether the Unbounded map has the entity.
         */
        public static float getCharge(UUID id) {
            return riftCharge.getOrDefault(id, 0f);
        }

        /**
         * Only ServerPlayers get the sync packet. Other entities keep their charge on the server
         * alone.
         */
        private static void syncCharge(LivingEntity entity, float charge) {
            if (entity instanceof ServerPlayer serverPlayer) {
                ArmorOfRemnants.NETWORK.send(
                        PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new UnboundEnergyChargeSyncPacket(charge)
                );
            }
        }

        /**
         * Looks for a hostile entity in a box grown by 6 blocks around the wearer's bounding box.
         * If one is found and the cooldown has passed, it spawns a vortex at that target and
         * queues a blast for 10 ticks later. Runs only on ticks that are multiples of 20.
         */
        public static void performAuraTick(LivingEntity wearer) {
            if (!CommonConfig.UNBOUNDED_ENERGY_ENABLED.get()) return;
            if (wearer.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullVoidSet(wearer)) return;
            if (!(wearer.m_9236_() instanceof ServerLevel level)) return;

            long currentTick = level.m_46467_();
            if (currentTick % TICK_INTERVAL != 0L) return;

            // Purges once every 1200 ticks. It drops triggers older than 600 ticks, which is
            // longer than either cooldown, blasts more than 100 ticks past their fire tick, and
            // hit stamps older than 1200 ticks.
            if (currentTick % 1200L == 0L) {
                lastTriggerTime.entrySet().removeIf(e -> (currentTick - e.getValue()) > 600L);
                pendingBlasts.entrySet().removeIf(e -> (currentTick - e.getValue()[0]) > 100L);
                lastRiftHitTime.entrySet().removeIf(e -> (currentTick - e.getValue()) > 1200L);
                // The order matters: lastRiftHitTime is pruned just before this step. A charge
                // entry is removed only when it is at 0 or below and its hit stamp is already
                // gone.
                riftCharge.entrySet().removeIf(e -> {
                    if (e.getValue() <= 0f && !lastRiftHitTime.containsKey(e.getKey())) return true;
                    return false;
                });
            }

            float charge = getCharge(wearer.m_20148_());
            // Example: at 15 charge or more, a wearer who triggered at tick 1000 may trigger again
            // from tick 1160, the next multiple of 20 that is at least 150 ticks later. Below 15
            // charge, the next trigger is at tick 1300.
            int cooldown = (charge >= 15.0f) ? 150 : TRIGGER_COOLDOWN_TICKS;

            Long lastTrigger = lastTriggerTime.get(wearer.m_20148_());
            if (lastTrigger != null && (currentTick - lastTrigger) < cooldown) return;

            AABB auraArea = wearer.m_20191_().m_82400_(AURA_RADIUS);
            // The filter keeps living non-allies other than the wearer. Mobs qualify if they
            // implement Enemy or if their m_5448_ is the wearer. Players qualify only when either
            // side's m_21188_ points at the other. Any other entity is excluded.
            List<LivingEntity> targets = level.m_6443_(LivingEntity.class, auraArea,
                    entity -> {
                        if (!entity.m_6084_() || entity == wearer) return false;
                        if (isAlly(entity, wearer)) return false;
                        if (entity instanceof Mob mob) {
                            if (mob instanceof Enemy) return true;
                            if (mob.m_5448_() == wearer) return true;
                            return false;
                        } else if (entity instanceof Player player) {
                            if (wearer.m_21188_() == player) return true;
                            if (player.m_21188_() == wearer) return true;
                            return false;
                        }
                        return false;
                    });

            if (targets.isEmpty()) return;

            // Only the first entity in the returned list is struck, even when several qualify.
            LivingEntity target = targets.get(0);
            // The trigger tick is stored before spawning, so the cooldown counts from this tick.
            lastTriggerTime.put(wearer.m_20148_(), currentTick);

            // Void Vortex spawns at the target's current location and lasts 160 ticks
            double x = target.m_20185_();
            double y = target.m_20186_();
            double z = target.m_20189_();
            float rotation = target.m_146908_();

            // The target's coordinates and rotation are captured here, so both the vortex and the
            // later blast appear where the target stood at this moment, even if it moves.
            Void_Vortex_Entity vortex = new ExtendedVoidVortexEntity(level, x, y, z, rotation, wearer, 160);
            level.m_7967_(vortex);

            // Delayed blast: fire tick followed by the encoded position and rotation
            pendingBlasts.put(wearer.m_20148_(), new long[]{
                currentTick + 10L,
                Double.doubleToLongBits(x),
                Double.doubleToLongBits(y),
                Double.doubleToLongBits(z),
                Float.floatToIntBits(rotation)
            });
        }

        /**
         * Each tick this does three things in order: fires any due blast, drains idle charge, then
         * runs performAuraTick. Because the blast is handled first, a blast queued by the aura on
         * this tick waits its full 10 ticks.
         */
        @SubscribeEvent
        public static void onLivingTick(LivingEvent.LivingTickEvent event) {
            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            if (!(entity.m_9236_() instanceof ServerLevel level)) return;

            long currentTick = level.m_46467_();

            long[] pending = pendingBlasts.get(entity.m_20148_());
            // Fires on the first tick at or after the stored fire tick. A blast queued at tick
            // 1000 goes off at tick 1010 or later.
            if (pending != null && currentTick >= pending[0]) {
                // The entry is removed before the alive and config checks. A blast whose wearer
                // has died, or whose ability has been disabled in the meantime, is discarded
                // instead of retried.
                pendingBlasts.remove(entity.m_20148_());
                if (entity.m_6084_() && CommonConfig.UNBOUNDED_ENERGY_ENABLED.get()) {
                    double x = Double.longBitsToDouble(pending[1]);
                    double y = Double.longBitsToDouble(pending[2]);
                    double z = Double.longBitsToDouble(pending[3]);
                    // floatToIntBits stored an int that was widened into the long slot. Casting
                    // back to int keeps the low 32 bits, so intBitsToFloat recovers the exact
                    // rotation.
                    float rotation = Float.intBitsToFloat((int) pending[4]);
                    // Blast damage is 1.25 times the wearer's current attack damage attribute,
                    // read when the blast fires. For example, 8 attack damage gives 10.
                    Abyss_Blast_Portal_Entity blast = new Abyss_Blast_Portal_Entity(level, x, y, z, rotation, 10, (float) entity.m_21133_(Attributes.f_22281_) * 1.25f, 0.02F, entity);
                    level.m_7967_(blast);
                }
            }

            if (ArmorItems.isWearingFullVoidSet(entity) && CommonConfig.UNBOUNDED_ENERGY_ENABLED.get()) {
                UUID id = entity.m_20148_();
                float currentCharge = riftCharge.getOrDefault(id, 0f);
                if (currentCharge > 0f) {
                    Long lastHit = lastRiftHitTime.get(id);
                    // Drains when there has never been a hit, or when more than 200 ticks have
                    // passed since the last one. For example, with the last hit at tick 500, ticks
                    // 701 and later each remove 1 charge, and each new value is synced.
                    if (lastHit == null || (currentTick - lastHit) > CHARGE_DRAIN_DELAY) {
                        float newCharge = Math.max(0f, currentCharge - CHARGE_DRAIN_RATE);
                        riftCharge.put(id, newCharge);
                        syncCharge(entity, newCharge);
                    }
                }
            }

            performAuraTick(entity);
        }

        /**
         * Clears all four maps for the dying entity. A dying ServerPlayer is also sent a zero
         * charge, so the client display resets even though the zero is never stored.
         */
        @SubscribeEvent
        public static void onDeath(LivingDeathEvent event) {
            UUID id = event.getEntity().m_20148_();
            lastTriggerTime.remove(id);
            pendingBlasts.remove(id);
            riftCharge.remove(id);
            lastRiftHitTime.remove(id);

            if (event.getEntity() instanceof ServerPlayer sp) {
                ArmorOfRemnants.NETWORK.send(
                        PacketDistributor.PLAYER.with(() -> sp),
                        new UnboundEnergyChargeSyncPacket(0f)
                );
            }
        }

        /**
         * Tests in order: self, the target's own m_7307_ check, tame ownership three ways, the
         * same non-null team, and summon ownership. The first match returns true. Each check is
         * wrapped, so a throw from one falls through to the next.
         */
        private static boolean isAlly(LivingEntity target, LivingEntity wearer) {
            if (target == null || wearer == null) return false;
            if (target == wearer) return true;

            try { if (target.m_7307_(wearer)) return true; } catch (Throwable ignored) {}

            if (target instanceof TamableAnimal tame) {
                try {
                    if (tame.m_21830_(wearer)) return true;
                    if (wearer.m_20148_().equals(tame.m_21805_())) return true;
                    if (tame.m_269323_() == wearer) return true;
                } catch (Throwable ignored) {}
            }

            try {
                Team tTeam = target.m_5647_();
                Team wTeam = wearer.m_5647_();
                if (tTeam != null && tTeam == wTeam) return true;
            } catch (Throwable ignored) {}

            try {
                // Probing for the class first means that, when it cannot be loaded, the
                // ClassNotFoundException is caught and the summon check is skipped.
                Class.forName("io.redspace.ironsspellbooks.capabilities.magic.SummonManager");
                Entity summonOwner = SummonManager.getOwner(target);
                if (summonOwner == wearer) return true;
            } catch (ClassNotFoundException ignored) {
            }

            return false;
        }
    }

    /* ======================== DIMENSIONAL TOUCH ======================== */
    // Dimensional Touch: Full Void Set — melee hits summon 3 Rift Sigils around the
    // target. At 24+ charge two more sigils flank it further out.

    public static class DimensionalTouchAbility {
        /**
         * An attacker–target pair used as a map key. Record equality compares both UUIDs, so each
         * pairing is tracked separately.
         */
        private record EntityPair(UUID attacker, UUID target) {}
        private static final Map<EntityPair, Long> lastTriggerTick = new HashMap<>();

        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event) {
            if (!CommonConfig.DIMENSIONAL_TOUCH_ENABLED.get()) return;
            if (event.getEntity().m_9236_().m_5776_()) return;
            // Only the two damage types tested here count as qualifying hits. Any other source
            // returns at once.
            if (!event.getSource().m_276093_(DamageTypes.f_268464_)
                    && !event.getSource().m_276093_(DamageTypes.f_268566_)) return;

            Entity rawSource = event.getSource().m_7639_();
            if (!(rawSource instanceof LivingEntity attacker)) return;

            LivingEntity target = event.getEntity();
            // Self-damage never spawns sigils.
            if (target == attacker) return;

            if (!ArmorItems.isWearingFullVoidSet(attacker)) return;
            if (!(attacker.m_9236_() instanceof ServerLevel level)) return;

            long currentTick = level.m_46467_();
            // Every 400 ticks, pairs not seen in the last 100 ticks are dropped, so the map holds
            // only recent pairings.
            if (currentTick % 400L == 0L) {
                long cutoff = currentTick - 100L;
                lastTriggerTick.entrySet().removeIf(e -> e.getValue() < cutoff);
            }

            EntityPair pairKey = new EntityPair(attacker.m_20148_(), target.m_20148_());
            Long lastTick = lastTriggerTick.get(pairKey);
            // A second hurt event for the same attacker and target on the same tick returns here.
            // A hit on the next tick triggers again.
            if (lastTick != null && lastTick == currentTick) return;
            lastTriggerTick.put(pairKey, currentTick);

            // Each sigil is given 0.335 times the attacker's attack damage. For example, 10 attack
            // damage gives 3.35 per sigil.
            float damage = (float)attacker.m_21133_(Attributes.f_22281_) * 0.335F;

            double x = target.m_20185_();
            double y = target.m_20186_() + target.m_20206_() * 0.5;
            double z = target.m_20189_();
            float yRot = target.m_146908_();
            float angle = (float) Math.toRadians(yRot);
            // A unit vector built from the target's yaw, used to offset sigils sideways. At yaw 0
            // it is (1, 0), so sigils sit at x − 1 and x + 1. At yaw 90 it is about (0, −1), so
            // the offset is along z instead.
            double sideX = Math.cos(angle);
            double sideZ = -Math.sin(angle);

            // Three sigils spawn at mid-height of the target: one at the center and two one block
            // to either side, with integer arguments 0, 8 and 12.
            level.m_7967_(new RiftSigilEntity(level, x, y, z, yRot, 0, damage, attacker));
            level.m_7967_(new RiftSigilEntity(level, x - sideX, y, z - sideZ, yRot, 8, damage, attacker));
            level.m_7967_(new RiftSigilEntity(level, x + sideX, y, z + sideZ, yRot, 12, damage, attacker));

            // At 24 charge or more, two extra sigils spawn 1.5 blocks out on each side, both with
            // argument 16.
            if (UnboundedEnergyAbility.getCharge(attacker.m_20148_()) >= 24.0f) {
                level.m_7967_(new RiftSigilEntity(level, x - sideX * 1.5, y, z - sideZ * 1.5, yRot, 16, damage, attacker));
                level.m_7967_(new RiftSigilEntity(level, x + sideX * 1.5, y, z + sideZ * 1.5, yRot, 16, damage, attacker));
            }
        }
    }

    /* ======================== AQUA BLESSING ======================== */
    // Aqua Blessing: Full Sovereign Set — grants Conduit Power and, on lethal damage,
    // cancels the hit and restores 75% health with a 60s cooldown.

    public static class AquaBlessingAbility {
        /**
         * Refreshes the effect every 200 ticks of the entity's f_19797_ counter with a 220-tick
         * duration. The 20-tick overlap keeps the effect from lapsing between refreshes.
         */
        @SubscribeEvent
        public static void AquaBlessingConduitPower(LivingEvent.LivingTickEvent event) {
            if (!CommonConfig.AQUA_BLESSING_ENABLED.get()) return;
            LivingEntity entity = event.getEntity();
            if (ArmorItems.isWearingFullSovereignSet(entity) && entity.f_19797_ % 200 == 0) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19592_, 220, 0, true, false));
            }
        }

        /**
         * LOW priority makes this run after normal-priority hurt handlers, such as the Soul
         * Metallurgy halving, so the lethal check sees their adjusted amount.
         */
        @SubscribeEvent(priority = EventPriority.LOW)
        public static void AquaBlessingRessurection(LivingHurtEvent event) {
            if (!CommonConfig.AQUA_BLESSING_ENABLED.get()) return;
            LivingEntity entity = event.getEntity();
            if (!ArmorItems.isWearingFullSovereignSet(entity)) return;

            float damage = event.getAmount();
            float currentHealth = entity.m_21223_();
            // The hit counts as lethal when its hurt-stage amount is at least current health. For
            // example, 18 damage at 18 HP triggers, while 17.9 does not.
            if (damage < currentHealth) return;

            // The cooldown tick is kept in the entity's persistent data, under a sub-compound of
            // its own.
            CompoundTag data = entity.getPersistentData();
            CompoundTag tag = data.m_128469_("armor_of_remnants");
            long lastTrigger = tag.m_128454_("aqua_blessing_cd");
            long time = entity.m_9236_().m_46467_();

            // 1200 ticks is 60 seconds. A save at tick 5000 blocks another save until tick 6200.
            if (time - lastTrigger < 1200L) return;

            // Cancelling drops the whole hit. Health is then set directly to 75% of max rather
            // than healed, so 40 max HP becomes 30 HP.
            event.setCanceled(true);
            entity.m_21153_(entity.m_21233_() * 0.75f);
            entity.m_5496_(SoundEvents.f_12513_, 4.0f, 1.0f);

            tag.m_128356_("aqua_blessing_cd", time);
            // The sub-compound is written back under its key, so the updated cooldown is stored in
            // the persistent data.
            data.m_128365_("armor_of_remnants", tag);
        }
    }

    /* ======================== SECRETS OF ATLANTIS ======================== */
    // Secrets of Atlantis: Full Sovereign Set — heals 10% of max HP every second and
    // has a 40% chance to ignore incoming damage, healing half of it instead.

    public static class SecretsOfAtlantis {

        // Cache of entities wearing the full set - updated on equipment change, login, respawn and dimension change
        private static final Set<UUID> WEARING_FULL_SET = ConcurrentHashMap.newKeySet();

        // Configuration
        private static final float HEAL_PERCENT_PER_SECOND = 0.10f; // 10% every second
        private static final long HEAL_INTERVAL_TICKS = 20; // Every 1 second (20 ticks)

        // Rate limiting for healing
        private static final Map<UUID, Long> lastHealTick = new ConcurrentHashMap<>();

        /**
         * Update cache when equipment changes
         */
        @SubscribeEvent
        public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
            if (!CommonConfig.SECRETS_OF_ATLANTIS_ENABLED.get()) return;
            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;

            // The set state is re-read after every change, so taking off any one piece drops the
            // entity from the cache and putting on the last piece adds it.
            boolean hasFullSet = ArmorItems.isWearingFullSovereignSet(entity);
            UUID id = entity.m_20148_();

            if (hasFullSet) {
                WEARING_FULL_SET.add(id);
            } else {
                WEARING_FULL_SET.remove(id);
            }
        }

        /**
         * Tick logic - Only runs for entities wearing the full Sovereign set
         */
        @SubscribeEvent
        public static void onLivingTick(LivingEvent.LivingTickEvent event) {
            if (!CommonConfig.SECRETS_OF_ATLANTIS_ENABLED.get()) return;
            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;

            UUID id = entity.m_20148_();

            // The tick handler trusts the cache without re-checking armor. The cache is only
            // filled by equipment change, login, respawn and dimension change events.
            if (!WEARING_FULL_SET.contains(id)) return;

            // Handle healing rate limiting
            long tick = entity.m_9236_().m_46467_();
            // An entity with no entry defaults to 0, so it heals on its first cached tick once the
            // world time is at least 20.
            long last = lastHealTick.getOrDefault(id, 0L);
            // Heals when 20 or more ticks have passed since the last heal. With 20 max health that
            // is 2 HP per second.
            if (tick - last >= HEAL_INTERVAL_TICKS) {
                float maxHealth = entity.m_21233_();
                float healAmount = maxHealth * HEAL_PERCENT_PER_SECOND;
                entity.m_5634_(healAmount);
                
                // Update last healing time
                lastHealTick.put(id, tick);
            }
        }

        /**
         * Player joins - Initial cache population
         */
        @SubscribeEvent
        public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
            // Login, respawn and dimension change only add to the cache, never remove. Removal
            // comes from equipment changes and from leaving the level.
            if (!CommonConfig.SECRETS_OF_ATLANTIS_ENABLED.get()) return;
            LivingEntity player = event.getEntity();
            if (ArmorItems.isWearingFullSovereignSet(player)) {
                WEARING_FULL_SET.add(player.m_20148_());
            }
        }

        /**
         * Player respawns - Re-cache
         */
        @SubscribeEvent
        public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
            if (!CommonConfig.SECRETS_OF_ATLANTIS_ENABLED.get()) return;
            LivingEntity player = event.getEntity();
            if (ArmorItems.isWearingFullSovereignSet(player)) {
                WEARING_FULL_SET.add(player.m_20148_());
            }
        }

        /**
         * Player changes dimension - Re-cache
         */
        @SubscribeEvent
        public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
            if (!CommonConfig.SECRETS_OF_ATLANTIS_ENABLED.get()) return;
            LivingEntity player = event.getEntity();
            if (ArmorItems.isWearingFullSovereignSet(player)) {
                WEARING_FULL_SET.add(player.m_20148_());
            }
        }

        /**
         * Entity leaves the level - Clear cache
         */
        @SubscribeEvent
        public static void onEntityLeave(EntityLeaveLevelEvent event) {
            // Drops both the cache entry and the heal timestamp for any living entity leaving a
            // level, whatever its armor.
            if (event.getEntity() instanceof LivingEntity living) {
                UUID id = living.m_20148_();
                WEARING_FULL_SET.remove(id);
                lastHealTick.remove(id); // Clean up healing tracking
            }
        }

        /**
         * Ignore Damage & Heal
         */
        @SubscribeEvent
        public static void ignoreDamageAndHeal(LivingDamageEvent event) {
            // Runs at the damage stage, so the amount seen here is what would actually be dealt
            // after earlier reductions.
            if (!CommonConfig.SECRETS_OF_ATLANTIS_ENABLED.get()) return;
            LivingEntity wearer = event.getEntity();
            if (!ArmorItems.isWearingFullSovereignSet(wearer)) return;

            if (!(wearer.m_9236_() instanceof ServerLevel level)) return;

            // Half of the ignored damage is converted to healing
            double damage = event.getAmount();
            // Example: a 12-damage hit that passes the roll is cancelled and heals 6. When the
            // roll fails, the computed heal is discarded and the hit lands normally.
            double healAmount = damage * 0.5;

            // 40% chance to ignore the hit
            if (level.f_46441_.m_188501_() >= 0.40) return;

            // Cancelling the damage event means nothing is taken from health for this hit.
            event.setCanceled(true);
            wearer.m_5634_((float)healAmount);
        }
    }

    /* ======================== LIQUID PLASMA ======================== */
    // Liquid Plasma: Full Sovereign Set — melee attacks strike the target with a lightning
    // burst dealing a share of the attacker's attack damage as true damage.
    // Players deal 80%, mobs 0.5%.

    public static class LiquidPlasma {
        /**
         * A pair key with its own map, so Liquid Plasma tracks repeat triggers apart from the
         * other abilities.
         */
        private record EntityPair(UUID attacker, UUID target) {}
        private static final Map<EntityPair, Long> lastTriggerTick = new HashMap<>();

        @SubscribeEvent
        public static void onLiquidPlasmaStrike(LivingHurtEvent event) {
            if (!CommonConfig.LIQUID_PLASMA_ENABLED.get()) return;

            DamageSource source = event.getSource();
            if (!(source.m_7639_() instanceof LivingEntity attacker)) return;
            // Only hits whose source is a living entity and whose damage type is one of the two
            // listed can trigger.
            if (!source.m_276093_(DamageTypes.f_268464_) && !source.m_276093_(DamageTypes.f_268566_)) return;
            if (!ArmorItems.isWearingFullSovereignSet(attacker)) return;

            LivingEntity target = event.getEntity();
            if (!target.m_6084_() || target == attacker) return;

            if (!(target.m_9236_() instanceof ServerLevel level)) return;

            long currentTick = level.m_46467_();

            // Every 1200 ticks, pairs not seen in the last 100 ticks are removed.
            if (currentTick % 1200L == 0L) {
                long cutoff = currentTick - 100L;
                lastTriggerTick.entrySet().removeIf(e -> e.getValue() < cutoff);
            }

            EntityPair pairKey = new EntityPair(attacker.m_20148_(), target.m_20148_());
            Long lastTick = lastTriggerTick.get(pairKey);
            // The pair is marked before the extra damage is dealt below. Any further hurt event
            // for the same pair on this tick returns here.
            if (lastTick != null && lastTick == currentTick) return;
            lastTriggerTick.put(pairKey, currentTick);

            double attackDamage = attacker.m_21133_(Attributes.f_22281_);
            // Example: with 10 attack damage, a player deals 8 true damage and a mob deals 0.05.
            double multiplier = (attacker instanceof Player) ? 0.80 : 0.005;
            float trueDamage = (float) (attackDamage * multiplier);

            // Zero or negative attack damage produces no effect, sound or extra hit.
            if (trueDamage <= 0) return;

            // Lightning burst visual above the target
            level.m_8767_(ModParticle.LIGHTNING_EXPLODE.get(), target.m_20185_(), target.m_20186_() + target.m_20206_() + 0.2, target.m_20189_(), 1, 0, 0, 0, 0);
            target.m_5496_(ModSounds.EMP_ACTIVATED.get(), 2.0F, 1.0F);

            // The source is built from the registry entry for the TRUE_DAMAGE type, with the
            // attacker as its entity. The strike is therefore credited to the attacker.
            DamageSource trueDamageSource = new DamageSource(
                level.m_9598_().m_175515_(Registries.f_268580_)
                    .m_246971_(CatalyticDamageTypes.TRUE_DAMAGE),
                attacker
            );
            target.m_6469_(trueDamageSource, trueDamage);
        }
    }

    /* ======================== SOUL METALLURGY ======================== */
    // Soul Metallurgy: Full Eldritch King Set — 50% damage reduction; hitters deal only
    // 25% damage for 4s. On kill: grants absorption, dispels all negative effects and
    // plays a soul sound. Certain debuffs are removed one tick after application.

    public static class SoulMetallurgy {
        // Track attackers that are under the attack nerf
        private static final Map<UUID, ScheduledFuture<?>> nerfTimers = new ConcurrentHashMap<>();
        private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

        /**
         * Halves every hurt-stage hit on a wearer. If the source is a living entity, that attacker
         * is also nerfed for 4 seconds.
         */
        @SubscribeEvent
        public static void applyDamageReduction(LivingHurtEvent event) {
            if (!CommonConfig.SOUL_METALLURGY_ENABLED.get()) return;
            LivingEntity wearer = event.getEntity();
            if (!ArmorItems.isWearingFullEldritchKingSet(wearer)) return;

            event.setAmount(event.getAmount() * 0.5F);

            if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
                applyAttackNerf(attacker);
            }
        }

        /**
         * Cuts all hurt-stage damage dealt by a nerfed attacker to a quarter, against any target
         * and whatever it wears. When a nerfed attacker hits a wearer, both multipliers apply in
         * either order, so 20 becomes 2.5.
         */
        @SubscribeEvent
        public static void onNerfedAttackerDamage(LivingHurtEvent event) {
            if (!CommonConfig.SOUL_METALLURGY_ENABLED.get()) return;
            if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
                // Membership in nerfTimers is the only marker of an active nerf. The entry
                // disappears when its own timer fires.
                if (!nerfTimers.containsKey(attacker.m_20148_())) return;
                event.setAmount(event.getAmount() * 0.25F);
            }
        }

        /**
         * Starts or restarts the 4-second nerf for this attacker. Each new hit on a wearer pushes
         * the expiry back to 4 seconds from now.
         */
        private static void applyAttackNerf(LivingEntity attacker) {
            // Cancel existing timer
            ScheduledFuture<?> existing = nerfTimers.get(attacker.m_20148_());
            if (existing != null) {
                // cancel(false) stops a pending removal without interrupting one that is already
                // running.
                existing.cancel(false);
            }

            // Create new timer to remove nerf after 4 seconds; it removes only its own entry
            ScheduledFuture<?>[] future = new ScheduledFuture<?>[1];
            // The one-element array lets the lambda refer to its own future, which is only known
            // after schedule returns. The delay is counted in real seconds on the executor thread,
            // not in server ticks.
            future[0] = scheduler.schedule(() -> {
                // The two-argument remove deletes the entry only while it still maps to this
                // future. A stale timer therefore cannot end a nerf that a newer hit has renewed.
                nerfTimers.remove(attacker.m_20148_(), future[0]);
            }, 4L, TimeUnit.SECONDS);
            // The new future replaces any earlier one, so the map always holds the latest timer
            // for the attacker.
            nerfTimers.put(attacker.m_20148_(), future[0]);
        }

        /**
         * Only a Player killer wearing the full set benefits. The gained absorption is capped so
         * that total absorption never exceeds max health. The effect list is copied with toList
         * before removal so the collection is not changed while it is being streamed.
         */
        @SubscribeEvent
        public static void onKill(LivingDeathEvent event) {
            if (!CommonConfig.SOUL_METALLURGY_ENABLED.get()) return;
            if (event.getSource().m_7639_() instanceof Player player) {
                if (!ArmorItems.isWearingFullEldritchKingSet(player)) return;

                // Gain absorption equal to 5% of max health, capped at max health
                float maxAbsorption = player.m_21233_();
                float currentAbsorption = player.m_6103_();
                if (currentAbsorption < maxAbsorption) {
                    // Example: with 40 max health and 39 absorption, the gain is min(2, 1) = 1. At
                    // 40 absorption or more, nothing is added.
                    float absorptionGain = Math.min(player.m_21233_() * 0.05f, maxAbsorption - currentAbsorption);
                    player.m_7911_(currentAbsorption + absorptionGain);
                }

                // Dispel all negative effects when killing an enemy
                player.m_21220_().stream()
                        .filter(e -> !e.m_19544_().m_19486_())
                        .map(MobEffectInstance::m_19544_)
                        .toList()
                        .forEach(player::m_21195_);

                // Play soul sound effect
                player.m_9236_().m_5594_(null, player.m_20183_(), RemnantsSoundRegistry.SOUL_CAPTURE.get(), SoundSource.PLAYERS, 0.75F, 1F);
            }
        }

        /**
         * Watches effects as they are added to a wearing player and queues removal of the three
         * listed ones.
         */
        @SubscribeEvent
        public static void onEffectAdded(MobEffectEvent.Added event) {
            if (!CommonConfig.SOUL_METALLURGY_ENABLED.get()) return;
            if (event.getEntity() instanceof Player player) {
                if (!ArmorItems.isWearingFullEldritchKingSet(player)) return;

                if (player.m_9236_().m_5776_()) return;

                MobEffect effect = event.getEffectInstance().m_19544_();
                // Check if it's a negative effect that should be removed
                if (effect == MobEffects.f_216964_ ||
                    effect == MobEffects.f_19610_ ||
                    effect == MobEffects.f_19613_) {

                    // Removed on the next server tick, after the effect has been applied
                    if (player.m_9236_() instanceof ServerLevel serverLevel) {
                        // The task is scheduled for the server's current tick number plus 1. The
                        // player and the effect are captured in the lambda and removed from that
                        // player when the task runs.
                        serverLevel.m_7654_().m_6937_(new TickTask(
                            serverLevel.m_7654_().m_129921_() + 1, () -> {
                                player.m_21195_(effect);
                            }
                        ));
                    }
                }
            }
        }

    }

    /* ======================== SOUL MELD ======================== */
    // Soul Meld: Full Eldritch King Set — dual-entity ability:
    //   - Aura pulse every 13 ticks: true damage to nearby enemies, healing the wearer on hit
    //   - Regen pulse every 10 ticks below 60% HP: heal scaled by missing health (<40% HP: 2-4x)
    // Both are wearer-centric: auras follow the wearer, only target enemies + wearer-targeters.

    public static class SoulMeld {
        /**
         * A 6-block growth of the wearer's bounding box defines the aura area, the same size as
         * the Unbounded Energy aura.
         */
        private static final int AURA_RADIUS = 6;
        /**
         * 13 and 10 share no factor, so the aura and regen pulses coincide only on ticks that are
         * multiples of 130.
         */
        private static final int TICK_INTERVAL = 13;
        private static final int REGEN_TICK_INTERVAL = 10;
        // Vitality: heals when HP < 60%, scales with missing health
        private static final float REGEN_HP_THRESHOLD = 0.6f;
        /**
         * The largest base heal is 20% of max HP, reached as current health approaches 0, before
         * the low-health boost.
         */
        private static final float REGEN_BASE_PERCENT = 0.20f;
        // Below 40% HP: 2-4x heal
        private static final float REGEN_BOOST_THRESHOLD = 0.4f;

        /**
         * On aura ticks, deals flat true damage to every qualifying entity in range. The wearer
         * then heals once, however many targets were hit.
         */
        public static void performAuraTick(LivingEntity wearer) {
            if (!CommonConfig.SOUL_MELD_ENABLED.get()) return;
            if (!ArmorItems.isWearingFullEldritchKingSet(wearer)) return;

            long nowTick = wearer.m_9236_().m_46467_();
            // Runs only on ticks that are multiples of 13, counted from world time rather than
            // from the entity's own age.
            if (nowTick % TICK_INTERVAL != 0) return;

            AABB auraArea = wearer.m_20191_().m_82400_(AURA_RADIUS);

            // Uses the same target rules as the Unbounded Energy aura, but every match is damaged
            // rather than only the first.
            List<LivingEntity> targets = wearer.m_9236_().m_6443_(LivingEntity.class, auraArea,
                    entity -> {
                        if (!entity.m_6084_() || entity == wearer) return false;
                        if (isAlly(entity, wearer)) return false;

                        if (entity instanceof Mob mob) {
                            if (mob instanceof Enemy) return true;
                            if (mob.m_5448_() == wearer) return true;
                            return false;
                        } else if (entity instanceof Player player) {
                            if (wearer.m_21188_() == player) return true;
                            if (player.m_21188_() == wearer) return true;
                            return false;
                        }
                        return false;
                    });

            // With no targets, no damage source is built and there is no heal.
            if (targets.isEmpty()) return;

            // One source from the level's damage sources is shared by all targets in this pulse.
            DamageSource auraSource = wearer.m_9236_().m_269111_().m_269079_(CatalyticDamageTypes.TRUE_DAMAGE);
            boolean damagedAny = false;

            for (LivingEntity target : targets) {
                // Credit the wearer as the last attacking player
                if (wearer instanceof Player player) {
                    target.m_6598_(player);
                }
                // Damage: 3% max HP, minimum 5, flat value (no magic damage bonus)
                float damageAmount = Math.max(target.m_21233_() * 0.03f, 5f);
                // Example: a target with 100 max HP takes max(3, 5) = 5, and one with 300 takes 9.
                // Only a hurt call that reports success counts toward the heal and the effects.
                if (target.m_6469_(auraSource, damageAmount)) {
                    damagedAny = true;

                    // Visual feedback on hit (server-side, via level)
                    if (wearer.m_9236_() instanceof ServerLevel serverLevel) {
                        double px = target.m_20185_();
                        double py = target.m_20186_() + target.m_20206_() * 0.6;
                        double pz = target.m_20189_();
                        serverLevel.m_8767_(ParticleTypes.f_123746_, px, py, pz,
                                4, 0.2, 0.2, 0.2, 0.01);
                        serverLevel.m_5594_(null, target.m_20183_(),
                                SoundRegistry.RAY_OF_SIPHONING.get(),
                                SoundSource.PLAYERS, 4.0f, 1.0f);
                    }
                }
            }

            // Heal 5% max HP on successful hit
            if (damagedAny) {
                // Heals 5% of max HP once per pulse. A 20-HP wearer regains 1 HP whether it hit
                // one target or several.
                wearer.m_5634_(wearer.m_21233_() * 0.05f);
            }
        }

        /**
         * Vitality: heals the wearer while below 60% HP, scaled by the health deficit.
         * Below 40% HP the heal is multiplied by 2x up to 4x. At least 1 HP per regen tick.
         */
        public static void performRegenTick(LivingEntity wearer) {
            // Runs on ticks that are multiples of 10, and only while health is below 60% of max.
            if (!CommonConfig.SOUL_MELD_ENABLED.get()) return;
            if (!ArmorItems.isWearingFullEldritchKingSet(wearer)) return;

            long nowTick = wearer.m_9236_().m_46467_();
            if (nowTick % REGEN_TICK_INTERVAL != 0) return;

            float maxHp = wearer.m_21233_();
            float currentHp = wearer.m_21223_();
            float thresholdHp = maxHp * REGEN_HP_THRESHOLD;

            if (currentHp >= thresholdHp) return;

            // Deficit ranges from 0.0 (at 60% HP) to 1.0 (at 0% HP)
            float deficit = (thresholdHp - currentHp) / thresholdHp;
            // Example with 20 max HP at 6 HP: the threshold is 12, the deficit (12 − 6) / 12 =
            // 0.5, and the heal is 20 × 0.2 × 0.5 = 2.
            float healAmount = maxHp * REGEN_BASE_PERCENT * deficit;

            // Below 40% HP: 2-4x heal
            float hpPercent = currentHp / maxHp;
            // Continuing the example: 6 of 20 is 0.3, below 0.4, so boostT = 0.25 and the
            // multiplier is 2.5, giving a 5-HP heal.
            if (hpPercent < REGEN_BOOST_THRESHOLD) {
                float boostT = 1.0f - (hpPercent / REGEN_BOOST_THRESHOLD);
                float boostMultiplier = 2.0f + boostT * 2.0f; // 2x at 40%, 4x at 0%
                healAmount *= boostMultiplier;
            }

            // The 1-HP floor matters just under the threshold. At 10 of 20 HP, the deficit gives
            // 0.67, with no boost since health is at 50%, so 1 HP is healed.
            wearer.m_5634_(Math.max(healAmount, 1.0f));
        }

        /**
         * The aura runs before regen on the same tick, so on shared ticks a heal from an aura hit
         * is already counted when regen checks health.
         */
        @SubscribeEvent
        public static void onLivingTick(LivingEvent.LivingTickEvent event) {
            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().m_5776_()) return;
            performAuraTick(entity);
            performRegenTick(entity);
        }

        /**
         * Same layered ally test as in UnboundedEnergyAbility. Self, m_7307_, tame ownership, a
         * shared team or summon ownership each count as an ally, and a throw in one check falls
         * through to the next.
         */
        private static boolean isAlly(LivingEntity target, LivingEntity wearer) {
            if (target == null || wearer == null) return false;
            if (target == wearer) return true;

            try { if (target.m_7307_(wearer)) return true; } catch (Throwable ignored) {}

            if (target instanceof TamableAnimal tame) {
                try {
                    if (tame.m_21830_(wearer)) return true;
                    if (wearer.m_20148_().equals(tame.m_21805_())) return true;
                    if (tame.m_269323_() == wearer) return true;
                } catch (Throwable ignored) {}
            }

            try {
                Team tTeam = target.m_5647_();
                Team wTeam = wearer.m_5647_();
                if (tTeam != null && tTeam == wTeam) return true;
            } catch (Throwable ignored) {}

            try {
                Class.forName("io.redspace.ironsspellbooks.capabilities.magic.SummonManager");
                Entity summonOwner = SummonManager.getOwner(target);
                if (summonOwner == wearer) return true;
            } catch (ClassNotFoundException ignored) {
            }

            return false;
        }
    }

    /* ======================== EYES OF THE DARKLORD ======================== */
    // Eyes of the Darklord: Full Eldritch King Set — melee hits summon 2 Eldritch Eyes
    // flanking the target. Also applies a 50% armor reduction on the target
    // for 4 seconds (uses UUID-based attribute modifier with scheduled removal).

    public static class EyesOfDarklord {
        /**
         * A fixed modifier UUID means every application targets the same modifier slot on the
         * target's armor attribute, so the nerf can be removed by id.
         */
        private static final UUID ARMOR_NERF_UUID = UUID.fromString("c9f3e2a1-7b45-4d19-ae82-3f0d6c5b2e34");
        private static final String ARMOR_NERF_NAME = "eldritch_king_armor_nerf";
        /**
         * Holds the current removal timer for each target. A target hit again gets a fresh timer
         * that replaces the old one.
         */
        private static final Map<UUID, ScheduledFuture<?>> armorNerfTimers = new ConcurrentHashMap<>();
        private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

        private record EntityPair(UUID attacker, UUID target) {}
        /**
         * Pair keys for deduplicating triggers on the same tick, kept apart from Dimensional Touch
         * and Liquid Plasma.
         */
        private static final Map<EntityPair, Long> lastTriggerTick = new HashMap<>();

        /**
         * On a qualifying melee hit, applies the armor nerf and spawns two eyes beside the target.
         * Each attacker–target pair triggers at most once per tick.
         */
        @SubscribeEvent
        public static void onEldritchStrike(LivingHurtEvent event) {
            if (!CommonConfig.EYES_OF_DARKLORD_ENABLED.get()) return;

            DamageSource source = event.getSource();
            if (!(source.m_7639_() instanceof LivingEntity attacker)) return;
            if (!source.m_276093_(DamageTypes.f_268464_) && !source.m_276093_(DamageTypes.f_268566_)) return;
            if (!ArmorItems.isWearingFullEldritchKingSet(attacker)) return;

            LivingEntity target = event.getEntity();
            if (!target.m_6084_() || target == attacker) return;

            if (!(target.m_9236_() instanceof ServerLevel level)) return;

            long currentTick = level.m_46467_();

            // Every 400 ticks, pairs not seen in the last 100 ticks are pruned.
            if (currentTick % 400L == 0L) {
                long cutoff = currentTick - 100L;
                lastTriggerTick.entrySet().removeIf(e -> e.getValue() < cutoff);
            }

            EntityPair pairKey = new EntityPair(attacker.m_20148_(), target.m_20148_());
            Long lastTick = lastTriggerTick.get(pairKey);
            // Marking the pair before the nerf and spawns means a repeat hurt event for the pair
            // on this tick does nothing more.
            if (lastTick != null && lastTick == currentTick) return;
            lastTriggerTick.put(pairKey, currentTick);

            // Apply 50% armor nerf for 4 seconds
            applyArmorNerf(target);

            // Spawn 2 Eldritch Eyes flanking the target
            double yaw = Math.toRadians(target.m_146908_());
            // The eyes sit at the target's mid-height, one block to each side along the same
            // yaw-based sideways vector that Dimensional Touch uses.
            double tx = target.m_20185_();
            double ty = target.m_20186_() + target.m_20206_() * 0.5;
            double tz = target.m_20189_();

            double sideX = Math.cos(yaw);
            double sideZ = -Math.sin(yaw);

            // The eyes take integer arguments 0 and 8, and both are given a fixed rotation of 0
            // rather than the target's yaw.
            EldritchEyeEntity eye1 = new EldritchEyeEntity(level, tx - sideX, ty, tz - sideZ, 0.0F, 0, attacker);
            level.m_7967_(eye1);

            EldritchEyeEntity eye2 = new EldritchEyeEntity(level, tx + sideX, ty, tz + sideZ, 0.0F, 8, attacker);
            level.m_7967_(eye2);
        }

        /**
         * Applies or refreshes a multiply-total modifier of −0.5 on armor, so 20 armor becomes 10.
         * It then restarts the 4-second removal timer.
         */
        private static void applyArmorNerf(LivingEntity target) {
            AttributeInstance armorAttr = target.m_21051_(Attributes.f_22284_);
            if (armorAttr == null) return;

            // Remove existing nerf if present
            armorAttr.m_22120_(ARMOR_NERF_UUID);

            // Apply 50% armor reduction (multiply by 0.5)
            AttributeModifier modifier =
                new AttributeModifier(
                    ARMOR_NERF_UUID,
                    ARMOR_NERF_NAME,
                    -0.5,
                    AttributeModifier.Operation.MULTIPLY_TOTAL
                );
            // The old modifier under this UUID was removed first, so a re-hit replaces the nerf
            // instead of stacking or colliding with the existing one.
            armorAttr.m_22118_(modifier);

            // Cancel existing timer
            ScheduledFuture<?> existing = armorNerfTimers.get(target.m_20148_());
            // cancel(false) stops the older timer if it has not started. The two-argument remove
            // below also guards against one that is already running.
            if (existing != null) {
                existing.cancel(false);
            }

            // Create new timer to remove nerf after 4 seconds, on the server thread; only the
            // timer still stored for the target removes it
            ServerLevel level = (ServerLevel) target.m_9236_();
            // The cast relies on onEldritchStrike having already matched the target's level as a
            // ServerLevel before calling.
            ScheduledFuture<?>[] future = new ScheduledFuture<?>[1];
            // The scheduled task only hands work to the server executor, so the attribute change
            // happens on the server thread. The removal runs only if this future is still the
            // stored timer.
            future[0] = scheduler.schedule(() -> level.m_7654_().execute(() -> {
                if (armorNerfTimers.remove(target.m_20148_(), future[0])) removeArmorNerf(target);
            }), 4L, TimeUnit.SECONDS);
            armorNerfTimers.put(target.m_20148_(), future[0]);
        }

        /**
         * Finds the armor attribute again at removal time and drops the modifier by its fixed
         * UUID, if the attribute exists.
         */
        private static void removeArmorNerf(LivingEntity target) {
            AttributeInstance armorAttr = target.m_21051_(Attributes.f_22284_);
            if (armorAttr != null) {
                armorAttr.m_22120_(ARMOR_NERF_UUID);
            }
        }
    }
}
