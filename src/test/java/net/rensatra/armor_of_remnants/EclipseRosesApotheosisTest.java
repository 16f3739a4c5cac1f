/*
 * Exercises the Eclipse Angel, Remnant of Roses and Apotheosis sets on the shared booted host,
 * with host.player or wither skeletons as wearers. Each test works in its own region; playerIn or
 * the test sets area, and cleanUp discards every non-player entity within 40 blocks of it and
 * every mob made by mob(), then strips host.player and returns it to where playerIn found it. Many
 * checks depend on the game time modulo an ability's period, so tickUntil aligns the clock first.
 * Random dodges are handled by repeating hits until one lands or one is dodged.
 */
package net.rensatra.armor_of_remnants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.rensatra.armor_of_remnants.armor_abilities.eclipse_angel.EclipseAngel.TotalEclipse;
import net.rensatra.armor_of_remnants.armor_abilities.eclipse_angel.EclipseAuraToggle;
import net.rensatra.armor_of_remnants.client.ClientChargeData;
import net.rensatra.armor_of_remnants.client.EclipseChargeData;
import net.rensatra.armor_of_remnants.entity.ExtendedCometEntity;
import net.rensatra.armor_of_remnants.entity.ExtendedSunbeamEntity;
import net.rensatra.armor_of_remnants.entity.PyrosanguisEruptionEntity;
import net.rensatra.armor_of_remnants.entity.SunBlastEntity;
import net.rensatra.armor_of_remnants.example.ExampleHost;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.armor_of_remnants.util.ARKeybinds;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Eclipse Angel, Remnant of Roses and Apotheosis, driven through the booted mod. */
class EclipseRosesApotheosisTest {
    private static final List<RegistryObject<Item>> ECLIPSE = List.of(ArmorItems.ECLIPSE_ANGEL_HELMET,
            ArmorItems.ECLIPSE_ANGEL_CHESTPLATE, ArmorItems.ECLIPSE_ANGEL_LEGGINGS, ArmorItems.ECLIPSE_ANGEL_BOOTS);
    private static final List<RegistryObject<Item>> ROSES = List.of(ArmorItems.REMNANT_OF_ROSES_HELMET,
            ArmorItems.REMNANT_OF_ROSES_CHESTPLATE, ArmorItems.REMNANT_OF_ROSES_LEGGINGS, ArmorItems.REMNANT_OF_ROSES_BOOTS);
    private static final List<RegistryObject<Item>> APOTHEOSIS = List.of(ArmorItems.APOTHEOSIS_HELMET,
            ArmorItems.APOTHEOSIS_CHESTPLATE, ArmorItems.APOTHEOSIS_LEGGINGS, ArmorItems.APOTHEOSIS_BOOTS);
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    /**
     * Set once in boot() and shared by all tests.
     */
    private static ExampleHost host;
    /**
     * Where host.player stood before playerIn moved it; null means this test did not move the
     * player, and cleanUp then leaves it alone.
     */
    private static Vec3 playerHome;
    /**
     * Per test instance: every mob made by mob(), discarded in cleanUp even if it was never added
     * to the level.
     */
    private final List<Entity> spawned = new ArrayList<>();
    private Vec3 area;

    @BeforeAll
    static void boot() {
        host = ExampleHost.boot();
    }

    @AfterEach
    void cleanUp() {
        // Runs only when the test set area; the 40-block radius covers the entities that test
        // spawned around that point.
        if (area != null) {
            for (Entity e : host.level.m_8583_()) {
                if (e != host.player && e.m_20182_().m_82554_(area) < 40) e.m_146870_();
            }
        }
        spawned.forEach(Entity::m_146870_);
        if (playerHome != null) {
            ServerPlayer p = host.player;
            for (EquipmentSlot slot : ARMOR) p.m_8061_(slot, ItemStack.f_41583_);
            host.tick(1);
            p.m_146884_(playerHome);
            p.m_20256_(Vec3.f_82478_);
            p.m_20095_();
            p.m_21153_(p.m_21233_());
            playerHome = null;
        }
    }

    // ==================== Eclipse Angel ====================

