/*
 * Drives the Dark Draconic set's Lightning Guard, Manifest Lightning Blood and Lord of Dark
 * Lightning through one booted host, then checks health, stored charge and counts of spawned
 * entities. Each test works at its own x, and all() counts only inside a box of ±1000 around the
 * origin. Shared state is the host's server, level, client level and player. restore() resets all
 * of it after every test so that one test's counts and charge don't carry into the next. Results
 * depend on exact tick counts, so the order of ticks, hits and key clicks inside a test matters.
 */
package net.rensatra.armor_of_remnants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.LightningStrike;
import io.redspace.ironsspellbooks.entity.spells.blood_needle.BloodNeedle;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.DarkDraconic;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.DarkDraconicAbilityPacket;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.DarkDraconicChargeData;
import net.rensatra.armor_of_remnants.entity.DarkLightningSigilEntity;
import net.rensatra.armor_of_remnants.entity.DarkLightningStormEntity;
import net.rensatra.armor_of_remnants.entity.ExplodingLightningStrike;
import net.rensatra.armor_of_remnants.entity.ExtendedLightningSpear;
import net.rensatra.armor_of_remnants.entity.extended.NoAOESparkEntity;
import net.rensatra.armor_of_remnants.example.ExampleHost;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.armor_of_remnants.util.ARKeybinds;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import com.github.L_Ender.cataclysm.entity.projectile.Spark_Entity;
import com.yukami.efiscompat.animation.Animation;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.effect.EpicFightMobEffects;

