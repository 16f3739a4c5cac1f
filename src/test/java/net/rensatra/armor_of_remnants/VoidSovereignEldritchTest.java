/*
 * Exercises the armor set abilities of three four-piece sets on a booted game host. Each test
 * equips a set on a player or wither skeleton, deals hits, ticks the shared world and checks
 * health, absorption, effects, spawned entities or stored charge. The helpers build damage sources
 * from the level's damage type registry and equip armor in head-to-feet order. They also record
 * every spawned entity for removal after each test. All tests share one host, world and clock, so
 * each works in its own stretch of coordinates and waits for game-time multiples with tickUntil.
 * Any test that changes the shared player or config restores it itself.
 */
package net.rensatra.armor_of_remnants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.The_Leviathan.Abyss_Blast_Portal_Entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import net.rensatra.armor_of_remnants.client.UnboundEnergyChargeData;
import net.rensatra.armor_of_remnants.config.CommonConfig;
import net.rensatra.armor_of_remnants.entity.EldritchEyeEntity;
import net.rensatra.armor_of_remnants.entity.ExtendedVoidVortexEntity;
import net.rensatra.armor_of_remnants.entity.RiftSigilEntity;
import net.rensatra.armor_of_remnants.example.ExampleHost;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Void Remnant, Sovereign of the Seas, Eldritch King: the abilities in ArmorAbilitiesHandler. */
class VoidSovereignEldritchTest {
    /**
     * Game time keeps running from one test to the next on this host, which is why the cooldown
     * tests first wait until it passes 1300.
     */
    private static final ExampleHost host = ExampleHost.boot();

    /**
     * The order matches the piece arrays below, helmet first, so pieces[i] goes to SLOTS[i].
     */
    private static final EquipmentSlot[] SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    @SafeVarargs
    private static <T extends LivingEntity> T wear(T entity, RegistryObject<Item>... pieces) {
        // With no pieces every armor slot gets the empty stack, which is how a set is taken off;
        // otherwise exactly four pieces are needed, since fewer would run past the end of the
        // array.
        for (int i = 0; i < 4; i++) entity.m_8061_(SLOTS[i], pieces.length == 0 ? ItemStack.f_41583_ : new ItemStack(pieces[i].get()));
        return entity;
    }

    private final List<Entity> spawned = new ArrayList<>();

    @AfterEach
    void discardSpawned() {
        // Removes every mob and player that spawn added, so one test's entities cannot become
        // targets of another's aura; host.player is never in the list and is restored by hand.
        spawned.forEach(Entity::m_146870_);
    }

    private <T extends Entity> T spawn(T entity, double x, double z) {
        entity.m_6034_(x, 0, z);
        host.level.m_7967_(entity);
        spawned.add(entity);
        return entity;
    }

    private ServerPlayer player(double x, double z) {
        return spawn(new ServerPlayer(host.server, host.level), x, z);
    }

    private WitherSkeleton mob(double x, double z) {
        return spawn(new WitherSkeleton(EntityType.f_20497_, host.level), x, z);
    }

    private static DamageSource source(ResourceKey<DamageType> type, Entity by) {
        return new DamageSource(host.level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(type), by);
    }

    private static <T extends Entity> List<T> near(Class<T> type, Entity at) {
        return host.level.m_45976_(type, at.m_20191_().m_82400_(3));
    }

    /** A wither skeleton wearing the given pieces (none: bare) at full health of maxHealth. */
    @SafeVarargs
    private WitherSkeleton wearer(double x, double z, float maxHealth, RegistryObject<Item>... pieces) {
        WitherSkeleton w = wear(mob(x, z), pieces);
        // Max health is raised before health is set, because health is clamped to the current
        // maximum; a wither skeleton's default of 20 would otherwise cap a value of 100.
        w.m_21051_(Attributes.f_22276_).m_22100_(maxHealth);
        w.m_21153_(maxHealth);
        return w;
    }

