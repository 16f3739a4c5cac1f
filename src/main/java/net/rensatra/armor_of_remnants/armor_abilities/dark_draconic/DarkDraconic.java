/*
 * Implements the full-set abilities of an armor set as static Forge event handlers grouped into
 * three nested classes, all of them keeping state in the entity's persistent NBT under the shared
 * NBT_PREFIX. LightningGuardMe reacts to damage the wearer takes and, every 4 ticks, scans for
 * nearby hostiles to strike. ManifestLightningBlood counts qualifying melee hits into separate
 * counters and tracks an idle timer for a super-charged hit. LordOfDarkLightning keeps a
 * regenerating charge that pays for spawnSigils and startEmpower; the later stages of both are
 * advanced from its per-tick handler. Delayed spears and storms are packed into static long-array
 * queues, drained by whichever full-set wearer ticks first, with a last-processed-tick guard
 * against repeat draining, and cleared when the server stops.
 */
package net.rensatra.armor_of_remnants.armor_abilities.dark_draconic;

import com.github.L_Ender.cataclysm.entity.projectile.Spark_Entity;
import com.github.L_Ender.cataclysm.init.ModSounds;

import io.redspace.ironsspellbooks.api.events.SpellDamageEvent;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.util.CameraShakeData;
import io.redspace.ironsspellbooks.api.util.CameraShakeManager;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.entity.spells.blood_needle.BloodNeedle;
import io.redspace.ironsspellbooks.particle.BlastwaveParticleOptions;
import io.redspace.ironsspellbooks.particle.ZapParticleOption;
import io.redspace.ironsspellbooks.registries.SoundRegistry;
import io.redspace.ironsspellbooks.util.ParticleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.rensatra.armor_of_remnants.ArmorOfRemnants;
import net.rensatra.armor_of_remnants.api.combat_helpers.CombatHelper;
import net.rensatra.armor_of_remnants.compat.CompatHelper;
import net.rensatra.armor_of_remnants.compat.EpicFightCompat;
import net.rensatra.armor_of_remnants.config.CommonConfig;
import net.rensatra.armor_of_remnants.entity.DarkLightningSigilEntity;
import net.rensatra.armor_of_remnants.entity.DarkLightningStormEntity;
import net.rensatra.armor_of_remnants.entity.ExplodingLightningStrike;
import net.rensatra.armor_of_remnants.entity.ExtendedLightningSpear;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Vector3f;

import yesman.epicfight.api.utils.LevelUtil;
import yesman.epicfight.world.effect.EpicFightMobEffects;

