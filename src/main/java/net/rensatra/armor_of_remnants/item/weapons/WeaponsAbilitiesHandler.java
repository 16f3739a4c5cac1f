/*
 * Adds on-hit abilities to four weapons by handling Forge attack and hurt events. Each nested
 * handler reads the entity behind the damage source, checks the item it holds and, for on-hit
 * abilities, one of two DamageTypes, then applies its effect. Flame Rose stacks Sundering and
 * launches three fireballs; Star Crusher, Sol Incandescence and the Draconic Sword cast
 * SpellRegistry spells, and the last two also multiply some spell-school damage. Each timed
 * ability keeps its own static map from attacker UUID to the tick of its last use, so cooldowns
 * follow the wielder across targets. Only the Flame Rose map is ever pruned.
 */
package net.rensatra.armor_of_remnants.item.weapons;

import dev.shadowsoffire.attributeslib.api.ALObjects;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.rensatra.armor_of_remnants.entity.ExtendedIgnisAbyssFireballEntity;
import net.rensatra.armor_of_remnants.registries.AORDamageTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Carries no state itself; all maps and constants belong to the nested handlers, and no handler
 * reads another handler's maps.
 */
@Mod.EventBusSubscriber(modid = "armor_of_remnants")
public class WeaponsAbilitiesHandler {