    @Test
    void divineProtectionDodgesForChargeAndReversesTheProjectileOrTakesSixTenthsHealedBack() {
        ServerPlayer p = playerIn(300, ECLIPSE);
        WitherSkeleton shooter = mob(310, 300, false);
        AbstractArrow arrow = new AbstractArrow(null, host.level) { };
        DamageSource shot = new DamageSource(holder(CatalyticDamageTypes.TRUE_DAMAGE), arrow, shooter);
        float max = p.m_21233_();
        boolean dodged = false, taken = false;
        for (int i = 0; i < 200 && !(dodged && taken); i++) {
            // Read before the hit: a hit landing just before the regen tick would change the
            // health compared below.
            if (host.level.m_46467_() % 10 == 9) host.tick(1); // keep the half-second regen out of the next tick
            p.m_21153_(max);
            // Velocity and pickup are reset before each hit so a dodge's reversal is seen fresh:
            // (0, 0, 3) becomes z -0.3.
            arrow.m_20334_(0, 0, 3);
            arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
            float charge = TotalEclipse.getCharge(p.m_20148_());
            // A dodge leaves health at max and adds 8 charge capped at 100; a landed 10 takes 6
            // and the next tick heals 4, leaving max - 2.
            p.m_6469_(shot, 10);
            if (p.m_21223_() == max) {
                dodged = true;
                assertEquals(-0.3, arrow.m_20184_().f_82481_, 1e-6);
                assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, arrow.f_36705_);
                assertEquals(Math.min(100f, charge + 8), TotalEclipse.getCharge(p.m_20148_()));
            } else {
                taken = true;
                assertEquals(max - 6, p.m_21223_(), 1e-4);
                host.tick(1);
                assertEquals(max - 2, p.m_21223_(), 1e-4);
            }
        }
        assertTrue(dodged && taken);
        host.tick(1);
        assertEquals(TotalEclipse.getCharge(p.m_20148_()), EclipseChargeData.getCharge());
    }

    @Test
    void divineProtectionDeniesItsEffectsAndSavesFromDeathOncePerCooldown() {
        WitherSkeleton angel = mob(1300, 1300, false);
        wear(angel, ECLIPSE);
        // The first effect is refused and the second accepted while the set is worn.
        assertFalse(angel.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100)));
        assertTrue(angel.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100)));

        DamageSource lethal = new DamageSource(holder(CatalyticDamageTypes.TRUE_DAMAGE));
        // The first lethal hit that lands leaves the angel alive at a quarter of max health.
        hitUntilItLands(angel, lethal, 1000);
        assertTrue(angel.m_6084_());
        assertEquals(angel.m_21233_() * 0.25f, angel.m_21223_(), 1e-4);
        // A second lethal hit inside the cooldown is not saved, and the mob ends up removed.
        hitUntilItLands(angel, lethal, 1000);
        assertTrue(angel.m_213877_());
    }

    @Test
    void solarDivinitySetsSunFireAndItsSunBlastsHitWhenTheyFireWithTheChargeBonus() {
        ServerPlayer p = playerIn(500, ECLIPSE);
        UUID id = p.m_20148_();
        // The aura fires on multiples of 20 and its sunbeams land 10 ticks later: hit at 11 past.
        tickUntil(() -> TotalEclipse.getCharge(id) >= 0.5f && host.level.m_46467_() % 20 == 11);
        WitherSkeleton target = mob(502, 500, true);
        float charge = TotalEclipse.getCharge(id);
        DamageSource punch = new DamageSource(holder(DamageTypes.f_268464_), p);
        // Punches of 1 repeat until sun blasts appear within 2 of the target, at most 50 tries.
        for (int i = 0; i < 50 && near(SunBlastEntity.class, target, 2).isEmpty(); i++) {
            target.f_19802_ = 0;
            target.m_6469_(punch, 1);
        }
        // Nine blasts, the target's fire value reads 200, and exactly 0.5 charge was spent.
        assertEquals(9, near(SunBlastEntity.class, target, 2).size());
        assertEquals(200, target.m_20094_());
        assertEquals(charge - 0.5f, TotalEclipse.getCharge(id), 1e-6);

        float health = target.m_21223_();
        // The blasts do nothing for 7 ticks and hit on the 8th for attack × 1.5, e.g. attack 2
        // gives 3.
        host.tick(7);
        assertEquals(health, target.m_21223_());
        host.tick(1);
        assertEquals(health - (float) p.m_21133_(Attributes.f_22281_) * 1.5f, target.m_21223_(), 1e-4);
    }

    @Test
    void totalEclipseAuraToggledByTheKeyStrikesHostilesWithSunbeamsPaidBySyncedCharge() {
        ServerPlayer p = playerIn(700, ECLIPSE);
        UUID id = p.m_20148_();
        // Turns the aura on if needed, so the next click always turns it off.
        if (!EclipseAuraToggle.isEnabled()) ARKeybinds.TOGGLE_MAIN_ABILITIES.click();
        ARKeybinds.TOGGLE_MAIN_ABILITIES.click(); // off
        host.tick(2);
        WitherSkeleton target = mob(703, 700, true);
        float full = target.m_21223_();
        // With the aura off, 40 ticks bring no sunbeam and no damage to the hostile 3 blocks away.
        host.tick(40);
        assertTrue(near(ExtendedSunbeamEntity.class, target, 1).isEmpty());
        assertEquals(full, target.m_21223_());

        // Charge regenerates with the aura off; line up so the aura's tick is the second after the press.
        tickUntil(() -> TotalEclipse.getCharge(id) >= 2 && (host.level.m_46467_() + 2) % 20 == 0 && (host.level.m_46467_() + 2) % 6 != 0);
        ARKeybinds.TOGGLE_MAIN_ABILITIES.click(); // on
        host.tick(1);
        // Charge is read after the press tick; the next tick is the aura's, which spends 2, and
        // the client copy follows.
        float charge = TotalEclipse.getCharge(id);
        host.tick(1);
        assertEquals(charge - 2, TotalEclipse.getCharge(id));
        assertEquals(charge - 2, EclipseChargeData.getCharge());
        // The sunbeam sits on the target itself, within 0.01.
        assertEquals(1, near(ExtendedSunbeamEntity.class, target, 0.01).size());

        float damage = (float) p.m_21133_(Attributes.f_22281_) * (float) p.m_21133_(AttributeRegistry.HOLY_SPELL_POWER.get())
                * (float) p.m_21133_(AttributeRegistry.SPELL_POWER.get());
        // The beam lands 10 ticks later for attack × holy power × spell power.
        host.tick(10);
        assertEquals(full - damage, target.m_21223_(), 1e-4);
    }

    @Test
    void totalEclipseAtNightDropsCometsOnlyWhereTheSkyIsOpenAndBlockedTargetsCostNothing() {
        // Night is tick 18000 of the current day, e.g. day 30500 gives 24000 + 18000 = 42000.
        long day = host.level.m_46468_(), night = day - day % 24000 + 18000;
        host.level.m_8615_(night);
        BlockPos roof = new BlockPos(897, 5, 900);
        try {
            area = new Vec3(900, 0, 900);
            // A block at y 5 above the covered mob blocks its sky; the open mob 6 blocks away has
            // none.
            host.level.m_7731_(roof, Blocks.f_50069_.m_49966_(), 3);
            WitherSkeleton covered = mob(897.5, 900.5, true);
            WitherSkeleton open = mob(903.5, 900.5, true);
            // One charge comes at the tick that is also the aura's first: it can pay one comet only.
            tickUntil(() -> host.level.m_46467_() % 30 == 25);
            WitherSkeleton angel = mob(900.5, 900.5, true);
            wear(angel, ECLIPSE);
            host.tick(5);
            // Only one comet falls, at the open mob; the covered one is skipped and costs no
            // charge.
            assertEquals(1, near(ExtendedCometEntity.class, open, 12).size());
            host.tick(60);
            float damage = (float) angel.m_21133_(Attributes.f_22281_) * 0.8f
                    * (float) angel.m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get()) * (float) angel.m_21133_(AttributeRegistry.SPELL_POWER.get());
            // After 60 ticks the open mob lost attack × 0.8 × ender power × spell power, and the
            // covered one kept full health.
            assertEquals(open.m_21233_() - damage, open.m_21223_(), 1e-4);
            assertEquals(covered.m_21233_(), covered.m_21223_());
        } finally {
            host.level.m_7731_(roof, Blocks.f_50016_.m_49966_(), 3);
            // Shifts the clock back by the night offset: with day 30500, night 42000 and 70 ticks
            // run, 42070 - 42000 + 30500 = 30570.
            host.level.m_8615_(host.level.m_46468_() - night + day);
        }
    }

    // ==================== Remnant of Roses ====================

    @Test
    void emberRoseHalvesAndHealsHalfAndAntiqueCuirassChargesSyncBlocksTheFourthAndCastsImmolation() {
        ServerPlayer p = playerIn(1100, ROSES);
        WitherSkeleton foe = mob(1102, 1100, false);
        DamageSource blow = new DamageSource(holder(CatalyticDamageTypes.TRUE_DAMAGE), foe);
        float max = p.m_21233_();
        p.m_21153_(max);
        // Each true-damage hit of 8 is halved to 4 and half of that is healed next tick, so each
        // hit costs 2 and adds one charge.
        for (int hit = 1; hit <= 3; hit++) {
            p.m_6469_(blow, 8);
            // For hit 2: max - 2 - 4 = max - 6 right after the blow, then max - 4 after the heal.
            assertEquals(max - 2 * (hit - 1) - 4, p.m_21223_(), 1e-4);
            host.tick(1);
            assertEquals(max - 2 * hit, p.m_21223_(), 1e-4);
            assertEquals(hit, ClientChargeData.getCharges());
        }
        // Fire damage is ignored entirely: health stays at max - 6.
        p.m_6469_(host.level.m_269111_().m_269079_(DamageTypes.IN_FIRE), 8);
        assertEquals(max - 6, p.m_21223_(), 1e-4);

        // With three charges the fourth blow is blocked; next tick the charges reset to 0 and 16
        // eruptions ring the player.
        p.m_6469_(blow, 8);
        assertEquals(max - 6, p.m_21223_(), 1e-4);
        host.tick(1);
        assertEquals(0, ClientChargeData.getCharges());
        assertEquals(16, near(PyrosanguisEruptionEntity.class, p, 4.01).size());
        // 9 ticks later the player has healed 10% of max; 20 more bring it to 30% above max - 6,
        // capped at max.
        host.tick(9);
        assertEquals(max - 6 + max * 0.1f, p.m_21223_(), 1e-4);
        host.tick(20);
        assertEquals(Math.min(max, max - 6 + max * 0.3f), p.m_21223_(), 1e-4);
    }

    @Test
    void pyrosanguisPlasmaEruptsAroundAMeleeTargetAndTheEruptionHitsWhenItFires() {
        WitherSkeleton rose = mob(1500, 1500, false);
        wear(rose, ROSES);
        WitherSkeleton target = mob(1501, 1500, true);
        DamageSource slash = host.level.m_269111_().m_269333_(rose);
        // Hits repeat until eruptions appear within 3 of the target, at most 50 tries; exactly 13
        // appear.
        for (int i = 0; i < 50 && near(PyrosanguisEruptionEntity.class, target, 3).isEmpty(); i++) {
            target.f_19802_ = 0;
            target.m_6469_(slash, 1);
        }
        assertEquals(13, near(PyrosanguisEruptionEntity.class, target, 3).size());
        float health = target.m_21223_();
        // They do nothing for 7 ticks and hit on the 8th for attack × 1.25, e.g. attack 4 gives 5.
        host.tick(7);
        assertEquals(health, target.m_21223_());
        host.tick(1);
        assertEquals(health - (float) rose.m_21133_(Attributes.f_22281_) * 1.25f, target.m_21223_(), 1e-4);
    }

    @Test
    void remnantOfRosesWalksOnLava() {
        BlockPos lava = new BlockPos(1700, 0, 1700);
        host.level.m_7731_(lava, Blocks.f_49991_.m_49966_(), 3);
        try {
            WitherSkeleton rose = mob(1700.5, 1700.5, true);
            wear(rose, ROSES);
            // Starting just above the lava, moving down and along x, one tick leaves it at y 0.95,
            // standing, x speed 0.5 cut to 0.3.
            rose.m_6034_(1700.5, 0.2, 1700.5);
            rose.m_20334_(0.5, -0.5, 0);
            host.tick(1);
            assertEquals(0.95, rose.m_20186_(), 1e-9);
            assertEquals(0.0, rose.m_20184_().f_82480_);
            assertEquals(0.3, rose.m_20184_().f_82479_, 1e-9);
            assertTrue(rose.m_20096_());
        } finally {
            host.level.m_7731_(lava, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    // ==================== Apotheosis ====================

    @Test
    void bedrockLegacyHalvesDamageForTheFullSetOnly() {
        WitherSkeleton wearer = mob(1900, 1900, false);
        wear(wearer, APOTHEOSIS);
        DamageSource blow = new DamageSource(holder(CatalyticDamageTypes.TRUE_DAMAGE), mob(1902, 1900, false));
        // Health right after spawning, so full.
        float max = wearer.m_21223_();
        // The full set halves 8 to 4; without the boots the next 8 lands in full, 4 + 8 = 12 below
        // the start.
        wearer.m_6469_(blow, 8);
        assertEquals(max - 4, wearer.m_21223_(), 1e-4);
        wearer.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        wearer.m_6469_(blow, 8);
        assertEquals(max - 12, wearer.m_21223_(), 1e-4);
    }

    // ==================== helpers ====================

    /** Moves the host player to (x, 0, x), away from other tests' entities, dressed in the set. */
    private ServerPlayer playerIn(double x, List<RegistryObject<Item>> set) {
        ServerPlayer p = host.player;
        // Saved before the move so cleanUp can put the player back; area makes cleanUp sweep this
        // test's region.
        playerHome = p.m_20182_();
        area = new Vec3(x, 0, x);
        p.m_6034_(x, 0, x);
        wear(p, set);
        // A tick with the set on, then a full heal, so the test starts at max health after the set
        // is applied.
        host.tick(1);
        p.m_21153_(p.m_21233_());
        return p;
    }

    private WitherSkeleton mob(double x, double z, boolean inLevel) {
        WitherSkeleton mob = EntityType.f_20497_.m_20615_(host.level);
        mob.m_6034_(x, 0, z);
        // Mobs kept out of the level still act as attackers or wearers through direct calls, and
        // no tick touches them.
        if (inLevel) host.level.m_7967_(mob);
        spawned.add(mob);
        return mob;
    }

    private static void wear(LivingEntity entity, List<RegistryObject<Item>> set) {
        // Slot i takes set item i, so each list must run helmet, chestplate, leggings, boots.
        for (int i = 0; i < ARMOR.length; i++) entity.m_8061_(ARMOR[i], new ItemStack(set.get(i).get()));
    }

    private static net.minecraft.core.Holder<DamageType> holder(ResourceKey<DamageType> key) {
        return host.level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(key);
    }

    /** Divine Protection dodges a quarter of hits: repeat until one lands. */
    private static void hitUntilItLands(LivingEntity target, DamageSource source, float amount) {
        float health = target.m_21223_();
        // Stops once health changes or after 200 tries; if every try is dodged, it returns without
        // any assertion.
        for (int i = 0; i < 200 && target.m_21223_() == health; i++) target.m_6469_(source, amount);
    }

    private static <T extends Entity> List<T> near(Class<T> type, Entity at, double radius) {
        List<T> out = new ArrayList<>();
        for (Entity e : host.level.m_8583_()) {
            // Scans every server-level entity by straight-line distance between positions; the
            // radius is inclusive.
            if (type.isInstance(e) && e.m_20182_().m_82554_(at.m_20182_()) <= radius) out.add(type.cast(e));
        }
        return out;
    }

    private static void tickUntil(BooleanSupplier done) {
        // At most 2000 ticks; the assertion then fails the test if the condition was never
        // reached.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) host.tick(1);
        assertTrue(done.getAsBoolean());
    }
}