    private static final RegistryObject<Item>[] VOID = pieces(ArmorItems.VOID_HELMET, ArmorItems.VOID_CHESTPLATE, ArmorItems.VOID_LEGGINGS, ArmorItems.VOID_BOOTS);
    private static final RegistryObject<Item>[] SOVEREIGN = pieces(ArmorItems.SOVEREIGN_OF_THE_SEAS_HELMET, ArmorItems.SOVEREIGN_OF_THE_SEAS_CHESTPLATE,
            ArmorItems.SOVEREIGN_OF_THE_SEAS_LEGGINGS, ArmorItems.SOVEREIGN_OF_THE_SEAS_BOOTS);
    private static final RegistryObject<Item>[] ELDRITCH = pieces(ArmorItems.ELDRITCH_KING_HELMET, ArmorItems.ELDRITCH_KING_CHESTPLATE,
            ArmorItems.ELDRITCH_KING_LEGGINGS, ArmorItems.ELDRITCH_KING_BOOTS);

    /**
     * Varargs lets the static fields below hold generic arrays, which a plain generic array
     * creation expression cannot make.
     */
    @SafeVarargs
    private static RegistryObject<Item>[] pieces(RegistryObject<Item>... pieces) {
        return pieces;
    }

    /** Health plus absorption lost to one true-damage hit (true damage skips armor and the hurt cooldown). */
    private static float trueHit(LivingEntity target, Entity by, float amount) {
        // Health and absorption are summed so damage soaked by absorption still counts as lost; a
        // hit that ends with a gain gives a negative result, which the Secrets of Atlantis test
        // counts on.
        float before = target.m_21223_() + target.m_6103_();
        target.m_6469_(source(CatalyticDamageTypes.TRUE_DAMAGE, by), amount);
        return before - target.m_21223_() - target.m_6103_();
    }

    private static void tickUntil(long every) {
        // The do-while always ticks at least once, so a call made on a multiple waits for the next
        // one: at game time 40 with every 10 it returns at 50.
        do host.tick(1); while (host.level.m_46467_() % every != 0);
    }

    /** Void Remnant: Neutron Density, Unbounded Energy and Dimensional Touch on the client's own player. */
    @Test
    void voidRemnant() {
        // host.player is shared with other tests, so its position is saved here, and the finally
        // block unequips, moves back and heals it.
        ServerPlayer p = host.player;
        double x = p.m_20185_(), y = p.m_20186_(), z = p.m_20189_();
        try {
            wear(p, VOID);
            p.m_6034_(500, 0, 500);
            host.tick(1);
            float max = p.m_21233_();
            // The set refuses this effect: adding it reports failure and none is present.
            assertFalse(p.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 100)));
            assertNull(p.m_21124_(MobEffects.f_19620_));
            // One hit is capped at 40% of max HP; a second one at once loses 90%.
            p.m_6469_(source(DamageTypes.f_268566_, null), 1000);
            assertEquals(max * 0.6f, p.m_21223_(), 1e-3);
            // The second hit, with no time elapsed since the first, takes 10 × 0.1 = 1.
            assertEquals(1, trueHit(p, null, 10), 1e-3);
            // On the next tenth tick the missing health becomes absorption and 5% is healed.
            tickUntil(10);
            // Missing health was max − (0.6 max − 1) = 0.4 max + 1, and all of it is granted as
            // absorption; the 5% heal brings health to 0.6 max − 1 + 0.05 max.
            assertEquals(max * 0.4f + 1, p.m_6103_(), 1e-3);
            assertEquals(max * 0.65f - 1, p.m_21223_(), 1e-3);

            // A hostile in the aura gets a vortex, and 10 ticks later an abyss portal.
            WitherSkeleton foe = mob(503, 500);
            foe.m_21051_(Attributes.f_22284_).m_22100_(10);
            tickUntil(20);
            assertEquals(1, near(ExtendedVoidVortexEntity.class, foe).size());
            host.tick(10);
            assertEquals(1, near(Abyss_Blast_Portal_Entity.class, foe).size());