    /**
     * On each qualifying hit, raises the target's Sundering level; then, at most once per 120
     * ticks per attacker, fires a three-fireball volley at the target.
     */
    public static class FlameRoseEffectHandler {
        private static final int MAX_AMPLIFIER = 4;
        private static final int DURATION_TICKS = 200;
        private static final int FIREBALL_COOLDOWN_TICKS = 120;
        /**
         * Shared by every level and read only on the logical path of onLivingHurt; entries are
         * dropped only by the periodic prune below.
         */
        private static final Map<UUID, Long> lastFireballTime = new HashMap<>();

        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event) {
            // Ends the handler when the target's m_9236_() result reports m_5776_(), before any
            // effect or entity is touched.
            if (event.getEntity().m_9236_().m_5776_()) return;

            // Only damage whose type is DamageTypes.f_268464_ or f_268566_ continues; any other
            // type ends here.
            if (!event.getSource().m_276093_(DamageTypes.f_268464_) && !event.getSource().m_276093_(DamageTypes.f_268566_)) return;

            Entity rawSource = event.getSource().m_7639_();
            // A null or non-living source entity fails the pattern match, so sourceless damage
            // never triggers the weapon.
            if (!(rawSource instanceof LivingEntity attacker)) return;

            LivingEntity target = event.getEntity();
            // Hitting yourself with your own weapon would stack Sundering on the wielder, so that
            // case is skipped.
            if (target == attacker) return;

            ItemStack mainHand = attacker.m_6844_(EquipmentSlot.MAINHAND);
            // Both checks must pass: the main-hand stack is rejected when m_41619_() is true or
            // when m_150930_ does not match FLAME_ROSE.
            if (mainHand.m_41619_() || !mainHand.m_150930_(WeaponItems.FLAME_ROSE.get())) return;

            /* Apply Sundering */
            MobEffect effect = ALObjects.MobEffects.SUNDERING.get();
            MobEffectInstance current = target.m_21124_(effect);
            // The first hit gives amplifier 0; each later hit adds one up to MAX_AMPLIFIER, e.g. 2
            // becomes 3, and 4 stays 4 because min(5, 4) is 4.
            int newAmplifier = (current != null) ? Math.min(current.m_19564_() + 1, MAX_AMPLIFIER) : 0;
            // A new 200-tick instance is applied on every hit, so repeated hits keep the effect
            // alive as well as raising it.
            target.m_7292_(new MobEffectInstance(effect, DURATION_TICKS, newAmplifier, true, true, true));

            /* Barrage of fireballs */
            if (!(attacker.m_9236_() instanceof ServerLevel level)) return;

            long currentTick = level.m_46467_();
            // Pruning runs only when a hit lands exactly on a tick that is a multiple of 1200, and
            // drops entries older than 240 ticks, twice the cooldown, so no live cooldown is lost.
            if (currentTick % 1200L == 0) {
                lastFireballTime.entrySet()
                        .removeIf(entry -> currentTick - entry.getValue() > 240L);
            }

            Long lastTime = lastFireballTime.get(attacker.m_20148_());
            // With a volley at tick 500, hits at ticks 500 to 619 return here and tick 620 fires
            // again, since 620 − 500 = 120 is not below the cooldown.
            if (lastTime != null && currentTick - lastTime < FIREBALL_COOLDOWN_TICKS) return;

            // The time is stored before spawning, so the cooldown starts even if a spawn does not
            // go through.
            lastFireballTime.put(attacker.m_20148_(), currentTick);

            // m_6080_() is taken in degrees and multiplied by π/180 to get radians before the two
            // Mth calls.
            float yawSin = Mth.m_14031_(attacker.m_6080_() * ((float) Math.PI / 180F));
            float yawCos = Mth.m_14089_(attacker.m_6080_() * ((float) Math.PI / 180F));

            /* [x, y, z] offsets for each fireball spawn point, left → center → right */
            double[][] spawnPositions = {
                    { attacker.m_20185_() + yawSin * -1.5, attacker.m_20186_() + 3.0, attacker.m_20189_() + yawCos * -1.5 }, // left
                    { attacker.m_20185_(), attacker.m_20186_() + 3.5, attacker.m_20189_() }, // center
                    { attacker.m_20185_() + yawSin * 1.5, attacker.m_20186_() + 3.0, attacker.m_20189_() + yawCos * 1.5 }  // right
            };

            /* Raise the aim with horizontal distance to compensate for gravity */
            double tx = target.m_20185_() - attacker.m_20185_();
            // Aims at half the target's m_20206_() value above its m_20186_() position, measured
            // from the attacker's own m_20186_().
            double ty = target.m_20186_() + target.m_20206_() * 0.5 - attacker.m_20186_();
            double tz = target.m_20189_() - attacker.m_20189_();
            // Target 6 blocks away on x and 8 on z gives a horizontal distance of 10, so the aim's
            // y component is raised by 3.5.
            float horizontalDist = (float) Math.sqrt((float)(tx * tx + tz * tz)) * 0.35f;

            // Timers: left 30, center 20, right 8
            int[] timers = { 30, 20, 8 };

            // Each index pairs a spawn point with its timer, so spawnPositions and timers must
            // stay the same length and in the same order.
            for (int i = 0; i < 3; i++) {
                ExtendedIgnisAbyssFireballEntity shot = new ExtendedIgnisAbyssFireballEntity(level, attacker);
                // Damage is 1.5 times the attacker's current Attributes.f_22281_ value, read once
                // per fireball at spawn time.
                shot.setCustomDamage((float) attacker.m_21133_(Attributes.f_22281_) * (float) 1.5);
                shot.m_6034_(spawnPositions[i][0], spawnPositions[i][1], spawnPositions[i][2]);
                // The direction comes from the attacker-to-target vector, not from each spawn
                // point, so all three shots travel parallel, passing 0.25f and 3f as the remaining
                // arguments.
                shot.m_6686_(tx, ty + horizontalDist, tz, 0.25f, 3f);
                shot.setUp(timers[i]);
                level.m_7967_(shot);
            }
        }
    }

    /**
     * On a qualifying hit with the Star Crusher, independently rolls to cast Sculk Tentacles and
     * Supernova, each with its own chance and cooldown; both can fire on the same hit.
     */
    public static class StarCrusherEffectHandler {

        private static final int SCULK_TENTACLES_COOLDOWN_TICKS = 600;
        private static final int SUPERNOVA_COOLDOWN_TICKS = 3000;
        private static final float SCULK_TENTACLES_CAST_CHANCE = 0.25f;
        private static final float SUPERNOVA_CAST_CHANCE = 0.25f;
        private static final Map<UUID, Long> lastSculkTentaclesCastTime = new HashMap<>();
        private static final Map<UUID, Long> lastSupernovaCastTime = new HashMap<>();

        @SubscribeEvent
        public static void onEntityAttackCastSpell(LivingAttackEvent event) {
            Entity attackerEntity = event.getSource().m_7639_();
            LivingEntity target = event.getEntity();

            // Listens to LivingAttackEvent, so the check runs when the attack is made, before any
            // hurt-stage handlers.
            if (!event.getSource().m_276093_(DamageTypes.f_268464_) && !event.getSource().m_276093_(DamageTypes.f_268566_)) return;

            if (!(attackerEntity instanceof LivingEntity attacker)) return;

            ItemStack weapon = attacker.m_21205_();

            // Compares the held stack's m_41720_() result with the registered item by reference;
            // any other held item does nothing.
            if (weapon.m_41720_() == WeaponItems.STAR_CRUSHER.get()) {
                Level level = attacker.m_9236_();
                if (level.m_5776_()) return;

                // The cooldown is checked first, so the random roll is drawn only when the spell
                // could actually fire.
                if (isSculkTentaclesOffCooldown(attacker) && attacker.m_217043_().m_188501_() < SCULK_TENTACLES_CAST_CHANCE) {
                    castSculkTentaclesAtTarget(attacker, target, level);
                    // Recorded whether or not the registry held the spell, so a missing spell
                    // still starts the 600-tick cooldown.
                    lastSculkTentaclesCastTime.put(attacker.m_20148_(), level.m_46467_());
                }

                if (isSupernovaOffCooldown(attacker) && attacker.m_217043_().m_188501_() < SUPERNOVA_CAST_CHANCE) {
                    castSupernovaAtTarget(attacker, target, level);
                    lastSupernovaCastTime.put(attacker.m_20148_(), level.m_46467_());
                }
            }
        }

        /**
         * An attacker with no entry has never cast and is off cooldown; otherwise a cast at tick
         * 1000 is blocked through tick 1599 and allowed at 1600.
         */
        private static boolean isSculkTentaclesOffCooldown(LivingEntity caster) {
            Level level = caster.m_9236_();
            Long lastCast = lastSculkTentaclesCastTime.get(caster.m_20148_());

            if (lastCast == null) return true;

            long timeSinceLastCast = level.m_46467_() - lastCast;
            return timeSinceLastCast >= SCULK_TENTACLES_COOLDOWN_TICKS;
        }

        private static boolean isSupernovaOffCooldown(LivingEntity caster) {
            Level level = caster.m_9236_();
            Long lastCast = lastSupernovaCastTime.get(caster.m_20148_());

            if (lastCast == null) return true;

            long timeSinceLastCast = level.m_46467_() - lastCast;
            return timeSinceLastCast >= SUPERNOVA_COOLDOWN_TICKS;
        }

        private static void castSculkTentaclesAtTarget(LivingEntity caster, LivingEntity target, Level level) {
            // A null lookup means no such spell is registered, and the cast is silently skipped.
            AbstractSpell spell = SpellRegistry.getSpell(new ResourceLocation("irons_spellbooks", "sculk_tentacles"));
            if (spell != null) {
                int spellLevel = 1;
                CastSource castSource = CastSource.SWORD;
                // Players cast with their own stored MagicData; other attackers get a fresh
                // MagicData for each cast.
                MagicData magicData = (caster instanceof Player player)
                        ? MagicData.getPlayerMagicData(player)
                        : new MagicData();

                // The target is passed as cast data only on a ServerLevel; elsewhere the spell
                // gets no target.
                if (level instanceof ServerLevel serverLevel) {
                    magicData.setAdditionalCastData(new TargetEntityCastData(target));
                }

                spell.onCast(level, spellLevel, caster, castSource, magicData);
            }
        }

        private static void castSupernovaAtTarget(LivingEntity caster, LivingEntity target, Level level) {
            // Supernova is cast at level 1 with no target data, unlike the tentacles, so only the
            // caster and level inform it.
            AbstractSpell spell = SpellRegistry.getSpell(new ResourceLocation("traveloptics", "supernova"));
            if (spell != null) {
                int spellLevel = 1;
                CastSource castSource = CastSource.SWORD;
                MagicData magicData = (caster instanceof Player player)
                        ? MagicData.getPlayerMagicData(player)
                        : new MagicData();

                spell.onCast(level, spellLevel, caster, castSource, magicData);
            }
        }

    }

    /**
     * Casts Sunbeam on every qualifying hit outside a 60-tick cooldown, with no random chance, and
     * boosts holy-school damage dealt while holding the weapon.
     */
    public static class SoLIncandescecenceEffectHandler {

        private static final int SUNBEAM_COOLDOWN_TICKS = 60;
        private static final int SPELL_DAMAGE_BOOST_COOLDOWN = 100;
        private static final Map<UUID, Long> lastSoLIncandescecenceTime = new HashMap<>();
        private static final Map<UUID, Long> lastSpellDamageBoostTime = new HashMap<>();

        @SubscribeEvent
        public static void onAttackCastSunbeam(LivingAttackEvent event) {
            Entity attackerEntity = event.getSource().m_7639_();
            LivingEntity target = event.getEntity();

            if (!event.getSource().m_276093_(DamageTypes.f_268464_) && !event.getSource().m_276093_(DamageTypes.f_268566_)) return;

            if (!(attackerEntity instanceof LivingEntity attacker)) return;

            ItemStack weapon = attacker.m_21205_();

            // Only the held item is checked here; a player switching items mid-cooldown keeps the
            // same stored time.
            if (weapon.m_41720_() == WeaponItems.SOL_INCANDESCENCE.get()) {
                Level level = attacker.m_9236_();
                if (level.m_5776_()) return;

                if (isSunbeamOffCooldown(attacker)) {
                    castSunbeamAtTarget(attacker, target, level);
                    lastSoLIncandescecenceTime.put(attacker.m_20148_(), level.m_46467_());
                }
            }
        }

        private static boolean isSunbeamOffCooldown(LivingEntity caster) {
            Level level = caster.m_9236_();
            Long lastCast = lastSoLIncandescecenceTime.get(caster.m_20148_());

            if (lastCast == null) return true;

            long timeSinceLastCast = level.m_46467_() - lastCast;
            return timeSinceLastCast >= SUNBEAM_COOLDOWN_TICKS;
        }

        private static void castSunbeamAtTarget(LivingEntity caster, LivingEntity target, Level level) {
            AbstractSpell spell = SpellRegistry.getSpell(new ResourceLocation("irons_spellbooks", "sunbeam"));
            if (spell != null) {
                // Sunbeam is cast at spell level 10, far above the level-1 casts of the Star
                // Crusher.
                int spellLevel = 10;
                CastSource castSource = CastSource.SWORD;
                MagicData magicData = (caster instanceof Player player)
                        ? MagicData.getPlayerMagicData(player)
                        : new MagicData();

                spell.onCast(level, spellLevel, caster, castSource, magicData);
            }
        }

        /* Store the cooldown globally since it applies to the wielder, not a specific target */
        @SubscribeEvent
        public static void boostHolySpellDamage(LivingHurtEvent event) {
            DamageSource source = event.getSource();
            Entity attackerEntity = source.m_7639_();

            if (!(attackerEntity instanceof LivingEntity caster)) return;

            ItemStack weapon = caster.m_21205_();
            if (weapon.m_41720_() != WeaponItems.SOL_INCANDESCENCE.get()) return;

            // Only damage whose type equals the holy school's damage type is boosted; weapon hits
            // and other schools pass through unchanged.
            if (!source.m_276093_(SchoolRegistry.HOLY.get().getDamageType())) return;

            UUID id = caster.m_20148_();
            long currentTick = caster.m_9236_().m_46467_();

            Long lastBoost = lastSpellDamageBoostTime.get(id);
            // This hurt handler makes no m_5776_ check, so the cooldown is read from whichever
            // level the caster is in.
            if (lastBoost != null && currentTick - lastBoost < SPELL_DAMAGE_BOOST_COOLDOWN) return;

            lastSpellDamageBoostTime.put(id, currentTick);
            // One boosted hit per 100 ticks: 8 damage becomes 12, and further holy hits inside the
            // window keep their normal amount.
            event.setAmount(event.getAmount() * 1.5f);
        }

    }

    /**
     * Mirrors the Sol Incandescence handler with a lightning bolt cast and a boost for lightning,
     * eldritch and eldritch-lightning damage, using its own maps so the two weapons never share
     * cooldowns.
     */
    public static class DraconicSwordEffectHandler {

        private static final int CHAIN_LIGHTNING_COOLDOWN_TICKS = 60;
        private static final int SPELL_DAMAGE_BOOST_COOLDOWN = 100;
        private static final Map<UUID, Long> lastDraconicSwordTime = new HashMap<>();
        private static final Map<UUID, Long> lastSpellDamageBoostTime = new HashMap<>();

        @SubscribeEvent
        public static void onAttackCastLightningBolt(LivingAttackEvent event) {
            Entity attackerEntity = event.getSource().m_7639_();
            LivingEntity target = event.getEntity();

            if (!event.getSource().m_276093_(DamageTypes.f_268464_) && !event.getSource().m_276093_(DamageTypes.f_268566_)) return;

            if (!(attackerEntity instanceof LivingEntity attacker)) return;

            ItemStack weapon = attacker.m_21205_();

            if (weapon.m_41720_() == WeaponItems.DRACONIC_SWORD.get()) {
                Level level = attacker.m_9236_();
                // Requires a ServerLevel rather than checking m_5776_, and passes it on so the
                // cast and the stored time use the same level.
                if (!(level instanceof ServerLevel serverLevel)) return;
                
                if (isLightningBoltOffCooldown(attacker)) {
                    castLightningBoltAtTarget(attacker, target, serverLevel);
                    lastDraconicSwordTime.put(attacker.m_20148_(), serverLevel.m_46467_());
                }
            }
        }

        private static boolean isLightningBoltOffCooldown(LivingEntity caster) {
            Level level = caster.m_9236_();
            Long lastCast = lastDraconicSwordTime.get(caster.m_20148_());

            if (lastCast == null) return true;

            long timeSinceLastCast = level.m_46467_() - lastCast;
            return timeSinceLastCast >= CHAIN_LIGHTNING_COOLDOWN_TICKS;
        }

        private static void castLightningBoltAtTarget(LivingEntity caster, LivingEntity target, Level level) {
            AbstractSpell spell = SpellRegistry.getSpell(new ResourceLocation("irons_spellbooks", "lightning_bolt"));
            if (spell != null) {
                // The spell level is taken from the registered lightning bolt's maximum level,
                // while the spell itself is found by its resource id.
                int spellLevel = SpellRegistry.LIGHTNING_BOLT_SPELL.get().getMaxLevel();
                CastSource castSource = CastSource.SWORD;
                MagicData magicData = (caster instanceof Player player)
                        ? MagicData.getPlayerMagicData(player)
                        : new MagicData();

                // Target cast data is always set here, regardless of level type, unlike the
                // tentacle cast.
                magicData.setAdditionalCastData(new TargetEntityCastData(target));
                spell.onCast(level, spellLevel, caster, castSource, magicData);
            }
        }

        /* Store the cooldown globally since it applies to the wielder, not a specific target */
        @SubscribeEvent
        public static void boostLightningAndEldritchSpellDamage(LivingHurtEvent event) {
            DamageSource source = event.getSource();
            Entity attackerEntity = source.m_7639_();

            if (!(attackerEntity instanceof LivingEntity caster)) return;

            ItemStack weapon = caster.m_21205_();
            if (weapon.m_41720_() != WeaponItems.DRACONIC_SWORD.get()) return;

            // Damage passes if its type matches any one of the three: the lightning school, the
            // eldritch school, or AORDamageTypes.ELDRITCH_LIGHTNING.
            if (!source.m_276093_(SchoolRegistry.LIGHTNING.get().getDamageType())
                    && !source.m_276093_(SchoolRegistry.ELDRITCH.get().getDamageType())
                    && !source.m_276093_(AORDamageTypes.ELDRITCH_LIGHTNING)) return;

            UUID id = caster.m_20148_();
            long currentTick = caster.m_9236_().m_46467_();

            Long lastBoost = lastSpellDamageBoostTime.get(id);
            // A single 100-tick window covers all three damage types, so a boosted lightning hit
            // also blocks the next eldritch boost.
            if (lastBoost != null && currentTick - lastBoost < SPELL_DAMAGE_BOOST_COOLDOWN) return;

            lastSpellDamageBoostTime.put(id, currentTick);
            event.setAmount(event.getAmount() * 1.5f);
        }

    }

}