/** Dark Draconic: Lightning Guard, Manifest Lightning Blood, Lord of Dark Lightning and their entities. */
class DarkDraconicTest {
    /**
     * Booted once when the class loads and shared by every test, so the server, both levels and
     * host.player persist between tests.
     */
    private static final ExampleHost host = ExampleHost.boot();
    /**
     * Prefix of the persistent-data keys this set uses; setCharge writes DD + "charge" and
     * restore() drops every key that starts with it.
     */
    private static final String DD = "armor_of_remnants_dd_";
    private static final List<EquipmentSlot> ARMOR = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);

    /** Puts host.player back at the origin, bare and healed, and clears what the tests left. */
    @AfterEach
    void restore() {
        ServerPlayer p = host.player;
        ARMOR.forEach(slot -> p.m_8061_(slot, ItemStack.f_41583_));
        CompoundTag data = p.getPersistentData();
        // The key set is copied first so that removing keys doesn't change the collection the
        // stream walks.
        List.copyOf(data.m_128431_()).stream().filter(k -> k.startsWith(DD)).forEach(data::m_128473_);
        p.m_20331_(false);
        // Copied for the same reason: removing an effect while iterating the live collection would
        // change it mid-loop.
        List.copyOf(p.m_21220_()).forEach(e -> p.m_21195_(e.m_19544_()));
        p.m_6034_(0, 0, 0);
        host.level.setRaining(false);
        // Lets the mod's server-stop handling clear queued work; the last test shows this event
        // drops spears still waiting to spawn.
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(host.server));
        // Every non-player entity in both levels is discarded, so the next test's counts from
        // all() and seen() start from zero.
        host.level.m_8583_().stream().filter(e -> e != p).forEach(Entity::m_146870_);
        host.clientLevel.m_8583_().stream().filter(e -> e != host.localPlayer).forEach(Entity::m_146870_);
        host.tick(1);
        p.m_21153_(p.m_21233_());
    }

    /**
     * Returns the wearer with its own type so a construction can be equipped and used in one
     * expression, as wearer() does.
     */
    private static <T extends LivingEntity> T equip(T wearer) {
        wearer.m_8061_(EquipmentSlot.HEAD, new ItemStack(ArmorItems.DARK_DRACONIC_HELMET.get()));
        wearer.m_8061_(EquipmentSlot.CHEST, new ItemStack(ArmorItems.DARK_DRACONIC_CHESTPLATE.get()));
        wearer.m_8061_(EquipmentSlot.LEGS, new ItemStack(ArmorItems.DARK_DRACONIC_LEGGINGS.get()));
        wearer.m_8061_(EquipmentSlot.FEET, new ItemStack(ArmorItems.DARK_DRACONIC_BOOTS.get()));
        return wearer;
    }

    /** A fresh server player at x wearing the set, its lightning strikes off unless strikes is set. */
    private static ServerPlayer wearer(double x, boolean strikes) {
        // A new player rather than host.player, so key clicks that act through the host player
        // don't reach it.
        ServerPlayer p = equip(new ServerPlayer(host.server, host.level));
        p.m_6034_(x, 0, 0);
        // The strike flag is set before the player is added to the level, so no tick runs with
        // strikes in their default state.
        DarkDraconic.LightningGuardMe.setLightningStrikeEnabled(p, strikes);
        host.level.m_7967_(p);
        return p;
    }

    /** host.player wearing the set at x, its lightning strikes off. */
    private static ServerPlayer hostWearer(double x) {
        ServerPlayer p = equip(host.player);
        p.m_6034_(x, 0, 0);
        DarkDraconic.LightningGuardMe.setLightningStrikeEnabled(p, false);
        // One tick runs before returning, so per-tick handling has already seen the set and the
        // new position when the test starts.
        host.tick(1);
        return p;
    }

    /** A hostile mob with 1000 health at x, z. */
    private static WitherSkeleton mob(double x, double z) {
        WitherSkeleton mob = new WitherSkeleton(EntityType.f_20497_, host.level);
        // Max health goes to 1000 first and health then matches it, so tests read exact losses
        // such as 1000 - 5 without the mob dying.
        mob.m_21051_(Attributes.f_22276_).m_22100_(1000);
        mob.m_21153_(1000);
        mob.m_6034_(x, 0, z);
        host.level.m_7967_(mob);
        return mob;
    }

    private static DamageSource source(ResourceKey<DamageType> type, Entity by) {
        // The DamageType holder comes from the level's registry access, so sources match the types
        // the booted mod registered.
        return new DamageSource(host.level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(type), by);
    }

    private static void hit(LivingEntity target, ResourceKey<DamageType> type, Entity by, float amount) {
        // Zeroing f_19802_ before each hit lets hits in a loop or in one tick each register, which
        // the per-hit assertions rely on.
        target.f_19802_ = 0;
        target.m_6469_(source(type, by), amount);
    }

    private static void melee(ServerPlayer wearer, LivingEntity target) {
        target.f_19802_ = 0;
        wearer.m_5706_(target);
    }

    private static <T extends Entity> List<T> all(Class<T> type) {
        // Entities outside this box are not counted; every test places its entities well inside
        // it.
        return host.level.m_45976_(type, new AABB(-1000, -100, -1000, 1000, 100, 1000));
    }

    /** Ticks n times and gathers every entity of the type that was in the level after some tick. */
    private static <T extends Entity> Set<T> seen(Class<T> type, int ticks) {
        // A set, so an entity present over many ticks counts once; the size is the number of
        // distinct entities seen in the window.
        Set<T> out = new HashSet<>();
        for (int i = 0; i < ticks; i++) {
            host.tick(1);
            out.addAll(all(type));
        }
        return out;
    }

    private static float charge(LivingEntity wearer) {
        return DarkDraconic.LordOfDarkLightning.getCharge(wearer);
    }

    private static void setCharge(LivingEntity wearer, float charge) {
        // Writes the stored charge directly and skips the per-tick gain, so a test can start an
        // ability at an exact charge.
        wearer.getPersistentData().m_128350_(DD + "charge", charge);
    }

    @Test
    void lightningGuardHalvesDeflectsAndStrikesHostilesUntilTheKeyTurnsItOff() {
        ServerPlayer wearer = hostWearer(300);
        // The server flag is turned on and the client copy off; the login event below must then
        // bring the client copy in line.
        DarkDraconic.LightningGuardMe.setLightningStrikeEnabled(wearer, true);
        DarkDraconicChargeData.setLightningStrikeEnabled(false);
        // After this sync the key click later flips strikes from on to off, which the
        // isLightningStrikeEnabled check confirms.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(wearer));
        float max = wearer.m_21233_();
        WitherSkeleton attacker = mob(320, 20);
        int deflected = 0;
        // Deflection is random, so 400 trials with health reset to half give room both to be
        // healed and to lose health.
        for (int i = 0; i < 400; i++) {
            wearer.m_21153_(max / 2);
            // True damage with no attacker is still halved every time: 8 becomes 4, so health goes
            // from max/2 to exactly max/2 - 4.
            hit(wearer, CatalyticDamageTypes.TRUE_DAMAGE, null, 8);
            assertEquals(max / 2 - 4, wearer.m_21223_(), 1e-4);
            wearer.m_21153_(max / 2);
            hit(wearer, DamageTypes.f_268566_, attacker, 8);
            // A hit from the hostile either lands or is deflected; a deflected hit leaves health
            // above half, at max/2 plus 5% of max.
            if (wearer.m_21223_() > max / 2) {
                assertEquals(max / 2 + max * 0.05F, wearer.m_21223_(), 1e-4);
                deflected++;
            }
        }
        // Accepts a deflect rate between 25% (100 of 400) and 45% (180 of 400).
        assertTrue(deflected > 100 && deflected < 180, deflected + " of 400 deflected");
        // Each deflection spawns four sparks, e.g. 130 deflections leave 520; they are discarded
        // next so later counts aren't affected.
        assertEquals(4 * deflected, all(Spark_Entity.class).size());
        all(Spark_Entity.class).forEach(Entity::m_146870_);

        // Moving the attacker to 4 blocks from the wearer brings it in range, and within 4 ticks
        // exactly one strike exists.
        attacker.m_6034_(304, 0, 4);
        host.tick(4);
        assertEquals(1, all(ExplodingLightningStrike.class).size());

        ARKeybinds.TOGGLE_LIGHTNING_STRIKE.click();
        // 25 ticks let the existing strike end and show that no new one spawns once the flag is
        // off.
        host.tick(25);
        assertFalse(DarkDraconic.LightningGuardMe.isLightningStrikeEnabled(wearer));
        assertTrue(all(ExplodingLightningStrike.class).isEmpty());
    }

    @Test
    void manifestLightningBloodSpawnsStormsSpearsNeedlesAndTheSuperChargedSigil() {
        ServerPlayer wearer = wearer(400, false);
        WitherSkeleton target = mob(403, 0);
        // Both super-charge tests wait 161 ticks before the first melee, which then yields seven
        // storms and one sigil at once.
        host.tick(161);

        melee(wearer, target);
        assertEquals(7, all(DarkLightningStormEntity.class).size());
        assertEquals(1, all(DarkLightningSigilEntity.class).size());
        host.tick(1);
        // The state read by m_20147_ is set one tick after that first melee.
        assertTrue(wearer.m_20147_());

        // Melees two to four: only the third spawns needles (15). Needles are discarded after each
        // melee so the count stays per hit.
        for (int n = 2; n <= 4; n++) {
            melee(wearer, target);
            assertEquals(n == 3 ? 15 : 0, all(BloodNeedle.class).size());
            all(BloodNeedle.class).forEach(Entity::m_146870_);
        }
        assertEquals(1, all(DarkLightningSigilEntity.class).size());
        // One spear exists right after the fourth melee; over the next 60 ticks seven distinct
        // spears are seen as the rest spawn.
        assertEquals(1, all(ExtendedLightningSpear.class).size());
        assertEquals(7, seen(ExtendedLightningSpear.class, 60).size());
        assertFalse(wearer.m_20147_());
    }

    @Test
    void lordOfDarkLightningSyncsChargeAndCastsEmpowerOnOnePressAndSigilsOnTwo() {
        ServerPlayer wearer = hostWearer(300);
        float start = charge(wearer);
        // 40 ticks add 2 charge, one per 20 ticks; the client copy must match after the same
        // ticks.
        host.tick(40);
        assertEquals(start + 2, charge(wearer));
        assertEquals(start + 2, DarkDraconicChargeData.getCharge());
        // Zeroing the client copy and posting a respawn shows the respawn handler sends the
        // server's value again.
        DarkDraconicChargeData.setCharge(0);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(wearer));
        host.tick(1);
        assertEquals(charge(wearer), DarkDraconicChargeData.getCharge());

        WitherSkeleton near = mob(310, 0);
        setCharge(wearer, 100);
        // One click at 100 charge casts Empower for 25; the tolerance of 1 allows the gain from
        // the 9 ticks.
        ARKeybinds.TOGGLE_MAIN_ABILITIES.click();
        host.tick(9);
        assertEquals(75, charge(wearer), 1);
        assertNotNull(wearer.m_21124_(EpicFightMobEffects.STUN_IMMUNITY.get()));
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(wearer, LivingEntityPatch.class);
        assertEquals(Animation.CHANTING_TWO_HAND_FLYING, patch.getPlaying());
        // 66 ticks later the stomp plays and the blast has hit near once, e.g. attack 2 and both
        // powers 1.0 give 2.4 and leave 997.6.
        host.tick(66);
        assertEquals(Animation.CASTING_TWO_HAND_STOMP, patch.getPlaying());
        float blast = (float) (wearer.m_21133_(Attributes.f_22281_) * wearer.m_21133_(AttributeRegistry.SPELL_POWER.get())
                * wearer.m_21133_(AttributeRegistry.LIGHTNING_SPELL_POWER.get()) * 1.2F);
        assertEquals(1000 - blast, near.m_21223_(), 1e-3);
        assertTrue(wearer.m_20147_());
        assertTrue(DarkDraconicChargeData.isInvulnActive());

        float[] lost = new float[3];
        // Three lightning spells of 10; the third comes a tick later and serves as the baseline,
        // and the first two must each lose 1.5 times as much.
        for (int i = 0; i < 3; i++) {
            if (i == 2) host.tick(1);
            float before = near.m_21223_();
            near.f_19802_ = 0;
            DamageSources.applyDamage(near, 10, SpellRegistry.LIGHTNING_BOLT_SPELL.get().getDamageSource(wearer));
            lost[i] = before - near.m_21223_();
        }
        assertEquals(1.5F * lost[2], lost[0], 1e-3);
        assertEquals(1.5F * lost[2], lost[1], 1e-3);

        setCharge(wearer, 100);
        // Health is set to half so the 5% heal checked after the sigil cast is visible below max.
        float half = wearer.m_21233_() / 2;
        wearer.m_21153_(half);
        WitherSkeleton aimed = mob(300, 6);
        // A client copy of the aimed mob, taken from its saved data, so client-side aiming sees
        // the same entity at (300, 0, 6).
        WitherSkeleton seenByClient = new WitherSkeleton(EntityType.f_20497_, host.clientLevel);
        seenByClient.m_20258_(aimed.m_20240_(new CompoundTag()));
        host.clientLevel.m_7967_(seenByClient);
        // Yaw and pitch 0 face the local player along +z, toward the aimed mob 6 blocks away.
        host.localPlayer.m_146922_(0);
        host.localPlayer.m_146926_(0);
        // Two clicks in one tick cast Sigils, not Empower: nine sigils appear and all 100 charge
        // is spent.
        ARKeybinds.TOGGLE_MAIN_ABILITIES.click();
        ARKeybinds.TOGGLE_MAIN_ABILITIES.click();
        host.tick(2);
        assertEquals(9, all(DarkLightningSigilEntity.class).size());
        assertEquals(0, charge(wearer), 1);
        assertEquals(Animation.CHANTING_TWO_HAND_BACK, patch.getPlaying());
        host.tick(25);
        // 25 ticks after the cast the wearer has gained 5% of max on top of half.
        assertEquals(half + wearer.m_21233_() * 0.05F, wearer.m_21223_(), 1e-3);
        host.tick(50);
        // 50 ticks later there are as many storms as sigils, nine.
        assertEquals(9, all(DarkLightningStormEntity.class).size());
    }

    @Test
    void stormsHitOncePerTargetSigilsPulseThenExplodeAndTheStrikeHealsItsOwner() {
        // The owner is a fresh player with health 10, so the heal from the strike is measured from
        // a known low value.
        ServerPlayer owner = new ServerPlayer(host.server, host.level);
        owner.m_6034_(500, 0, 0);
        host.level.m_7967_(owner);
        owner.m_21153_(10);

        WitherSkeleton inStorm = mob(520, 0);
        WitherSkeleton beside = mob(522, 0);
        host.level.m_7967_(new DarkLightningStormEntity(host.level, 520, 0, 0, 0f, 0, 5f, owner, 2f));

        WitherSkeleton onSigil = mob(540, 0);
        host.level.m_7967_(new DarkLightningSigilEntity(host.level, 540, 0, 0, 0f, 20, 5, 0, 1.5f, 3f, owner));

        WitherSkeleton inBlast = mob(562.8, 0);
        host.level.m_7967_(new ExplodingLightningStrike(host.level, 560, 0, 0, owner, 2f, 6f, 1f, 0.1f, 3.0));

        host.tick(9);
        // The sigil's mob is brought to 950 by a 50-point melee; one tick later a pulse takes 3
        // more and one lightning strike exists.
        hit(onSigil, DamageTypes.f_268566_, owner, 50);
        host.tick(1);
        assertEquals(950 - 3, onSigil.m_21223_(), 1e-3);
        assertEquals(1, all(LightningStrike.class).size());
        host.tick(12);
        // 12 ticks on: the storm hit inStorm once (995) and never hit beside 2 blocks away.
        assertEquals(995, inStorm.m_21223_(), 1e-3);
        assertEquals(1000, beside.m_21223_(), 1e-3);
        // inBlast, 2.8 blocks from the strike's centre, lost 6, and the owner healed 10% of max
        // above 10.
        assertEquals(994, inBlast.m_21223_(), 1e-3);
        assertEquals(10 + owner.m_21233_() * 0.1F, owner.m_21223_(), 1e-3);
        assertEquals(4, all(NoAOESparkEntity.class).size());
        // A second pulse has taken 3 more (944); 30 ticks later the sigils are gone and a final
        // hit leaves onSigil below 938.
        assertEquals(950 - 6, onSigil.m_21223_(), 1e-3);
        host.tick(30);
        assertTrue(all(DarkLightningSigilEntity.class).isEmpty());
        assertTrue(onSigil.m_21223_() < 950 - 12);
    }

    @Test
    void lightningStrikesPickHostilesAndPlayersInCombatEachAtMostEvery21Ticks() {
        ServerPlayer wearer = wearer(600, true);
        WitherSkeleton hostile = mob(605, 0);
        ServerPlayer bystander = new ServerPlayer(host.server, host.level);
        bystander.m_6034_(595, 0, 0);
        host.level.m_7967_(bystander);
        host.tick(4);
        // Within 4 ticks only the hostile at x 605 is struck; the player at 595 is not, as it
        // isn't in combat yet.
        assertEquals(List.of(605.0), all(ExplodingLightningStrike.class).stream().map(Entity::m_20185_).toList());
        // Hitting the bystander from the wearer puts it in combat, and within 8 ticks a strike
        // lands at its x.
        hit(bystander, CatalyticDamageTypes.TRUE_DAMAGE, wearer, 1);
        host.tick(8);
        assertEquals(Set.of(605.0, 595.0), all(ExplodingLightningStrike.class).stream().map(Entity::m_20185_).collect(java.util.stream.Collectors.toSet()));
        // Exactly two strikes: the hostile isn't struck again, as 12 ticks is less than the 21
        // between strikes on one target.
        assertEquals(2, all(ExplodingLightningStrike.class).size());
    }

    @Test
    void chargeCapDoublesInTheRainAndIsClampedWhenItStops() {
        ServerPlayer wearer = wearer(700, false);
        // 150 is above the dry cap; in rain 20 ticks still add 2 (152), so the cap is higher while
        // it rains.
        setCharge(wearer, 150);
        host.level.setRaining(true);
        host.tick(20);
        assertEquals(152, charge(wearer));
        host.level.setRaining(false);
        // One dry tick clamps 152 to the dry cap of 100.
        host.tick(1);
        assertEquals(100, charge(wearer));
    }

    @Test
    void abilityPacketsSpendChargeOnlyWhenTheyCanAct() {
        ServerPlayer wearer = hostWearer(300);
        WitherSkeleton target = mob(300, 6);
        setCharge(wearer, 20);
        // At 20 charge both Empower and Sigils are refused and charge stays 20; Sigils also
        // carries a UUID that matches no entity.
        ArmorOfRemnants.NETWORK.sendToServer(new DarkDraconicAbilityPacket(DarkDraconicAbilityPacket.Action.EMPOWER, null));
        ArmorOfRemnants.NETWORK.sendToServer(new DarkDraconicAbilityPacket(DarkDraconicAbilityPacket.Action.SIGILS, UUID.randomUUID()));
        host.tick(1);
        assertEquals(20, charge(wearer), 1);
        setCharge(wearer, 60);
        // Two Empower packets in one tick spend only once: 60 - 25 = 35.
        ArmorOfRemnants.NETWORK.sendToServer(new DarkDraconicAbilityPacket(DarkDraconicAbilityPacket.Action.EMPOWER, null));
        ArmorOfRemnants.NETWORK.sendToServer(new DarkDraconicAbilityPacket(DarkDraconicAbilityPacket.Action.EMPOWER, null));
        host.tick(1);
        assertEquals(35, charge(wearer), 1);
        setCharge(wearer, 100);
        // Without the boots, Sigils at full charge does nothing: no charge spent and no sigils.
        wearer.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        ArmorOfRemnants.NETWORK.sendToServer(new DarkDraconicAbilityPacket(DarkDraconicAbilityPacket.Action.SIGILS, target.m_20148_()));
        host.tick(1);
        assertEquals(100, charge(wearer));
        assertTrue(all(DarkLightningSigilEntity.class).isEmpty());
    }

    @Test
    void takingOffAPieceEndsTheSuperChargeAndAServerStopDropsQueuedSpears() {
        ServerPlayer wearer = wearer(800, false);
        WitherSkeleton target = mob(803, 0);
        host.tick(161);
        melee(wearer, target);
        host.tick(2);
        assertTrue(wearer.m_20147_());
        // Taking off one piece ends the super charge within one tick.
        wearer.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        host.tick(1);
        assertFalse(wearer.m_20147_());

        equip(wearer);
        for (int n = 2; n <= 4; n++) melee(wearer, target);
        // The stop event drops the spears queued by the fourth melee, so only the one spawned at
        // once is seen (1, not 7).
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(host.server));
        assertEquals(1, seen(ExtendedLightningSpear.class, 60).size());
    }
}