@Mod.EventBusSubscriber(modid = "armor_of_remnants", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DarkDraconic {

    /**
     * Every NBT key used by the three abilities starts with this prefix, so they share one
     * namespace inside the entity's persistent data and must stay distinct from each other;
     * renaming it leaves values already saved on entities unread.
     */
    private static final String NBT_PREFIX = "armor_of_remnants_dd_";

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players get a resync; the pattern match also supplies the ServerPlayer
        // that is needed as the packet target.
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
        resyncState(serverPlayer);
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Respawn gets the same resync as login, pushing the NBT-held state back to the client.
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
        resyncState(serverPlayer);
    }

    /** Clears the pending spear and storm queues when the server stops. */
    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // Both queues are static and live as long as the loaded classes, so clearing them stops
        // entries queued during one server run from firing against the tick counter of the next.
        ManifestLightningBlood.pendingSpears.clear();
        LordOfDarkLightning.pendingStorms.clear();
    }

    /** Pushes the charge, invulnerability flag and lightning-strike toggle to the player's client. */
    private static void resyncState(ServerPlayer player) {
        // syncCharge attaches the invuln_active flag itself, so this one call refreshes both the
        // charge and the invulnerability display.
        DarkDraconic.LordOfDarkLightning.syncCharge(player, DarkDraconic.LordOfDarkLightning.getCharge(player));
        // An unset toggle reads as enabled, so a player who never toggled still receives true.
        boolean lightningStrike = LightningGuardMe.isLightningStrikeEnabled(player);
        ArmorOfRemnants.NETWORK.send(
                PacketDistributor.PLAYER.with(() -> player),
                new LightningStrikeTogglePacket(lightningStrike)
        );
    }

    /** Finds the living entity with the given UUID bits in any level of the server, or null. */
    private static LivingEntity findOwner(ServerLevel level, long most, long least) {
        // Rebuilds the UUID from the two halves stored in a queue entry.
        UUID id = new UUID(most, least);
        // Scans every level reachable from the given one rather than only that level, because the
        // owner may be in another level by the time the entry fires; the callers then compare the
        // level hash themselves.
        for (ServerLevel lvl : level.m_7654_().m_129785_()) {
            if (lvl.m_8791_(id) instanceof LivingEntity living) return living;
        }
        // Null means no living entity with that id was found in any scanned level, and callers
        // then drop the queued entry. An entity with that id that is not living also leads here.
        return null;
    }

    /**
     * <p><b>Lightning Guard Me</b></p>
     *
     * <p><b>Description:</b><br>
     * <b>Passive:</b><br>
     * Wearing the full Dark Draconic set will safely discharge enemy lightning energy, minimizing further damage.</p>
     *
     * <p><b>Effect:</b><br>
     *
     * <b>Passive:</b>
     * <ul>
     *     <li>When wearing the full set of Dark Draconic, ignores 50% of all damage taken.</li>
     *     <li>Has a 35% chance to ignore entity damage completely and activate the ability.</li>
     *     <li>When ability triggers:
     *         <ul>
     *             <li>Releases 4 sparks scaled by attack damage and lightning spell power.</li>
     *             <li>Restores 5% max HP.</li>
     *         </ul>
     *     </li>
     *     <li>Every 4 ticks, strikes nearby enemies with exploding lightning (can be toggled off).</li>
     * </ul></p>
     */
    public static class LightningGuardMe {

        // CONFIGURATION
        private static final float LIGHTNING_STRIKE_RANGE = 8.0F;
        private static final float LIGHTNING_HEAL_FRACTION = 0.10F;

        /** Blast extent passed to each exploding lightning strike. */
        private static final double LIGHTNING_BLAST_EXTENT = 3.0;

        /** Passive damage reduction. Flat 50% for the full set. */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void ignoreHalfDamage(LivingHurtEvent event) {
            // The config switch is checked first, so a disabled ability does no further work.
            if (!CommonConfig.LIGHTNING_GUARD_ENABLED.get()) return;
            LivingEntity wearer = event.getEntity();

            if (wearer.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullDarkDraconicSet(wearer)) return;

            // Runs at LOWEST priority, so this halves whatever amount is left after the
            // higher-priority handlers have adjusted it; 18 left after other reductions becomes 9.
            // A hit cancelled by deflectAttack never reaches this handler, because Forge skips
            // cancelled events for handlers that do not opt in to receiving them.
            float damage = event.getAmount();
            float reducedDamage = damage * 0.5F;

            event.setAmount(reducedDamage);
        }

        /** Rolls for the deflect-and-discharge proc on incoming entity damage. */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void deflectAttack(LivingHurtEvent event) {
            if (!CommonConfig.LIGHTNING_GUARD_ENABLED.get()) return;
            LivingEntity wearer = event.getEntity();

            if (wearer.m_9236_().m_5776_()) return;
            if (!ArmorItems.isWearingFullDarkDraconicSet(wearer)) return;

            // The pattern match yields the ServerLevel that is needed to construct the sparks and
            // add them.
            if (!(wearer.m_9236_() instanceof ServerLevel level)) return;

            DamageSource source = event.getSource();
            // Both the direct source and the true source are read, so melee hits, projectiles and
            // hits credited to a living owner can all qualify.
            Entity direct = source.m_7640_();

            Entity trueSource = source.m_7639_();

            if (!isEntityDamageSource(direct, trueSource)) return;

            // The proc roll: only a draw below 0.35 goes on to deflect. Any other draw leaves the
            // hit to continue normally, where ignoreHalfDamage later halves it.
            if (wearer.m_217043_().m_188501_() >= 0.35F) return;

            // Both stats are read before cancelling and scale every spark below.
            float damage = (float) wearer.m_21133_(Attributes.f_22281_);
            float lightningSpellPower = (float) wearer.m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());

            // Running at HIGHEST priority, the cancellation stops the whole hit before the
            // lower-priority handlers, including the halving one, see it.
            event.setCanceled(true);

            wearer.m_9236_().m_5594_(
                    null,
                    wearer.m_20183_(),
                    ModSounds.EMP_ACTIVATED.get(),
                    SoundSource.PLAYERS,
                    1.0F,
                    1.0F
            );

            // The heal is 5% of max HP, e.g. 2 HP for a maximum of 40.
            wearer.m_5634_(wearer.m_21233_() * 0.05F);

            // Four sparks, each with its own random direction.
            for (int i = 0; i < 4; i++) {
                Spark_Entity spark = new Spark_Entity(level, wearer);

                // Direct damage multiplies attack by lightning power: attack 10 and power 1.2 give
                // 10 × 1.2 × 0.35 = 4.2 per spark. The area part below uses attack alone, 10 × 0.6
                // = 6.
                spark.setDamage(damage * lightningSpellPower * 0.35F);

                spark.setAreaDamage(damage * 0.60F);

                spark.setAreaRadius(1.0F);
                spark.setHpDamage(0.0F);

                // Subtracting 0.5 centres the two horizontal terms on zero. The vertical term gets
                // a smaller 0.20 scale plus 0.01. The values 0.75 and 1.0 are passed through to
                // m_6686_ unchanged.
                spark.m_6686_(
                        (wearer.m_217043_().m_188501_() - 0.5D) * 0.30F,
                        wearer.m_217043_().m_188501_() * 0.20F + 0.01F,
                        (wearer.m_217043_().m_188501_() - 0.5D) * 0.30F,
                        0.75F,
                        1.0F
                );

                // The position is set after the motion call, at half of the wearer's m_20206_
                // above its m_20186_, so all four sparks start from the same point.
                spark.m_6034_(
                        wearer.m_20185_(),
                        wearer.m_20186_() + wearer.m_20206_() * 0.5D,
                        wearer.m_20189_()
                );

                level.m_7967_(spark);
            }
        }

        /**
         * A hit counts as entity damage when either source is living or a projectile. Checking
         * both lets damage with no direct entity still qualify through its true source, and the
         * other way round.
         */
        private static boolean isEntityDamageSource(Entity direct, Entity trueSource) {
            return direct instanceof LivingEntity
                    || trueSource instanceof LivingEntity
                    || direct instanceof Projectile
                    || trueSource instanceof Projectile;
        }

        /** Persists the wearer's lightning-strike toggle. */
        public static void setLightningStrikeEnabled(LivingEntity wearer, boolean enabled) {
            // Stored in the wearer's persistent data, so the choice lasts as long as that data
            // does; resyncState reads it back on login and respawn.
            wearer.getPersistentData().m_128379_(NBT_PREFIX + "lightning_strike_enabled", enabled);
        }

        /** Reads the wearer's lightning-strike toggle. Defaults to {@code true} so a fresh NBT keeps the ability active until the user explicitly turns it off. */
        public static boolean isLightningStrikeEnabled(LivingEntity wearer) {
            CompoundTag data = wearer.getPersistentData();

            // An absent key means the toggle was never set, and that case is treated as enabled
            // rather than read as false.
            if (!data.m_128441_(NBT_PREFIX + "lightning_strike_enabled")) return true;
            return data.m_128471_(NBT_PREFIX + "lightning_strike_enabled");
        }

        /** Every 4 ticks spawns an {@link ExplodingLightningStrike} at every non-allied enemy within {@value #LIGHTNING_STRIKE_RANGE} blocks of the wearer (hostile mobs, mobs targeting the wearer, and players in combat with the wearer). */
        @SubscribeEvent
        public static void lightningExplosion(LivingEvent.LivingTickEvent event) {
            if (!CommonConfig.LIGHTNING_GUARD_ENABLED.get()) return;
            LivingEntity wearer = event.getEntity();

            if (!(wearer.m_9236_() instanceof ServerLevel level)) return;

            // Level time drives the cadence, so every wearer in the same level fires on the same
            // ticks.
            long currentTick = level.m_46467_();

            // Only ticks that are multiples of 4 continue, e.g. 100 and 104 but not 101 to 103.
            if (currentTick % 4 != 0) return;

            if (!ArmorItems.isWearingFullDarkDraconicSet(wearer)) return;
            if (!isLightningStrikeEnabled(wearer)) return;

            // Inflates the wearer's box by 8 blocks on each side, so the scan covers a box, not a
            // sphere.
            AABB area = wearer.m_20191_().m_82400_(LIGHTNING_STRIKE_RANGE);

            List<LivingEntity> found = level.m_6443_(LivingEntity.class, area,
                    entity -> {
                        // The wearer itself and entities failing m_6084_ are dropped first, then
                        // allies as judged by CombatHelper.
                        if (!entity.m_6084_() || entity == wearer) return false;

                        if (CombatHelper.isAlly(entity, wearer)) return false;

                        // A mob qualifies when it implements Enemy or its m_5448_ is the wearer;
                        // other mobs are left alone.
                        if (entity instanceof Mob mob) {
                            if (mob instanceof Enemy) return true;
                            if (mob.m_5448_() == wearer) return true;
                            return false;
                        }

                        // A player qualifies only through an m_21188_ link with the wearer in
                        // either direction. Living entities that are neither Mob nor Player never
                        // qualify.
                        if (entity instanceof Player player) {
                            if (wearer.m_21188_() == player) return true;
                            return player.m_21188_() == wearer;
                        }

                        return false;
                    }
            );

            // Stops before reading any attributes when nobody qualified.
            if (found.isEmpty()) return;

            float lightningSpellPower = (float) wearer.m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
            float baseAttack = (float) wearer.m_21133_(Attributes.f_22281_);

            // Example with attack 10 and lightning power 1.5: strike 12, explosion 15 and sparks
            // 5.25.
            float strikeDamage = baseAttack * 0.8F * lightningSpellPower;
            float explosionDamage = baseAttack * lightningSpellPower;
            float sparkDamage = baseAttack * lightningSpellPower * 0.35F;

            // The cooldown key lives on the target, not on the wearer, so a strike from any one
            // wearer also holds off every other wearer's strikes on that target.
            String pendingKey = NBT_PREFIX + "pending_explosion_tick";

            for (LivingEntity mob : found) {
                CompoundTag mobData = mob.getPersistentData();

                // Skips targets whose stored tick is still ahead. A target struck at tick 100
                // stores 121, so the checks at 104 through 120 skip it and tick 124 strikes again.
                // On the 4-tick cadence the effective interval is therefore 24 ticks.
                if (mobData.m_128454_(pendingKey) > currentTick) continue;

                // Each strike is credited to the wearer; 0.10F and LIGHTNING_BLAST_EXTENT are
                // passed to the constructor unchanged.
                level.m_7967_(new ExplodingLightningStrike(
                        level,
                        mob.m_20185_(),
                        mob.m_20186_(),
                        mob.m_20189_(),
                        wearer,
                        strikeDamage,
                        explosionDamage,
                        sparkDamage,
                        0.10F,
                        LIGHTNING_BLAST_EXTENT
                ));

                // Cooldown before the same target can be struck again
                mobData.m_128356_(pendingKey, currentTick + 21L);
            }
        }
    }

    /**
     * <p><b>Manifest Lightning Blood: Spell Proc</b></p>
     *
     * <p><b>Description:</b><br>
     * <b>Dark Arrowhead:</b><br>
     * Every melee hit spawns a line of dark lightning storms at the target, fanning out behind it.<br>
     * Every 4th hit also drops a giant lightning spear on the target, followed by six smaller spears from a surrounding circle.<br>
     * <br>
     * <b>Blood Needle:</b><br>
     * Every 3rd melee hit shoots 15 blood needles.<br>
     * <br>
     * <b>Super Charge:</b><br>
     * After 8 seconds without attacking, the next hit grants brief invulnerability and spawns a dark lightning sigil at the target.</p>
     *
     * <p><b>Effect:</b><br>
     * <ul>
     *     <li>Counts hits when the wearer deals player or mob attack damage to another entity.</li>
     * </ul></p>
     */
    public static class ManifestLightningBlood {

        /**
         * Each pending spear entry is flattened into 11 scalar longs:
         * [targetTick, xBits, yBits, zBits, dirXBits, dirZBits, damageBits, impactDamageBits,
         * ownerUuidMost, ownerUuidLeast, dimensionHash].
         */
        private static final List<long[]> pendingSpears = new ArrayList<>();
        /** Dedup guard: only process spear spawns once per server tick, regardless of how many living entities tick in that tick. */
        private static long lastProcessedSpearTick = -1L;

        /**
         * Idle time needed before the next qualifying hit is super-charged: 160 ticks.
         */
        private static final long SUPERCHARGE_THRESHOLD_TICKS = 8 * 20L; // 8 sec
        /**
         * Length of the super-charge invulnerability. Because tickSuperCharge's check is
         * inclusive, the window spans 31 ticks, from the hit tick through the hit tick plus 30.
         */
        private static final long SUPERCHARGE_INVULN_TICKS = 30L; // 1.5 sec

        @SubscribeEvent
        public static void darkArrowhead(LivingHurtEvent event) {
            if (!CommonConfig.MANIFEST_LIGHTNING_BLOOD_ENABLED.get()) return;

            // The true source is the attacker, so here the wearer is the one dealing the damage,
            // not receiving it.
            Entity rawSource = event.getSource().m_7639_();
            if (!(rawSource instanceof LivingEntity attacker)) return;

            var source = event.getSource();

            // Only the two damage types tested here count as hits. Any other damage neither
            // advances the counter nor spawns storms.
            if (!source.m_276093_(DamageTypes.f_268464_)
                    && !source.m_276093_(DamageTypes.f_268566_)) return;

            LivingEntity target = event.getEntity();
            // Self-damage is excluded.
            if (target == attacker) return;

            if (!ArmorItems.isWearingFullDarkDraconicSet(attacker)) return;
            if (!(attacker.m_9236_() instanceof ServerLevel level)) return;

            CompoundTag data = attacker.getPersistentData();
            String key = NBT_PREFIX + "arrowhead_hits";
            // The counter is incremented before the later early return. A hit where attacker and
            // target share x and z still counts toward the 4th hit but spawns nothing.
            int hits = data.m_128451_(key) + 1;
            data.m_128405_(key, hits);

            float damage = (float) attacker.m_21133_(Attributes.f_22281_);
            float lightningDamage = (float) attacker.m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
            // Example with attack 10 and lightning power 1.2: spears deal 10 × 1.2 × 0.75 = 9 on
            // impact and 10 × 0.2 = 2 as area damage.
            float lightningSpearDamage = damage * lightningDamage * 0.75F;
            float impactAreaDamage = damage * 0.20F;

            double tx = target.m_20185_();
            double ty = target.m_20183_().m_123342_();
            double tz = target.m_20189_();

            // Horizontal direction from the attacker to the target; the y difference is ignored.
            double dx = target.m_20185_() - attacker.m_20185_();
            double dz = target.m_20189_() - attacker.m_20189_();
            double len = Math.sqrt(dx * dx + dz * dz);
            // A zero horizontal distance would divide by zero, so such a hit spawns no storms and
            // no spears, even though the counter has already moved on.
            if (len == 0) return;
            dx /= len; dz /= len;

            // Rotating the unit direction by 90 degrees gives the sideways axis for the fan.
            double perpX = -dz;
            double perpZ = dx;

            // Central storm
            float centerYaw = (float) Math.atan2(dx, dz);
            // The central storm starts with delay 0, while the side pairs below use 8, 16 and 24
            // ticks.
            level.m_7967_(new DarkLightningStormEntity(level, tx, ty, tz, centerYaw, 0, damage, attacker, 2.0f));

            for (int i = 1; i <= 3; i++) {
                double offset = i * 1.2;
                int spawnDelay = i * 8;

                // Each pair sits 1.2 × i blocks to either side and 0.5 × i blocks back toward the
                // attacker. With the attacker at (0,0) and the target at (0,5), the direction is
                // (0,1) and the side axis (−1,0). Pair 1 lands at (−1.2, 4.5) and (1.2, 4.5), and
                // pair 3 at (∓3.6, 3.5). That makes seven storms in all.
                double leftX = tx + perpX * offset - dx * (i * 0.5);
                double leftZ = tz + perpZ * offset - dz * (i * 0.5);
                // All storms share the central yaw, the atan2 of the x and z components.
                float leftYaw = (float) Math.atan2(dx, dz);
                level.m_7967_(new DarkLightningStormEntity(level, leftX, ty, leftZ, leftYaw, spawnDelay, damage, attacker, 2.0f));

                double rightX = tx - perpX * offset - dx * (i * 0.5);
                double rightZ = tz - perpZ * offset - dz * (i * 0.5);
                float rightYaw = (float) Math.atan2(dx, dz);
                level.m_7967_(new DarkLightningStormEntity(level, rightX, ty, rightZ, rightYaw, spawnDelay, damage, attacker, 2.0f));
            }

            // Every 4th hit: giant central spear + surrounding circle of spears
            if (hits % 4 != 0) return;

            // Spears start 10 blocks above the target's mid-height.
            double spearSpawnHeight = target.m_20186_() + target.m_20206_() * 0.5 + 10.0;

            // The central spear is built pointing straight down and added at once; only the
            // surrounding six are queued.
            ExtendedLightningSpear centerSpear = new ExtendedLightningSpear(attacker, new Vec3(0, -1, 0), level, lightningSpearDamage);
            centerSpear.setAreaDamage(impactAreaDamage);
            centerSpear.setAreaRadius(1.0f);
            centerSpear.setHpDamage(0f);
            centerSpear.m_6034_(tx, spearSpawnHeight, tz);
            level.m_7967_(centerSpear);

            // Schedule 6 smaller spears in a circle around the target,
            // each one 10 ticks after the previous, angled towards the target.
            long currentTick = level.m_46467_();
            float surroundRadius = 2.0f;
            float angleStep = 60f;

            for (int i = 0; i < 6; i++) {
                // Angles 0, 60, …, 300 degrees on a circle of radius 2: i = 1 gives (tx + 1.732,
                // tz + 1).
                double angle = Math.toRadians(i * angleStep);
                double spawnX = tx + Math.sin(angle) * surroundRadius;
                double spawnZ = tz + Math.cos(angle) * surroundRadius;

                // Every spawn point is exactly 2 blocks from the target, so dirLen is always 2 and
                // never zero; i = 1 gives the direction (−0.866, −0.5).
                double dirX = tx - spawnX;
                double dirZ = tz - spawnZ;
                double dirLen = Math.sqrt(dirX * dirX + dirZ * dirZ);
                dirX /= dirLen;
                dirZ /= dirLen;

                // The trigger ticks are 10, 20, …, 60 ticks after the hit.
                long triggerTick = currentTick + (i + 1) * 10L;

                // Pack into 11 longs: [tick, xBits, yBits, zBits, dirXBits, dirZBits, damageFloatBits, impactDamageFloatBits, ownerMost, ownerLeast, dimensionHash]
                pendingSpears.add(new long[]{
                        triggerTick,
                        Double.doubleToLongBits(spawnX),
                        Double.doubleToLongBits(spearSpawnHeight),
                        Double.doubleToLongBits(spawnZ),
                        Double.doubleToLongBits(dirX),
                        Double.doubleToLongBits(dirZ),
                        Float.floatToIntBits(lightningSpearDamage),
                        Float.floatToIntBits(impactAreaDamage),
                        attacker.m_20148_().getMostSignificantBits(),
                        attacker.m_20148_().getLeastSignificantBits(),
                        level.m_46472_().m_135782_().hashCode()
                });
            }
        }

        /**
         * Fires scheduled spears when their delay has elapsed, then removes them from the list.
         * Guarded by {@code lastProcessedSpearTick} so multiple wearers ticking within the same server tick do not double-fire.
         */
        @SubscribeEvent
        public static void tickPendingSpears(LivingEvent.LivingTickEvent event) {
            if (!CommonConfig.MANIFEST_LIGHTNING_BLOOD_ENABLED.get()) return;
            LivingEntity wearer = event.getEntity();

            if (wearer.m_9236_().m_5776_()) return;
            // Entries drain only while some full-set wearer is ticking on the server. With no such
            // wearer they wait, and they fire late once one appears.
            if (!ArmorItems.isWearingFullDarkDraconicSet(wearer)) return;
            if (!(wearer.m_9236_() instanceof ServerLevel level)) return;
            // This exit comes before the dedup guard, so an empty queue leaves
            // lastProcessedSpearTick unchanged.
            if (pendingSpears.isEmpty()) return;

            long currentTick = level.m_46467_();
            // Every living entity's tick reaches this handler. The first full-set wearer to get
            // here in a given tick drains the queue, and the rest return at this line.
            if (currentTick == lastProcessedSpearTick) return;
            lastProcessedSpearTick = currentTick;

            pendingSpears.removeIf(entry -> {
                // Entries that are not yet due stay in the list. Returning true below removes an
                // entry whether it fired or was dropped.
                if (currentTick < entry[0]) return false;

                // Doubles round-trip exactly through doubleToLongBits and longBitsToDouble.
                double x    = Double.longBitsToDouble(entry[1]);
                double y    = Double.longBitsToDouble(entry[2]);
                double z    = Double.longBitsToDouble(entry[3]);
                double dirX = Double.longBitsToDouble(entry[4]);
                double dirZ = Double.longBitsToDouble(entry[5]);
                // The float bits were stored as an int widened to long. Casting back to int keeps
                // the low 32 bits, which restores the original float exactly, negative bit
                // patterns included.
                float damage        = Float.intBitsToFloat((int) entry[6]);
                float impactDamage  = Float.intBitsToFloat((int) entry[7]);
                // The owner is looked up by UUID at fire time rather than held as a reference.
                LivingEntity owner = findOwner(level, entry[8], entry[9]);
                // An entry whose owner is gone, or whose owner's level hash differs from the one
                // saved at queue time, is discarded without firing. The int hash is widened for
                // the comparison with the stored long.
                if (owner == null || !(owner.m_9236_() instanceof ServerLevel ownerLevel)
                        || ownerLevel.m_46472_().m_135782_().hashCode() != entry[10]) return true;

                // Tilts the fall slightly toward the target: direction (−0.866, −0.5) becomes
                // (−0.26, −1, −0.15), about (−0.25, −0.96, −0.14) once normalized.
                Vec3 direction = new Vec3(dirX * 0.3, -1, dirZ * 0.3).m_82541_();
                // The spear is credited to the wearer whose hit queued it, in that wearer's level.
                ExtendedLightningSpear spear = new ExtendedLightningSpear(owner, direction, ownerLevel, damage);
                spear.setAreaDamage(impactDamage);
                spear.setAreaRadius(1.0f);
                spear.setHpDamage(0f);
                spear.m_6034_(x, y, z);
                ownerLevel.m_7967_(spear);

                return true;
            });
        }

        /** Every 3rd melee hit fires 15 blood needles at {@code attackDamage * 0.4 * bloodSpellPower}. */
        @SubscribeEvent
        public static void bloodNeedleProc(LivingHurtEvent event) {
            if (!CommonConfig.MANIFEST_LIGHTNING_BLOOD_ENABLED.get()) return;
            Entity rawSource = event.getSource().m_7639_();
            if (!(rawSource instanceof LivingEntity attacker)) return;

            var source = event.getSource();
            if (!source.m_276093_(DamageTypes.f_268464_)
                    && !source.m_276093_(DamageTypes.f_268566_)) return;

            LivingEntity target = event.getEntity();
            if (target == attacker) return;
            if (!ArmorItems.isWearingFullDarkDraconicSet(attacker)) return;
            if (!(attacker.m_9236_() instanceof ServerLevel level)) return;

            CompoundTag data = attacker.getPersistentData();
            // This counter is separate from arrowhead_hits, so the 3-hit and 4-hit cycles run
            // independently; from a common start, both fire on every 12th qualifying hit.
            String key = NBT_PREFIX + "blood_needle_hits";
            int hits = data.m_128451_(key) + 1;
            data.m_128405_(key, hits);

            // Hits 3, 6, 9 and so on fire the volley.
            if (hits % 3 != 0) return;

            final int count = 15;
            float damageMultiplier = 0.4F;
            // Example with attack 10 and blood power 1.25: 10 × 0.4 × 1.25 = 5 per needle, so up
            // to 75 if all fifteen connect.
            float damage = (float) (attacker.m_21133_(Attributes.f_22281_) * (double) damageMultiplier
                    * attacker.m_21133_(AttributeRegistry.BLOOD_SPELL_POWER.get()));

            // The aim point is raised by half of target.m_20192_().
            Vec3 center = target.m_20182_().m_82520_(0, target.m_20192_() / 2F, 0);
            // 360 / 15 = 24 degrees between needles.
            float degreesPerNeedle = 360F / count;

            // Each needle starts from (0, r, 0.55) with r from Math.random, normalized, so r = 0
            // lies level and r near 1 rises at about 61 degrees. The vector is scaled by
            // target.m_20205_() + 2.75, then passed to m_82524_ with i × 24 degrees converted to
            // radians, 0.017453292 being that factor.
            for (int i = 0; i < count; i++) {
                // Degrees to radians
                Vec3 offset = new Vec3(0, Math.random(), 0.55)
                        .m_82541_()
                        .m_82490_(target.m_20205_() + 2.75F)
                        .m_82524_(degreesPerNeedle * i * 0.017453292F);

                Vec3 spawn = center.m_82549_(offset);
                // Motion points from the spawn point back at the centre, so every needle flies
                // inward at the target, shot at 0.35 of unit length.
                Vec3 motion = center.m_82546_(spawn).m_82541_();

                BloodNeedle needle = new BloodNeedle(level, attacker);
                needle.m_20219_(spawn);
                needle.shoot(motion.m_82490_(0.35F));
                needle.setDamage(damage);
                needle.setScale(0.4F);
                level.m_7967_(needle);
            }
        }

        /** Becomes super-charged after an idle period and maintains the super-charge invulnerability window. */
        @SubscribeEvent
        public static void tickSuperCharge(LivingEvent.LivingTickEvent event) {
            if (!CommonConfig.MANIFEST_LIGHTNING_BLOOD_ENABLED.get()) return;
            LivingEntity wearer = event.getEntity();

            if (wearer.m_9236_().m_5776_()) return;
            if (!(wearer.m_9236_() instanceof ServerLevel level)) return;

            CompoundTag data = wearer.getPersistentData();

            // Taking off the set wipes the idle timer and any pending super-charge, so
            // re-equipping starts a fresh 160-tick wait.
            if (!ArmorItems.isWearingFullDarkDraconicSet(wearer)) {
                data.m_128473_(NBT_PREFIX + "last_attack_time");
                data.m_128473_(NBT_PREFIX + "super_charged");

                String invulnEndKey = NBT_PREFIX + "supercharge_invuln_end";
                // An invulnerability window still in progress is ended at once, and the client is
                // told, instead of the window running out its remaining ticks.
                if (data.m_128441_(invulnEndKey)) {
                    data.m_128473_(invulnEndKey);
                    wearer.m_20331_(false);
                    data.m_128379_(NBT_PREFIX + "invuln_active", false);
                    LordOfDarkLightning.syncCharge(wearer, LordOfDarkLightning.getCharge(wearer));
                }
                return;
            }

            long currentTick = level.m_46467_();

            String lastAttackKey = NBT_PREFIX + "last_attack_time";
            // The first tick with no stored attack time stamps it with the current tick, so the
            // wait counts from that tick, not from the start of the world.
            if (!data.m_128441_(lastAttackKey)) {
                data.m_128356_(lastAttackKey, currentTick);
            }
            long lastAttack = data.m_128454_(lastAttackKey);

            boolean isSuperCharged = data.m_128471_(NBT_PREFIX + "super_charged");
            // Example: a last attack at tick 1000 makes the wearer super-charged at tick 1160. The
            // flag stays set until superChargeAttack consumes it. The sound and particles play
            // only on this transition.
            if (!isSuperCharged && (currentTick - lastAttack) >= SUPERCHARGE_THRESHOLD_TICKS) {
                data.m_128379_(NBT_PREFIX + "super_charged", true);

                double x = wearer.m_20185_();
                double y = wearer.m_20186_();
                double z = wearer.m_20189_();
                level.m_5594_(
                        null,
                        wearer.m_20183_(),
                        SoundEvents.f_12521_,
                        SoundSource.PLAYERS,
                        2.0F,
                        1.0F
                );
                MagicManager.spawnParticles(
                        level,
                        ParticleHelper.ELECTRIC_SPARKS,
                        x, y, z,
                        25,
                        0.08D, 0.08D, 0.08D,
                        0.30D,
                        false
                );
                MagicManager.spawnParticles(
                        level,
                        new BlastwaveParticleOptions(new Vector3f(0.7f, 1f, 1f), 4.0f),
                        x,
                        y + 0.15f,
                        z,
                        1,
                        0.0D, 0.0D, 0.0D,
                        0.0D,
                        true
                );
            }

            // Maintains the window set by superChargeAttack: the wearer is invulnerable while the
            // current tick is at or before the end. On the first tick after, the window is cleared
            // and the client is resynced.
            String invulnEndKey = NBT_PREFIX + "supercharge_invuln_end";
            if (data.m_128441_(invulnEndKey)) {
                long invulnEnd = data.m_128454_(invulnEndKey);
                if (currentTick <= invulnEnd) {
                    wearer.m_20331_(true);
                } else {
                    wearer.m_20331_(false);
                    data.m_128473_(invulnEndKey);
                    data.m_128379_(NBT_PREFIX + "invuln_active", false);
                    LordOfDarkLightning.syncCharge(wearer, LordOfDarkLightning.getCharge(wearer));
                }
            }
        }

        /**
         * When super-charged, consumes the charge, makes the attacker invulnerable for {@value #SUPERCHARGE_INVULN_TICKS} ticks
         * and spawns a dark lightning sigil at the target. Every hit resets the idle timer.
         */
        @SubscribeEvent
        public static void superChargeAttack(LivingHurtEvent event) {
            if (!CommonConfig.MANIFEST_LIGHTNING_BLOOD_ENABLED.get()) return;
            Entity rawSource = event.getSource().m_7639_();
            if (!(rawSource instanceof LivingEntity attacker)) return;

            var source = event.getSource();
            if (!source.m_276093_(DamageTypes.f_268464_)
                    && !source.m_276093_(DamageTypes.f_268566_)) return;

            LivingEntity target = event.getEntity();
            if (target == attacker) return;
            if (!ArmorItems.isWearingFullDarkDraconicSet(attacker)) return;
            if (!(attacker.m_9236_() instanceof ServerLevel level)) return;

            CompoundTag data = attacker.getPersistentData();
            long currentTick = level.m_46467_();

            double attackDamage = attacker.m_21133_(Attributes.f_22281_);
            double spellPower = attacker.m_21133_(AttributeRegistry.SPELL_POWER.get());
            double eldtitchSpellPower = attacker.m_21133_(AttributeRegistry.ELDRITCH_SPELL_POWER.get());
            double lightningSpellPower = attacker.m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
            // A product of four stats, halved: attack 10 with all three powers at 1.2 gives 10 ×
            // 1.728 × 0.5 = 8.64.
            float sigilDamage = (float) (attackDamage * spellPower * eldtitchSpellPower * lightningSpellPower) * 0.5F;

            // Only a hit made while super-charged triggers the burst. The flag is cleared first,
            // so one charge cannot fire twice.
            if (data.m_128471_(NBT_PREFIX + "super_charged")) {
                // Consume super-charge
                data.m_128379_(NBT_PREFIX + "super_charged", false);
                // Grant invulnerability on attacker for SUPERCHARGE_INVULN_TICKS
                long invulnEnd = currentTick + SUPERCHARGE_INVULN_TICKS;
                // Written for tickSuperCharge, which keeps the attacker invulnerable through this
                // tick inclusive.
                data.m_128356_(NBT_PREFIX + "supercharge_invuln_end", invulnEnd);
                // The same window in performChargeTick's terms, so it does not end the
                // invulnerability and clear the flag on the next tick.
                LordOfDarkLightning.grantInvulnerability(attacker, invulnEnd + 1);
                // Set before syncing so that the packet carries the new flag.
                data.m_128379_(NBT_PREFIX + "invuln_active", true);
                LordOfDarkLightning.syncCharge(attacker, LordOfDarkLightning.getCharge(attacker));
                // Spawn DarkLightningSigilEntity at target position
                DarkLightningSigilEntity sigil =
                        new DarkLightningSigilEntity(
                                level,
                                target.m_20185_(),
                                target.m_20186_(),
                                target.m_20189_(),
                                0f,
                                60,
                                20,
                                0,
                                1.5f,
                                sigilDamage,
                                attacker
                        );
                level.m_7967_(sigil);
            }

            // Every hit resets the idle timer
            data.m_128356_(NBT_PREFIX + "last_attack_time", currentTick);
        }
    }

    /**
     * <p><b>Lord of Dark Lightning</b></p>
     *
     * <p><b>Passive:</b><br>
     * While wearing the full Dark Draconic set, Lightning Charge regenerates over time up to the charge cap
     * (doubled under the conditions checked in {@link #getMaxCharge}).</p>
     *
     * <p><b>Metamorphosis ({@link #spawnSigils}):</b><br>
     * Costs 100 charge. Spawns 9 dark lightning sigils (one at the target, eight in an 8-block circle), each followed by
     * 12 delayed storms 50 ticks apart. The wearer gets a fake lightning bolt, 5 seconds of invulnerability and
     * heals 5% max HP every 10 ticks for 30 seconds.</p>
     *
     * <p><b>Empower ({@link #startEmpower}):</b><br>
     * Costs 25 charge. After a 60-tick chant, releases a 22-block true-damage blast at non-allied entities in line of sight,
     * then grants invulnerability, a spell-damage boost and heals 25% max HP.</p>
     */
    public static class LordOfDarkLightning {

        /**
         * The base cap, which is also the cost of spawnSigils.
         */
        private static final float MAX_CHARGE = 100.0F;
        private static final float STORM_MULTIPLIER = 2.00F;
        /**
         * Regeneration runs on level times divisible by 20.
         */
        private static final int REGEN_INTERVAL = 20;
        /**
         * Gain per step before the cap multiplier: 1 at the normal cap and 2 at the doubled one.
         */
        private static final float REGEN_AMOUNT = 1.0F;

        /** Dedup guard: pending storms are processed only once per server tick. */
        private static long lastProcessedStormTick = -1L;

        /** Lightning Charge cost of Empower. */
        private static final float EMPOWER_CHARGE_COST = 25.0F;

        /** Ticks spent chanting. */
        private static final int EMPOWER_CHANT_TICKS = 60;

        /** Cast 1 tick after chanting ends */
        private static final int EMPOWER_CAST_TICKS = EMPOWER_CHANT_TICKS + 1;

        /** After EMPOWER_CAST_TICKS: invulnerability, lightning, spell boost and heal. */
        private static final int EMPOWER_BUFF_TICKS = EMPOWER_CAST_TICKS + 5;

        /** Invulnerability ticks granted after the buff step. */
        private static final int EMPOWER_INVULN_TICKS = 40;

        /** Spell-boost granted on completion. */
        private static final float EMPOWER_BOOST = 0.50F;

        /** Empower blast radius. */
        private static final float EMPOWER_EXPLOSION_RADIUS = 22.0F;

        /** Empower blast damage multiplier. */
        private static final float EMPOWER_EXPLOSION_DAMAGE_FACTOR = 1.20F;

        /** Pending delayed storms, flattened as [tick, xBits, yBits, zBits, damageBits, ownerMost, ownerLeast, dimensionHash]. */
        private static final List<long[]> pendingStorms = new ArrayList<>();

        /** @return the wearer's current charge */
        public static float getCharge(LivingEntity wearer) {
            // Read from persistent NBT, so the charge lasts as long as the entity's saved data.
            return wearer.getPersistentData()
                    .m_128457_(NBT_PREFIX + "charge");
        }

        /** charge limit */
        public static float getMaxCharge(LivingEntity wearer) {
            // Returns 200 when both checks, on the level and on its m_6042_ type, pass, and 100
            // otherwise.
            return wearer.m_9236_()
                    .m_46471_()
                    && wearer.m_9236_()
                    .m_6042_()
                    .f_223549_() ? MAX_CHARGE * 2F : MAX_CHARGE;
        }

        /** Spends the given amount of charge if enough is available. */
        protected static boolean trySpendCharge(LivingEntity wearer, float amount) {
            // Spending exactly the available amount succeeds and leaves zero. Any shortfall leaves
            // the charge untouched and returns false, so callers stop before any effect.
            float current = getCharge(wearer);
            if (current < amount) return false;
            float newCharge = current - amount;
            wearer.getPersistentData()
                    .m_128350_(NBT_PREFIX + "charge", newCharge);
            // Every successful spend is pushed to the client straight away.
            syncCharge(wearer, newCharge);
            return true;
        }

        /** Server → client custom packet */
        protected static void syncCharge(LivingEntity entity, float charge) {
            // Only server players are sent packets. Other entities keep their charge in NBT, but
            // nothing is sent for them.
            if (entity instanceof ServerPlayer player) {
                // The invulnerability flag travels with each charge packet. That is why code that
                // flips invuln_active calls this method even when the charge has not changed.
                boolean isInvuln = entity.getPersistentData()
                        .m_128471_(NBT_PREFIX + "invuln_active");
                ArmorOfRemnants.NETWORK.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new DarkDraconicChargeSyncPacket(charge, isInvuln)
                );
            }
        }

        /** Extends the invulnerability window to {@code untilTick} if that is later than the current one. */
        protected static void grantInvulnerability(LivingEntity wearer, long untilTick) {
            CompoundTag data = wearer.getPersistentData();
            String key = NBT_PREFIX + "invuln_until";
            // Only ever extends: a shorter request while a longer window is pending is ignored, so
            // overlapping sources such as sigils, Empower and the super-charged hit keep the
            // latest end.
            if (untilTick > data.m_128454_(key)) {
                data.m_128356_(key, untilTick);
            }
        }

        /** Returns the wearer's current spell-power boost (0.0 = none) */
        public static float getSpellBoost(LivingEntity wearer) {
            // 0 means no boost; the value is read and consumed by onSpellDamage.
            return wearer.getPersistentData()
                    .m_128457_(NBT_PREFIX + "spell_boost");
        }

        /** Adds to the wearer's spell-power boost; stacks additively */
        protected static void addSpellBoost(LivingEntity wearer, float amount) {
            CompoundTag data = wearer.getPersistentData();
            // Stacks additively: two Empowers before the boost is spent give 1.0, which doubles
            // the next spell damage.
            data.m_128350_(NBT_PREFIX + "spell_boost",
                    data.m_128457_(NBT_PREFIX + "spell_boost") + amount
            );
        }

        /** This is the spell boost itself */
        @SubscribeEvent
        public static void onSpellDamage(SpellDamageEvent event) {
            // Only spell damage credited to a living full-set wearer is boosted.
            if (!(event.getSpellDamageSource().m_7639_()
                    instanceof LivingEntity wearer)) return;
            if (wearer.m_9236_()
                    .m_5776_()) return;
            if (!ArmorItems.isWearingFullDarkDraconicSet(wearer)) return;

            CompoundTag data = wearer.getPersistentData();
            // Example: a boost of 0.5 turns 20 spell damage into 30.
            float boost = data.m_128457_(NBT_PREFIX + "spell_boost");
            // A zero or negative boost leaves the event untouched.
            if (boost <= 0F) return;

            long currentTick = wearer.m_9236_()
                    .m_46467_();
            String spentKey = NBT_PREFIX + "spell_boost_spent_tick";

            // The first boosted hit stamps the current tick. Every spell hit on that same tick is
            // boosted too, and performChargeTick clears the boost on the following tick. In
            // practice, one tick's worth of spell damage benefits.
            if (!data.m_128441_(spentKey)) {
                data.m_128356_(spentKey, currentTick);  // First hit in this window - start countdown, boost stays
            } else if (currentTick > data.m_128454_(spentKey)) {
                // Window has elapsed and this hit is late: clear boost, add no bonus
                data.m_128350_(NBT_PREFIX + "spell_boost", 0F);
                data.m_128473_(spentKey);
                return;
            }

            // Hit is within the allowed window
            event.setAmount(event.getAmount() * (1F + boost));
        }

        /** Regenerates charge every {@value #REGEN_INTERVAL} ticks, drives the ability sequences and maintains spell-boost and invulnerability state. */
        @SubscribeEvent
        public static void performChargeTick(LivingEvent.LivingTickEvent event) {
            LivingEntity wearer = event.getEntity();
            if (wearer.m_9236_()
                    .m_5776_()) return;
            if (!(wearer.m_9236_() instanceof ServerLevel level)) return;

            CompoundTag data = wearer.getPersistentData();
            long currentTick = level.m_46467_();

            // Charge regeneration and the three sequence tickers run only with the set worn and
            // the config on. The spell-boost expiry and invulnerability upkeep below run for every
            // server-side living entity.
            boolean wearingSet = ArmorItems.isWearingFullDarkDraconicSet(wearer);
            if (wearingSet && CommonConfig.LORD_OF_PRIMORDIAL_LIGHTNING_ENABLED.get()) {
                float maxCharge = getMaxCharge(wearer);
                float multiplier = maxCharge / MAX_CHARGE;
                float current = data.m_128457_(NBT_PREFIX + "charge");

                // Clamp charge above the current cap
                if (current > maxCharge) {
                    data.m_128350_(NBT_PREFIX + "charge", maxCharge);
                    syncCharge(wearer, maxCharge);
                } else if (currentTick % REGEN_INTERVAL == 0 && current < maxCharge) {
                    // From empty, the 100 cap fills in 100 steps of 1 and the 200 cap in 100 steps
                    // of 2, so both take 2000 ticks.
                    float newCharge = Math.min(maxCharge, current + REGEN_AMOUNT * multiplier);
                    data.m_128350_(NBT_PREFIX + "charge", newCharge);
                    syncCharge(wearer, newCharge);
                }
                // The sequence tickers run only through this call and inherit its guards. While
                // the set is off, this entity's sigil effects and Empower steps stall.
                tickPendingStorms(event);
                tickSigilEffects(event);
                tickEmpowerSequence(event);
            }

            String spentKey = NBT_PREFIX + "spell_boost_spent_tick";
            // Clears a boost whose spent tick has passed, even when no further spell hit arrives
            // to clear it in onSpellDamage.
            if (data.m_128441_(spentKey) && currentTick > data.m_128454_(spentKey)) {
                data.m_128350_(NBT_PREFIX + "spell_boost", 0F);
                data.m_128473_(spentKey);
            }

            String invulnKey = NBT_PREFIX + "invuln_active";
            boolean invulnActive = data.m_128471_(invulnKey);
            // Removing the set ends invulnerability at once, whatever invuln_until holds. The end
            // is exclusive, so an invuln_until of 131 keeps the wearer invulnerable through tick
            // 130.
            boolean shouldBeInvulnerable = wearingSet && currentTick < data.m_128454_(NBT_PREFIX + "invuln_until");

            if (shouldBeInvulnerable) {
                wearer.m_20331_(true);
                // invuln_active records the last state sent, so a packet goes out only on a
                // change, not on every tick.
                if (!invulnActive) {
                    data.m_128379_(invulnKey, true);
                    syncCharge(wearer, getCharge(wearer));
                }
            } else if (invulnActive) {
                wearer.m_20331_(false);
                data.m_128379_(invulnKey, false);
                syncCharge(wearer, getCharge(wearer));
            }
        }

        /** Metamorphosis. Spawns 9 sigils */
        public static void spawnSigils(ServerPlayer wearer, LivingEntity target, ServerLevel level) {
            // Costs the full base 100 even when the cap is doubled. The animation and everything
            // after it happen only if the charge was available.
            if (!trySpendCharge(wearer, MAX_CHARGE)) return;
            if (ModList.get().isLoaded("epicfight")
                    && ModList.get().isLoaded("efiscompat")) {
                CompatHelper.playChantingAnimationTwoHandBack(wearer);
            }

            float attackDamage = (float) wearer.m_21133_(Attributes.f_22281_);
            float lightningSpellPower = (float) wearer.m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
            float eldritchSpellPower = (float) wearer.m_21133_(AttributeRegistry.ELDRITCH_SPELL_POWER.get());
            float spellPower = (float) wearer.m_21133_(AttributeRegistry.SPELL_POWER.get());

            // Sigils deal half of the storm damage: attack 10 with all three powers at 1.0 gives 5
            // per sigil and 10 per storm.
            float damage = attackDamage * spellPower * lightningSpellPower * eldritchSpellPower * 0.5F;
            float stormDamage = attackDamage * spellPower * lightningSpellPower * eldritchSpellPower;

            double tx = target.m_20185_();
            double ty = target.m_20186_();
            double tz = target.m_20189_();
            long currentTick = level.m_46467_();

            // Storms always begin 20 ticks after the sigils
            long activationTick = currentTick + 20L;

            // 9 total sigil positions: center + 8 surrounding at 45° steps
            List<double[]> sigilPositions = new ArrayList<>();
            sigilPositions.add(new double[]{tx, ty, tz});

            float angleStep = 45f;
            float surroundRadius = 8.0f;
            for (int i = 0; i < 8; i++) {
                double angle = Math.toRadians(i * angleStep);
                // Eight points 45 degrees apart on a circle of radius 8: i = 0 lies at (tx, tz +
                // 8) and i = 2 at (tx + 8, tz).
                sigilPositions.add(new double[]{tx + Math.sin(angle) * surroundRadius, ty, tz + Math.cos(angle) * surroundRadius});
            }

            for (double[] pos : sigilPositions) {
                // Each sigil is credited to the wearer; 600, 20, 0 and 4f are passed to the
                // constructor unchanged.
                level.m_7967_(new DarkLightningSigilEntity(
                        level,
                        pos[0],
                        pos[1],
                        pos[2],
                        0f,
                        600,
                        20,
                        0,
                        4f,
                        damage,
                        wearer
                ));

                // Queue 12 storms per sigil, each 50 ticks apart
                for (int i = 1; i <= 12; i++) {
                    // Each sigil's storms trigger at activation + 50, + 100, …, + 600, which is 70
                    // to 620 ticks after the cast; 9 × 12 = 108 entries are queued per cast.
                    long triggerTick = activationTick + (long) i * 50L;
                    pendingStorms.add(new long[]{
                            triggerTick,
                            Double.doubleToLongBits(pos[0]),
                            Double.doubleToLongBits(pos[1]),
                            Double.doubleToLongBits(pos[2]),
                            Float.floatToIntBits(stormDamage),
                            wearer.m_20148_().getMostSignificantBits(),
                            wearer.m_20148_().getLeastSignificantBits(),
                            level.m_46472_().m_135782_().hashCode()
                    });
                }
            }

            // Store activation tick so tickSigilEffects can apply invulnerability and healing to the summoner
            wearer.getPersistentData()
                    .m_128356_(NBT_PREFIX + "activation_time", currentTick + 20L);
        }

        /** Begins the Empower sequence: deducts the cost and, with Epic Fight loaded, grants stun immunity and plays the chant animation. */
        public static void startEmpower(ServerPlayer wearer, ServerLevel level) {
            if (!CommonConfig.LORD_OF_PRIMORDIAL_LIGHTNING_ENABLED.get()) return;
            CompoundTag data = wearer.getPersistentData();
            String startKey = NBT_PREFIX + "empower_start";
            // An Empower already in progress blocks a new one before the charge is checked, so a
            // repeated request costs nothing.
            if (data.m_128441_(startKey)) return;
            if (!trySpendCharge(wearer, EMPOWER_CHARGE_COST)) return;

            // The start tick anchors every later step; step 1 marks the chant phase.
            data.m_128356_(startKey, level.m_46467_());
            data.m_128405_(NBT_PREFIX + "empower_step", 1);
            if (ModList.get().isLoaded("epicfight") && ModList.get().isLoaded("efiscompat")) {
                // Stun immunity lasts 120 ticks, twice the chant, which covers the chant, blast
                // and buff steps that end by elapsed 66.
                wearer.m_7292_(new MobEffectInstance(EpicFightMobEffects.STUN_IMMUNITY.get(), EMPOWER_CHANT_TICKS * 2));
                CompatHelper.playChantAnimationTwoHandFlying(wearer);
            }
        }

        /**
         * Advances the Empower sequence: ends the chant, releases the blast around the wearer,
         * then grants invulnerability, spell boost and healing.
         */
        public static void tickEmpowerSequence(LivingEvent.LivingTickEvent event) {
            LivingEntity wearer = event.getEntity();
            if (wearer.m_9236_()
                    .m_5776_()) return;
            if (!ArmorItems.isWearingFullDarkDraconicSet(wearer)) return;
            if (!(wearer.m_9236_() instanceof ServerLevel level)) return;

            CompoundTag data = wearer.getPersistentData();
            String startKey = NBT_PREFIX + "empower_start";
            // No start tick means no Empower is running.
            if (!data.m_128441_(startKey)) return;

            String stepKey = NBT_PREFIX + "empower_step";
            long start = data.m_128454_(startKey);
            // Elapsed comes from level time, so it keeps growing even while this method is not
            // being called.
            long elapsed = level.m_46467_() - start;
            int step = data.m_128451_(stepKey);

            boolean animationsEnabled = ModList.get().isLoaded("epicfight")
                    && ModList.get().isLoaded("efiscompat");

            // Step 1 → 2: chanting ends.
            if (step == 1 && elapsed >= EMPOWER_CHANT_TICKS) {
                if (animationsEnabled) {
                    CompatHelper.stopChantAnimationTwoHandFlying(wearer);
                }
                step = 2;
            }

            // Step 2 → 3: blast fires.
            if (step == 2 && elapsed >= EMPOWER_CAST_TICKS) {
                if (animationsEnabled) {
                    CompatHelper.playCastAnimationTwoHandStomp(wearer);
                }
                float radius = EMPOWER_EXPLOSION_RADIUS;

                float attackDamage = (float) wearer.m_21133_(Attributes.f_22281_);
                float spellPower = (float) wearer.m_21133_(AttributeRegistry.SPELL_POWER.get());
                float lightningSpellPower = (float) wearer.m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get());

                // Example with attack 10, spell power 1.1 and lightning power 1.5: 10 × 1.1 × 1.5
                // × 1.2 = 19.8.
                float explosionDamage = attackDamage * spellPower * lightningSpellPower * EMPOWER_EXPLOSION_DAMAGE_FACTOR;
                double x = wearer.m_20185_();
                double y = wearer.m_20186_();
                double z = wearer.m_20189_();

                Vec3 origin = wearer.m_20191_().m_82399_();

                Vector3f edgeColor = new Vector3f(.7f, 1f, 1f);
                Vector3f centerColor = new Vector3f(1f, 1f, 1f);

                // Two edge rings at 1.02 and 0.98 of the radius, plus two centre rings below at
                // the full radius set just above and below each other.
                MagicManager.spawnParticles(
                        level,
                        new BlastwaveParticleOptions(edgeColor, radius * 1.02f),
                        x, y + 0.15f, z, 1, 0, 0, 0, 0, true
                );
                MagicManager.spawnParticles(
                        level,
                        new BlastwaveParticleOptions(edgeColor, radius * 0.98f),
                        x, y + 0.15f, z, 1, 0, 0, 0, 0, true
                );
                MagicManager.spawnParticles(
                        level,
                        new BlastwaveParticleOptions(centerColor, radius),
                        x, y + 0.165f, z, 1, 0, 0, 0, 0, true
                );
                MagicManager.spawnParticles(
                        level,
                        new BlastwaveParticleOptions(centerColor, radius),
                        x, y + 0.135f, z, 1, 0, 0, 0, 0, true
                );

                MagicManager.spawnParticles(
                        level,
                        ParticleHelper.ELECTRICITY,
                        x, y + 1, z, 80, 0.25, 0.25, 0.25, 0.7f + radius * 0.1f, false
                );

                // The camera shake reaches twice the blast radius, 44 blocks; 30 is passed through
                // unchanged.
                CameraShakeManager.addCameraShake(new CameraShakeData(
                        level,
                        30,
                        wearer.m_20182_(),
                        radius * 2
                ));

                level.m_6263_(
                        null,
                        x, y, z,
                        SoundRegistry.SHOCKWAVE_CAST.get(),
                        SoundSource.PLAYERS,
                        3f,
                        0.9f + Utils.random.m_188501_() * 0.2f
                );

                // Built from the CatalyticDamageTypes.TRUE_DAMAGE entry and attributed to the
                // wearer.
                DamageSource explosionSource = new DamageSource(
                        level.m_9598_()
                                .m_175515_(Registries.f_268580_)
                                .m_246971_(CatalyticDamageTypes.TRUE_DAMAGE), wearer
                );

                // The query box is inflated by 22 on each side. The filter then keeps only targets
                // whose m_20280_ to the wearer is below radius × radius = 484, which narrows the
                // box to a sphere. Allies and targets out of line of sight are skipped.
                level.m_6249_(
                        wearer,
                        wearer.m_20191_().m_82400_(radius),
                        target -> target instanceof LivingEntity
                                && (target.m_6084_() && target.m_6087_() && !target.m_5833_()
                                && target.m_20280_(wearer) < radius * radius
                                && !CombatHelper.isAlly((LivingEntity) target, wearer)
                                && Utils.hasLineOfSight(level, wearer, target, true))
                ).forEach(target -> {
                    LivingEntity living = (LivingEntity) target;
                    Vec3 dest1 = living.m_20191_()
                            .m_82399_();
                    level.m_8767_(new ZapParticleOption(dest1), origin.f_82479_, origin.f_82480_, origin.f_82481_, 1, 0, 0, 0, 0);

                    MagicManager.spawnParticles(
                            level,
                            ParticleHelper.ELECTRICITY,
                            living.m_20185_(),
                            living.m_20186_() + living.m_20206_() / 2f,
                            living.m_20189_(),
                            10,
                            living.m_20205_() / 3f,
                            living.m_20206_() / 3f,
                            living.m_20205_() / 3f,
                            0.1,
                            false
                    );

                    if (wearer instanceof Player owner) living.m_6598_(owner);
                    // The field is zeroed for the hurt call and put back afterwards, so the blast
                    // is not held back by it and leaves it exactly as it was.
                    int originalInvuln = living.f_19802_;
                    living.f_19802_ = 0;
                    // With both compatibility mods loaded, the hit goes through EpicFightCompat
                    // with the blast origin; otherwise it goes through m_6469_ directly.
                    if (animationsEnabled) {
                        EpicFightCompat.hurtWithKnockdown(
                                living,
                                explosionSource,
                                origin,
                                explosionDamage
                        );
                    } else {
                        living.m_6469_(explosionSource, explosionDamage);
                    }
                    living.f_19802_ = originalInvuln;
                });

                // 3 + 22 × 0.5 = 14, so indices 0 through 13 draw 14 decorative arcs from the
                // origin.
                for (int i = 0; i < 3 + radius * 0.5; i++) {
                    Vec3 dest = Utils.getRandomVec3(1)
                            .m_82520_(0, 0.75, 0)
                            .m_82490_(radius)
                            .m_82542_(0.75, 0.25, 0.75)
                            .m_82549_(origin);
                    level.m_8767_(new ZapParticleOption(dest), origin.f_82479_, origin.f_82480_, origin.f_82481_, 1, 0, 0, 0, 0);
                }
                // Steps advance only in the local variable here. It is written back at the end
                // unless the sequence finishes.
                step = 3;
            }

            // Step 3 → finish: invulnerability, lightning, spell boost, heal.
            if (step == 3 && elapsed >= EMPOWER_BUFF_TICKS) {
                // Invulnerability runs until start + 66 + 40 = start + 106. This is measured from
                // the start tick rather than the current tick, so a late finish shortens the
                // window that remains.
                grantInvulnerability(wearer, start + EMPOWER_BUFF_TICKS + EMPOWER_INVULN_TICKS);
                LightningBolt lightning = new LightningBolt(EntityType.f_20465_, level);
                lightning.m_6027_(wearer.m_20185_(), wearer.m_20186_(), wearer.m_20189_());
                lightning.m_20874_(true);
                level.m_7967_(lightning);

                BlockPos groundPos = wearer.m_20183_()
                        .m_7495_();
                if (animationsEnabled) {
                    // .2D * 20 evaluates to 4.0.
                    LevelUtil.circleSlamFracture(wearer, level, Vec3.m_82512_(groundPos), .2D * 20, false, true, false);
                }

                addSpellBoost(wearer, EMPOWER_BOOST);

                float maxHP = wearer.m_21233_();
                // Heals 25% of max HP, capped at the maximum: with a maximum of 40 at 30 HP, the
                // result is min(40, 40) = 40.
                float newHP = Math.min(maxHP, wearer.m_21223_() + maxHP * 0.25F);
                wearer.m_21153_(newHP);

                // Removing both keys ends the sequence and lets startEmpower run again. The return
                // skips the step write below, so the step key is not recreated.
                data.m_128473_(startKey);
                data.m_128473_(stepKey);
                return;
            }

            // Persists whichever step was reached in this call.
            data.m_128405_(stepKey, step);
        }

        /** Fires queued storms whose trigger tick has elapsed, then removes them from the list. */
        public static void tickPendingStorms(LivingEvent.LivingTickEvent event) {
            LivingEntity wearer = event.getEntity();
            if (wearer.m_9236_()
                    .m_5776_()) return;
            if (!ArmorItems.isWearingFullDarkDraconicSet(wearer)) return;
            if (!(wearer.m_9236_() instanceof ServerLevel level)) return;
            // Returning on an empty queue leaves lastProcessedStormTick untouched, as with the
            // spear queue.
            if (pendingStorms.isEmpty()) return;

            long currentTick = level.m_46467_();
            // only firing once per tick, regardless of player count
            if (currentTick == lastProcessedStormTick) return;
            // A separate guard from the spear one, so both queues can drain within the same tick.
            lastProcessedStormTick = currentTick;

            pendingStorms.removeIf(entry -> {
                if (currentTick < entry[0]) return false;

                // Storm entries hold 8 longs: a position, a single damage value, the owner UUID
                // halves and the level hash, with no direction.
                double x = Double.longBitsToDouble(entry[1]);
                double y = Double.longBitsToDouble(entry[2]);
                double z = Double.longBitsToDouble(entry[3]);
                float stormDamage = Float.intBitsToFloat((int) entry[4]);
                // The owner and level are checked as they are for spears, and an entry whose owner
                // is gone or in another level is dropped without firing.
                LivingEntity owner = findOwner(level, entry[5], entry[6]);
                if (owner == null || !(owner.m_9236_() instanceof ServerLevel ownerLevel)
                        || ownerLevel.m_46472_().m_135782_().hashCode() != entry[7]) return true;

                // The storm is built in the owner's level at the queued point with yaw 0 and no
                // delay; 6.0F is passed through unchanged.
                ownerLevel.m_7967_(new DarkLightningStormEntity(
                        ownerLevel, x, y, z, 0f, 0, stormDamage, owner, 6.0F
                ));
                return true;
            });
        }

        /** Applies the one-time effects, invulnerability, animations and healing while sigils are active. */
        public static void tickSigilEffects(LivingEvent.LivingTickEvent event) {
            LivingEntity wearer = event.getEntity();
            if (wearer.m_9236_()
                    .m_5776_()) return;
            if (!ArmorItems.isWearingFullDarkDraconicSet(wearer)) return;
            if (!(wearer.m_9236_() instanceof ServerLevel level)) return;

            CompoundTag data = wearer.getPersistentData();
            String key = NBT_PREFIX + "activation_time";
            // Only a cast from spawnSigils sets this key.
            if (!data.m_128441_(key)) return;

            long activationTick = data.m_128454_(key);
            long currentTick = level.m_46467_();
            // Elapsed is negative for the 20 ticks between the cast and activation, and nothing
            // below runs during that time.
            long elapsed = currentTick - activationTick;

            // ── One-time: fake lightning bolt + ground shatter on the summoner ───
            if (elapsed == 0) {
                LightningBolt fakeLightning = new LightningBolt(EntityType.f_20465_, level);
                fakeLightning.m_6027_(wearer.m_20185_(), wearer.m_20186_(), wearer.m_20189_());
                fakeLightning.m_20874_(true);
                level.m_7967_(fakeLightning);

                if (ModList.get().isLoaded("epicfight")
                        && ModList.get().isLoaded("efiscompat")) {
                    BlockPos groundPos = wearer.m_20183_()
                            .m_7495_();
                    LevelUtil.circleSlamFracture(wearer, level, Vec3.m_82512_(groundPos), 0.2D * 20, false, true, false);
                }
            }

            // Invulnerability for 5 seconds from sigil activation
            if (elapsed >= 0 && elapsed <= 100L) {
                // Renewed on every tick from 0 to 100, always to activation + 101. With the
                // exclusive check in performChargeTick, the wearer stays invulnerable through
                // activation + 100.
                grantInvulnerability(wearer, activationTick + 100L + 1L);
            }

            // ── Switch from the chanting to the casting animation ──
            if (elapsed == 20) {
                if (ModList.get().isLoaded("epicfight")
                        && ModList.get().isLoaded("efiscompat")) {
                    CompatHelper.stopChantingAnimationTwoHandBack(wearer);
                }
            }
            if (elapsed == 20 + 1) {
                if (ModList.get().isLoaded("epicfight")
                        && ModList.get().isLoaded("efiscompat")) {
                    CompatHelper.playCastingAnimationTwoHandBack(wearer);
                }
            }

            // ── Heal 5% max HP every 10 ticks over the active window ─────
            if (elapsed >= 0 && elapsed <= 600L && elapsed % 10L == 0) {
                float maxHP = wearer.m_21233_();
                float newHP = Math.min(maxHP, wearer.m_21223_() + maxHP * 0.05f);
                wearer.m_21153_(newHP);
            }

            // ── Clean up activation-time marker once the spell window closes ──────
            if (elapsed > 600L) {
                data.m_128473_(key);
            }
        }
    }
}