            // A melee hit spawns three sigils; each fires once through the foe's armor and adds charge.
            foe.m_6469_(source(DamageTypes.f_268464_, p), 1);
            assertEquals(3, near(RiftSigilEntity.class, foe).size());
            host.tick(15);
            // A sigil hit is 0.335 of the player's attack damage, with no cut for the 10 armor;
            // the first lands 16 ticks after the melee hit, and all three are in by 29.
            float before = foe.m_21223_(), sigil = (float) p.m_21133_(Attributes.f_22281_) * 0.335f;
            host.tick(1);
            assertEquals(before - sigil, foe.m_21223_(), 1e-3);
            host.tick(13);
            assertEquals(before - 3 * sigil, foe.m_21223_(), 1e-3);
            // One charge per sigil hit, three in all, read from the client package's store, so the
            // count must have reached the client's own player.
            assertEquals(3f, UnboundEnergyChargeData.getCharge());
        } finally {
            // Unequips, moves the shared player back and ticks so the set's effects drop, then
            // refills health and clears the absorption the test granted.
            wear(p);
            p.m_6034_(x, y, z);
            host.tick(1);
            p.m_21153_(p.m_21233_());
            p.m_7911_(0);
        }
    }

    /** Sovereign of the Seas: conduit power, the cancelled lethal hit and its cooldown, regeneration, Liquid Plasma. */
    @Test
    void sovereignOfTheSeas() {
        // An unset cooldown reads as a trigger at game time 0, so the world must be a minute old.
        while (host.level.m_46467_() < 1300) host.tick(1);
        // A fresh player, not host.player, so the cooldown stamp in its NBT stays within this
        // test.
        ServerPlayer s = wear(player(600, 600), SOVEREIGN);
        // The tick count is set to 199 so the single tick below carries it to 200, after which the
        // effect is expected on the wearer.
        s.f_19797_ = 199;
        host.tick(1);
        assertNotNull(s.m_21124_(MobEffects.f_19592_));
        float max = s.m_21233_();
        // A lethal hit is cancelled: 75% health and the cooldown stamped in persistent NBT.
        s.m_6469_(source(DamageTypes.f_268566_, null), 1000);
        assertEquals(max * 0.75f, s.m_21223_(), 1e-3);
        // The cooldown is stored as the game time of the trigger, under the aqua_blessing_cd key
        // of the armor_of_remnants compound.
        assertEquals(host.level.m_46467_(), s.getPersistentData().m_128469_("armor_of_remnants").m_128454_("aqua_blessing_cd"));
        host.tick(20);
        // Twenty ticks of regeneration add 10% of max: 0.75 max becomes 0.85 max.
        assertEquals(max * 0.85f, s.m_21223_(), 1e-3);

        // Liquid Plasma: a player's melee hit adds 80% of its attack damage as true damage.
        WitherSkeleton foe = mob(603, 600);
        foe.m_6469_(source(DamageTypes.f_268464_, s), 1);
        // A wither skeleton starts at 20, and both the melee hit of 1 and the true damage of 0.8 ×
        // the player's attack damage land; an attack of 5, for example, would leave 20 − 1 − 4 =
        // 15.
        assertEquals(20 - 1 - 0.8 * s.m_21133_(Attributes.f_22281_), foe.m_21223_(), 1e-3);
    }

    /** Eldritch King: Soul Metallurgy, Soul Meld and Eyes of the Darklord. */
    @Test
    void eldritchKing() {
        ServerPlayer e = wear(player(700, 700), ELDRITCH);
        host.tick(1);
        float max = e.m_21233_();
        WitherSkeleton foe = wearer(703, 700, 100);
        WitherSkeleton other = mob(720, 700);
        // Hits are halved; the attacker then deals a quarter for 4 s.
        assertEquals(4, trueHit(e, null, 8), 1e-3);
        // This hit makes foe the marked attacker, so its next hit is cut to a quarter.
        trueHit(e, foe, 8);
        other.m_6469_(source(DamageTypes.f_268566_, foe), 8);
        // 8 × 0.25 = 2 is taken from a fresh wither skeleton's 20, leaving 18.
        assertEquals(18, other.m_21223_(), 1e-3);

        // Soul Meld: 5 true damage to the hostile, 5% healed.
        float hp = e.m_21223_();
        // Soul Meld pulses on multiples of 13 game ticks.
        tickUntil(13);
        assertEquals(95, foe.m_21223_(), 1e-3);
        assertEquals(hp + max * 0.05f, e.m_21223_(), 1e-3);

        // Eyes of the Darklord on a melee hit, once the foe's hurt cooldown is over.
        host.tick(11);
        foe.m_21051_(Attributes.f_22284_).m_22100_(10);
        foe.m_6469_(source(DamageTypes.f_268464_, e), 1);
        assertEquals(5, foe.m_21133_(Attributes.f_22284_), 1e-3);
        assertEquals(2, near(EldritchEyeEntity.class, foe).size());
        host.tick(15);
        // Each eye's arcane hit goes through the halved armor: 5 points take 20%.
        float before = foe.m_21223_(), eye = (float) e.m_21133_(Attributes.f_22281_) * 0.75f * 0.8f;
        host.tick(1);
        assertEquals(before - eye, foe.m_21223_(), 1e-3);
        host.tick(8);
        assertEquals(before - 2 * eye, foe.m_21223_(), 1e-3);

        // A kill gives 5% absorption and clears harmful effects.
        e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200));
        float absorption = e.m_6103_();
        foe.m_6469_(source(DamageTypes.f_268464_, e), 1000);
        assertFalse(foe.m_6084_());
        // The kill adds 5% of the wearer's max to absorption.
        assertEquals(absorption + max * 0.05f, e.m_6103_(), 1e-3);
        assertTrue(e.m_21220_().isEmpty());
    }

    @Test
    void neutronDensityReducesAHitByHowSoonItFollowsTheLastOne() {
        WitherSkeleton w = wearer(1000, 1000, 100, VOID);
        assertEquals(10, trueHit(w, null, 10), 1e-3);
        host.tick(20);
        // One second (20 ticks) after the last hit, half of the 10 is taken off.
        assertEquals(5, trueHit(w, null, 10), 1e-3);
        host.tick(40);
        assertEquals(10, trueHit(w, null, 10), 1e-3);
        // From 7.5 charge the window is 3 s: 2 s after the last hit is two thirds in, a third off.
        for (int i = 0; i < 8; i++) ArmorAbilitiesHandler.UnboundedEnergyAbility.addCharge(w);
        host.tick(40);
        assertEquals(10 * 2 / 3f, trueHit(w, null, 10), 1e-3);
    }

    @Test
    void neutronDensityGrantsOnlyNewMissingHealthAndTakesItBackAtFullHealth() {
        WitherSkeleton w = wearer(1100, 1100, 20, VOID);
        w.m_21153_(12);
        tickUntil(10);
        // The 8 missing points become absorption, then 5% of 20 = 1 is healed, giving 13.
        assertEquals(8, w.m_6103_(), 1e-3);
        assertEquals(13, w.m_21223_(), 1e-3);
        tickUntil(10);
        // Missing health is now 7, not more than the 8 already granted, so absorption stays at 8
        // while the heal brings health to 14.
        assertEquals(8, w.m_6103_(), 1e-3);
        assertEquals(14, w.m_21223_(), 1e-3);
        w.m_21153_(20);
        tickUntil(10);
        // Back at full health, the granted absorption is taken away.
        assertEquals(0, w.m_6103_(), 1e-3);
    }

    @Test
    void unboundedEnergyPicksHostilesAndWaitsItsCooldownHalvedFromFifteenCharge() {
        WitherSkeleton w = wearer(1200, 1200, 20, VOID);
        player(1203, 1200); // a player not fighting the wearer is no target
        tickUntil(20);
        // Two pulses pass, at a multiple of 20 and 20 ticks later, without a vortex.
        host.tick(20);
        assertTrue(near(ExtendedVoidVortexEntity.class, w).isEmpty());
        mob(1203, 1203);
        tickUntil(20);
        assertEquals(1, near(ExtendedVoidVortexEntity.class, w).size());
        for (int i = 0; i < 15; i++) ArmorAbilitiesHandler.UnboundedEnergyAbility.addCharge(w);
        host.tick(140);
        assertEquals(1, near(ExtendedVoidVortexEntity.class, w).size());
        host.tick(20);
        // A vortex with tick count 0 was created this very tick: the next cast comes 160 ticks
        // after the first.
        assertTrue(near(ExtendedVoidVortexEntity.class, w).stream().anyMatch(v -> v.f_19797_ == 0));
        // Charge drains one a tick once 200 ticks pass without a Rift Sigil hit.
        host.tick(40);
        // The charges were added 140 + 20 + 40 = 200 ticks ago and are all still there.
        assertEquals(15, ArmorAbilitiesHandler.UnboundedEnergyAbility.getCharge(w.m_20148_()));
        host.tick(1);
        assertEquals(14, ArmorAbilitiesHandler.UnboundedEnergyAbility.getCharge(w.m_20148_()));
    }

    @Test
    void dimensionalTouchNeedsAMeleeHitGivesFiveSigilsFromTwentyFourChargeAndSparesTheCaster() {
        WitherSkeleton w = wearer(1400, 1400, 20, VOID);
        // Inside the outer sigil's box, out of the foe's melee reach.
        WitherSkeleton foe = mob(1403, 1400);
        // A true-damage hit from the wearer is not a melee hit and makes no sigils.
        trueHit(foe, w, 1);
        assertTrue(near(RiftSigilEntity.class, foe).isEmpty());
        for (int i = 0; i < 24; i++) ArmorAbilitiesHandler.UnboundedEnergyAbility.addCharge(w);
        // Clears the foe's hurt cooldown from the true hit so the next hit lands at once.
        foe.f_19802_ = 0;
        foe.m_6469_(source(DamageTypes.f_268566_, w), 1);
        assertEquals(5, near(RiftSigilEntity.class, foe).size());
        host.tick(45);
        // After 45 ticks every sigil has fired and gone, yet the wearer, standing in the outer
        // sigil's box, keeps all 20 of health plus absorption.
        assertEquals(20, w.m_21223_() + w.m_6103_(), 1e-3);
        assertTrue(near(RiftSigilEntity.class, foe).isEmpty());
    }

    @Test
    void aquaBlessingIgnoresNonLethalHitsAndWaitsItsCooldown() {
        while (host.level.m_46467_() < 1300) host.tick(1);
        // The random negation is switched off so every hit lands as dealt; the setting is global,
        // so finally switches it back.
        CommonConfig.SECRETS_OF_ATLANTIS_ENABLED.set(false);
        try {
            WitherSkeleton w = wearer(1600, 1600, 20, SOVEREIGN);
            assertEquals(5, trueHit(w, null, 5), 1e-3);
            trueHit(w, null, 15);
            // The 15 on 15 health would kill, so it is cancelled and health is set to 75% of 20 =
            // 15.
            assertEquals(15, w.m_21223_(), 1e-3);
            // After 1199 ticks the cooldown still holds, so this lethal hit kills.
            host.tick(1199);
            trueHit(w, null, 1000);
            assertFalse(w.m_6084_());
        } finally {
            CommonConfig.SECRETS_OF_ATLANTIS_ENABLED.set(true);
        }
    }

    @Test
    void secretsOfAtlantisNegatesFortyPercentOfHitsAndHealsWhileTheSetIsWorn() {
        WitherSkeleton w = wearer(1800, 1800, 1000, SOVEREIGN);
        w.m_21153_(500);
        int negated = 0;
        for (int i = 0; i < 200; i++) {
            float lost = trueHit(w, null, 2);
            // A negated hit shows as −1: nothing lost and one point of health or absorption
            // gained.
            if (lost == -1) negated++;
            else assertEquals(2, lost, 1e-3);
        }
        // 40% of 200 hits is 80 expected; with a standard deviation near 6.9, the band 55 to 105
        // is about 3.6 deviations each way.
        assertTrue(negated > 55 && negated < 105, "negated " + negated);
        float hp = w.m_21223_();
        host.tick(20);
        // Twenty ticks heal 10% of 1000, that is 100.
        assertEquals(hp + 100, w.m_21223_(), 1e-3);
        wear(w);
        host.tick(1);
        hp = w.m_21223_();
        host.tick(40);
        // Exact equality, since without the set health must not move at all in 40 ticks.
        assertEquals(hp, w.m_21223_());
    }

    @Test
    void liquidPlasmaAndEyesOfTheDarklordNeedAMeleeHitAndEyesSpareTheCaster() {
        WitherSkeleton sovereign = wearer(2000, 1997, 20, SOVEREIGN);
        WitherSkeleton king = wearer(2002.5, 2000, 20, ELDRITCH);
        WitherSkeleton foe = wearer(2000, 2000, 1000);
        assertEquals(1, trueHit(foe, sovereign, 1), 1e-3);
        foe.f_19802_ = 0;
        float hp = foe.m_21223_();
        foe.m_6469_(source(DamageTypes.f_268566_, sovereign), 1);
        // With a mob as attacker the added true damage is 0.005 × its attack damage, unlike the
        // 0.8 a player gets in sovereignOfTheSeas.
        assertEquals(1 + 0.005 * sovereign.m_21133_(Attributes.f_22281_), hp - foe.m_21223_(), 1e-4);
        trueHit(foe, king, 1);
        assertTrue(near(EldritchEyeEntity.class, foe).isEmpty());
        foe.f_19802_ = 0;
        foe.m_6469_(source(DamageTypes.f_268566_, king), 1);
        assertEquals(2, near(EldritchEyeEntity.class, foe).size());
        host.tick(30);
        // The king stands 2.5 blocks from foe, yet after 30 ticks of eye attacks it still has all
        // 20 health.
        assertEquals(20, king.m_21223_(), 1e-3);
    }

    @Test
    void soulMeldSparesNonHostilesHealsOncePerPulseAndRegeneratesBelowSixtyPercent() {
        WitherSkeleton w = wearer(2200, 2200, 100, ELDRITCH);
        WitherSkeleton foe1 = mob(2203, 2200), foe2 = mob(2200, 2203);
        ServerPlayer bystander = player(2197, 2200);
        w.m_21153_(90);
        tickUntil(13);
        assertEquals(15, foe1.m_21223_(), 1e-3);
        assertEquals(15, foe2.m_21223_(), 1e-3);
        assertEquals(20, bystander.m_21223_(), 1e-3);
        // Both hostiles take 5 true damage, yet the wearer gets only one 5% heal (90 → 95), and
        // the player takes nothing.
        assertEquals(95, w.m_21223_(), 1e-3);
        foe1.m_146870_();
        foe2.m_146870_();
        // At 30% of max: 20% x deficit 0.5 = 10, times 2.5 below 40%.
        w.m_21153_(30);
        // The deficit is measured against 60%: (60 − 30) / 60 = 0.5, so 20 × 0.5 × 2.5 = 25 is
        // added on the next multiple of 10, giving 55.
        tickUntil(10);
        assertEquals(55, w.m_21223_(), 1e-3);
    }

    @Test
    void soulMetallurgyRemovesDarknessOnTheNextServerTick() {
        ServerPlayer e = wear(player(2400, 2400), ELDRITCH);
        e.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200));
        e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200));
        assertNotNull(e.m_21124_(MobEffects.f_216964_));
        // One server tick removes the darkness effect but leaves the other one in place.
        host.tick(1);
        assertNull(e.m_21124_(MobEffects.f_216964_));
        assertNotNull(e.m_21124_(MobEffects.f_19597_));
    }
}
