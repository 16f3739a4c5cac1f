/*
 * Checks spells, spell equipment tables and combat events by casting through Iron's
 * attemptInitiateCast on players in a shared ExampleHost level. Before each test, lane records
 * every entity already present and moves x0 300 blocks on, so casters and wither skeletons start
 * in a fresh lane. Afterwards clear applies m_146870_ to everything outside that record. cast
 * fills mana to 1000 and ticks past the cast time, after which assertSpent checks the remaining
 * mana and the cooldown. A Forge listener registered once records each LivingHurtEvent source in
 * HURTS, which tests read to learn the damage type behind a hit.
 */
package net.rensatra.armor_of_remnants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import io.redspace.ironsspellbooks.damage.ISSDamageTypes;
import io.redspace.ironsspellbooks.registries.ParticleRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.rensatra.armor_of_remnants.api.spell_equipment_system.SpellEquipmentRegistry;
import net.rensatra.armor_of_remnants.api.spell_equipment_system.SpellEquipmentTable;
import net.rensatra.armor_of_remnants.effect.ModEffects;
import net.rensatra.armor_of_remnants.entity.DarkLightningStormEntity;
import net.rensatra.armor_of_remnants.entity.PyrosanguisEruptionEntity;
import net.rensatra.armor_of_remnants.entity.mob.summons.SummonedWitherSkeleton;
import net.rensatra.armor_of_remnants.entity.spells.DraconicLightningSpearProjectile;
import net.rensatra.armor_of_remnants.entity.spells.IncandescentSpearProjectile;
import net.rensatra.armor_of_remnants.entity.spells.PyrosanguineStrikeEntity;
import net.rensatra.armor_of_remnants.example.ExampleHost;
import net.rensatra.armor_of_remnants.item.weapons.WeaponItems;
import net.rensatra.armor_of_remnants.registries.AORAttributes;
import net.rensatra.armor_of_remnants.registries.AORDamageTypes;
import net.rensatra.armor_of_remnants.registries.AORSchoolRegistry;
import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.armor_of_remnants.spells.fire.UltimateIgnitionSpell;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.damagesource.StunType;

/** Spells, spell equipment and combat events, cast through Iron's casting. */
class SpellsTest {
    /**
     * Static, so all tests in the class share one host and level along with the lane counter
     * below.
     */
    static final ExampleHost host = ExampleHost.boot();
    /**
     * The data pack's equipment table, read by both table tests.
     */
    static final ResourceLocation PACK = new ResourceLocation("spell_equipment_tests", "test_knights");
    /**
     * Lane origin; lane adds 300 before every test, so the first test runs at 4300, the next at
     * 4600, and so on.
     */
    static double x0 = 4000;
    /**
     * Entities present when the test began; spawned and clear both treat anything outside this
     * list as belonging to the test.
     */
    final List<Entity> before = new ArrayList<>();
    /** The sources of the hurts each entity took. */
    static final Map<Entity, List<DamageSource>> HURTS = new ConcurrentHashMap<>();

    static {
        // Appends every hurt's source under the hurt entity. Nothing here clears the map, so
        // entries persist across tests, and each test looks up only entities it made.
        MinecraftForge.EVENT_BUS.addListener((LivingHurtEvent e) -> HURTS.computeIfAbsent(e.getEntity(), k -> new ArrayList<>()).add(e.getSource()));
    }

    @BeforeEach
    void lane() {
        // The snapshot is taken before the lane moves, so anything earlier tests left behind never
        // counts in spawned.
        before.addAll(host.level.m_8583_());
        x0 += 300;
    }

    @AfterEach
    void clear() {
        // Applies m_146870_ to each entity outside the snapshot, then ticks once before the next
        // test takes its own snapshot.
        for (Entity e : host.level.m_8583_()) if (!before.contains(e)) e.m_146870_();
        host.tick(1);
    }

    /**
     * New player at the lane origin (x0, 0, 0); tests that need another spot move it afterwards.
     */
    static ServerPlayer caster() {
        ServerPlayer p = new ServerPlayer(host.server, host.level);
        p.m_6034_(x0, 0, 0);
        host.level.m_7967_(p);
        return p;
    }

    /**
     * Wither skeleton offset dx on x and dz on z from the lane origin; the damage checks start
     * from its 20 health.
     */
    static WitherSkeleton mob(double dx, double dz) {
        WitherSkeleton m = EntityType.f_20497_.m_20615_(host.level);
        m.m_6034_(x0 + dx, 0, dz);
        host.level.m_7967_(m);
        return m;
    }

    /** Casts from a spell book with 1000 mana (above the maximum, so none regenerates) and waits out the cast time. */
    static MagicData cast(RegistryObject<AbstractSpell> spell, ServerPlayer p, int level) {
        // Mana is set before the cast so assertSpent can subtract from exactly 1000. The cast must
        // report success, and the world then ticks one past the spell's cast time for that level.
        MagicData data = MagicData.getPlayerMagicData(p);
        data.setMana(1000);
        assertTrue(spell.get().attemptInitiateCast(ItemStack.f_41583_, level, host.level, p, CastSource.SPELLBOOK, true, "mainhand"));
        host.tick(spell.get().getCastTime(level) + 1);
        return data;
    }

    static void assertSpent(MagicData data, RegistryObject<AbstractSpell> spell, int cost) {
        // Remaining mana must be 1000 minus the cost within 1e-3, so a 120-mana spell leaves 880,
        // and the spell must be on the player's cooldown.
        assertEquals(1000 - cost, data.getMana(), 1e-3);
        assertTrue(data.getPlayerCooldowns().isOnCooldown(spell.get()));
    }

    <T extends Entity> List<T> spawned(Class<T> type) {
        // Everything of the type not in the snapshot, which includes entities from every cast made
        // so far in the test.
        List<T> out = new ArrayList<>();
        for (Entity e : host.level.m_8583_()) if (type.isInstance(e) && !before.contains(e)) out.add(type.cast(e));
        return out;
    }

    /** Two Dark Knights of the caster's, moved to stand dz from it: allies that are Enemy mobs. */
    void knights(ServerPlayer p, double dz) {
        // Casts Dark Knights at level 1 and moves each knight this test has made to (x0, 0, dz).
        // Callers use this to place allied mobs that a spell's targeting must pass over.
        cast(AORSpellRegistry.DARK_KNIGHTS_SPELL, p, 1);
        for (SummonedWitherSkeleton k : spawned(SummonedWitherSkeleton.class)) k.m_6034_(x0, 0, dz);
    }

    static StunType stun(LivingEntity e) {
        // Reads the stun type from Epic Fight's LivingEntityPatch; the tests expect KNOCKDOWN
        // after a listed spell and null when none was applied.
        return EpicFightCapabilities.getEntityPatch(e, LivingEntityPatch.class).getStunType();
    }

    // ---- spell equipment tables ----

    @Test
    void equipmentTablesLoadFromTheModAndADataPack() {
        // Level 6 of the mod's own dark_knights_equipment table must give an unbreakable Star
        // Crusher for the main hand.
        ItemStack weapon = SpellEquipmentRegistry.get(new ResourceLocation(ArmorOfRemnants.MODID, "dark_knights_equipment"))
                .getTierForLevel(6).mainhand().toItemStack();
        assertEquals(WeaponItems.STAR_CRUSHER.get(), weapon.m_41720_());
        assertTrue(weapon.m_41783_().m_128471_("Unbreakable"));

        CompoundTag nbt = SpellEquipmentRegistry.get(PACK).getTierForLevel(3).helmet().toItemStack().m_41783_();
        // NBT type ids: 10 is compound, for the Enchantments list elements; 2 is short, 3 int, 8
        // string and 1 byte, so the pack's values must keep their declared types.
        assertTrue(nbt.m_128437_("Enchantments", 10).m_128728_(0).m_128425_("lvl", 2), "lvl is a short");
        assertTrue(nbt.m_128425_("Level", 3) && nbt.m_128425_("Count", 8) && nbt.m_128425_("Flag", 1), "int, string, byte");
    }

    @Test
    void tiersOverlapToTheFirstFallBackToTheHighestAndBadEntriesDropOut() {
        // Level 10 matches both tiers and the first wins, and 15 matches only the second. Levels 0
        // and 25 match none and fall back to the second tier.
        SpellEquipmentTable table = SpellEquipmentRegistry.get(PACK);
        assertSame(table.tiers().get(0), table.getTierForLevel(10));
        assertSame(table.tiers().get(1), table.getTierForLevel(15));
        assertSame(table.tiers().get(1), table.getTierForLevel(0));
        assertSame(table.tiers().get(1), table.getTierForLevel(25));
        // An unknown item yields an empty stack rather than an error, while a table lacking a min
        // level must throw IllegalStateException on lookup.
        assertTrue(table.getTierForLevel(1).mainhand().toItemStack().m_41619_(), "unknown item leaves the slot empty");
        assertThrows(IllegalStateException.class, () -> SpellEquipmentRegistry.get(new ResourceLocation("spell_equipment_tests", "no_min_level")));
    }

    // ---- Dark Knights ----

    @Test
    void darkKnightsSummonsTwoGearedKnightsAndIsRecastable() {
        // At level 5 the spell must make two knights, owned by the caster, geared from that
        // level's tier and standing within 3 blocks of it.
        ServerPlayer p = caster();
        MagicData data = cast(AORSpellRegistry.DARK_KNIGHTS_SPELL, p, 5);
        List<SummonedWitherSkeleton> knights = spawned(SummonedWitherSkeleton.class);
        assertEquals(2, knights.size());
        // Health scale at level 5 is 1 + (22/13 − 1) × 0.7 ≈ 1.4846, so each knight's max health
        // is 20 × 1.4846 ≈ 29.69.
        float scale = 1 + (22f / 13f - 1) * 0.7f;
        for (SummonedWitherSkeleton k : knights) {
            assertSame(p, SummonManager.getOwner(k));
            assertEquals(WeaponItems.STAR_CRUSHER.get(), k.m_6844_(EquipmentSlot.MAINHAND).m_41720_());
            assertEquals(ArmorItems.WARLIEGE_HELMET.get(), k.m_6844_(EquipmentSlot.HEAD).m_41720_());
            assertEquals(20 * scale, k.m_21233_(), 1e-3);
            assertTrue(k.m_20270_(p) < 3);
        }
        // The summoning cast leaves the spell off cooldown so it can be recast.
        assertFalse(data.getPlayerCooldowns().isOnCooldown(AORSpellRegistry.DARK_KNIGHTS_SPELL.get()));

        // The second cast adds no knights. The third must make m_213877_ true for both knights,
        // and only then does the cooldown start.
        cast(AORSpellRegistry.DARK_KNIGHTS_SPELL, p, 5);
        assertEquals(2, spawned(SummonedWitherSkeleton.class).size(), "a recast summons no more");
        cast(AORSpellRegistry.DARK_KNIGHTS_SPELL, p, 5);
        assertTrue(knights.stream().allMatch(Entity::m_213877_), "the last recast unsummons them");
        assertTrue(data.getPlayerCooldowns().isOnCooldown(AORSpellRegistry.DARK_KNIGHTS_SPELL.get()));
    }

    @Test
    void aKnightFightsWhoeverHurtsItsOwnerSparesTheOwnerAndFollows() {
        ServerPlayer p = caster();
        // The foe is placed one block from the knight, and its damage source hurts the owner. Two
        // ticks later the knight must target the foe and have wounded it.
        cast(AORSpellRegistry.DARK_KNIGHTS_SPELL, p, 1);
        SummonedWitherSkeleton knight = spawned(SummonedWitherSkeleton.class).get(0);
        WitherSkeleton foe = mob(0, 0);
        foe.m_6034_(knight.m_20185_() + 1, 0, knight.m_20189_());
        p.m_6469_(host.level.m_269111_().m_269333_(foe), 1);
        host.tick(2);
        assertSame(foe, knight.m_5448_());
        assertTrue(foe.m_21223_() < foe.m_21233_());

        // A hit sourced from the owner must be refused. The owner then moves 40 blocks away, and a
        // single tick must bring the knight within 1 block of it.
        assertFalse(knight.m_6469_(host.level.m_269111_().m_269333_(p), 5));
        p.m_6034_(x0 + 40, 0, 0);
        host.tick(1);
        assertTrue(knight.m_20270_(p) < 1, "beyond 25 blocks it comes to its owner");
    }

    // ---- chaos school, Draconic Chaos Spears ----

    @Test
    void chaosSpearsThrowARingOfSixWithEldritchPower() {
        ServerPlayer p = caster();
        // With eldritch spell power 2.0 and the chaos school using Iron's eldritch damage type,
        // each of the six spears must carry 20 damage and the cast must cost 120 mana.
        p.m_21051_(AttributeRegistry.ELDRITCH_SPELL_POWER.get()).m_22100_(2.0);
        assertEquals(ISSDamageTypes.ELDRITCH_MAGIC, SchoolRegistry.getSchool(AORSchoolRegistry.CHAOS_RESOURCE).getDamageType());
        MagicData data = cast(AORSpellRegistry.DRACONIC_CHAOS_SPEARS_SPELL, p, 1);
        List<DraconicLightningSpearProjectile> spears = spawned(DraconicLightningSpearProjectile.class);
        assertEquals(6, spears.size());
        for (DraconicLightningSpearProjectile s : spears) assertEquals(20f, s.getDamage());
        assertSpent(data, AORSpellRegistry.DRACONIC_CHAOS_SPEARS_SPELL, 120);
    }

    // ---- Incandescent Spears ----

    @Test
    void incandescentSpearHitsUpCloseForHalfAgainAndSetsSunFire() {
        // The target stands 5 blocks away on z. The level 1 spear takes it from 20 to 2, so 18
        // damage, half again the 12 it deals beyond 6 blocks in the knockdown test below; m_20094_
        // must also turn positive, and the cost is 60.
        ServerPlayer p = caster();
        WitherSkeleton target = mob(0, 5);
        MagicData data = cast(AORSpellRegistry.INCANDESCENT_SPEAR_SPELL, p, 1);
        assertEquals(1, spawned(IncandescentSpearProjectile.class).size());
        host.tick(3);
        assertEquals(20 - 18, target.m_21223_(), 1e-3);
        assertTrue(target.m_20094_() > 0);
        assertSpent(data, AORSpellRegistry.INCANDESCENT_SPEAR_SPELL, 60);
    }

    @Test
    void exclusiveSpearIsFreeEnhancedAndItsTrueDamageIgnoresTheHurtCooldown() {
        // The exclusive spear costs nothing and is enhanced. The target first takes 1 damage from
        // another mob, and 20 − 1 − 15 = 4 health left shows the spear's 15 landed despite that
        // recent hit.
        ServerPlayer p = caster();
        WitherSkeleton target = mob(0, 10);
        MagicData data = cast(AORSpellRegistry.EXCLUSIVE_INCANDESCENT_SPEAR_SPELL, p, 1);
        assertTrue(spawned(IncandescentSpearProjectile.class).get(0).isEnhanced());
        target.m_6469_(host.level.m_269111_().m_269333_(mob(5, 5)), 1);
        host.tick(4);
        assertEquals(20 - 1 - 15, target.m_21223_(), 1e-3);
        assertSpent(data, AORSpellRegistry.EXCLUSIVE_INCANDESCENT_SPEAR_SPELL, 0);
    }

    // ---- Incandescent Slash ----

    @Test
    void slashCutsAndGrantsAbsorptionUpToHalfMaxHealth() {
        ServerPlayer p = caster();
        // m_7911_ starts at 9.5 and one slash takes the target from 20 to 10. m_6103_ must then
        // read 10, half the player's 20 max health, not 9.5 plus a full grant.
        p.m_7911_(9.5f);
        WitherSkeleton target = mob(0, 3);
        MagicData data = cast(AORSpellRegistry.INCANDESCENT_SLASH_SPELL, p, 1);
        host.tick(4);
        assertEquals(10, target.m_21223_(), 1e-3);
        assertEquals(10, p.m_6103_(), 1e-3);
        assertSpent(data, AORSpellRegistry.INCANDESCENT_SLASH_SPELL, 40);
    }

    @Test
    void targetsCutInOneTickEachGrantAbsorption() {
        ServerPlayer p = caster();
        // Two targets 1 block apart both drop to 10, and m_6103_ ending at 2 means each cut target
        // granted 1 within the same tick.
        WitherSkeleton a = mob(-0.5, 3), b = mob(0.5, 3);
        cast(AORSpellRegistry.INCANDESCENT_SLASH_SPELL, p, 1);
        host.tick(4);
        assertEquals(10, a.m_21223_(), 1e-3);
        assertEquals(10, b.m_21223_(), 1e-3);
        assertEquals(2, p.m_6103_(), 1e-3);
    }

    // ---- Draconic Lightning Spear ----

    @Test
    void draconicSpearLeavesStormsAndSendsALightningColumn() {
        ServerPlayer p = caster();
        // The caster moves 20 blocks along x from host.player, and the target is placed 8 blocks
        // ahead of it on z.
        p.m_6034_(host.player.m_20185_() + 20, 0, host.player.m_20189_());
        WitherSkeleton target = mob(0, 0);
        target.m_6034_(p.m_20185_(), 0, p.m_20189_() + 8);
        ParticleEngine engine = Minecraft.m_91087_().particleEngine;
        SimpleParticleType electricity = ParticleRegistry.ELECTRICITY_PARTICLE.get();
        ParticleProvider<?> old = engine.getProvider(electricity);
        AtomicInteger sparks = new AtomicInteger();
        // Swaps the client's electricity particle provider for one that only counts calls, so the
        // test can see whether the lightning column was drawn; the finally block restores the old
        // provider.
        engine.register(electricity, (options, level, x, y, z, dx, dy, dz) -> {
            sparks.incrementAndGet();
            return null;
        });
        try {
            MagicData data = cast(AORSpellRegistry.DRACONIC_LIGHTNING_SPEAR_SPELL, p, 1);
            host.tick(4);
            // Within 4 ticks the spear must remove over 10 health and leave at least one storm.
            // After 12 more ticks, HURTS must hold a hit on the target with the mod's
            // ELDRITCH_LIGHTNING type whose m_7640_ is the caster.
            assertTrue(target.m_21223_() < 20 - 10);
            assertFalse(spawned(DarkLightningStormEntity.class).isEmpty());
            host.tick(12);
            assertTrue(HURTS.get(target).stream().anyMatch(s -> s.m_276093_(AORDamageTypes.ELDRITCH_LIGHTNING) && s.m_7640_() == p),
                    "a storm hit with the mod's data-driven damage type");
            assertTrue(sparks.get() > 0, "the client drew the lightning column");
            assertSpent(data, AORSpellRegistry.DRACONIC_LIGHTNING_SPEAR_SPELL, 70);
        } finally {
            restore(engine, electricity, old);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends ParticleOptions> void restore(ParticleEngine engine, ParticleType<T> type, ParticleProvider<?> old) {
        engine.register(type, (ParticleProvider<T>) old);
    }

    // ---- Immolation ----

    @Test
    void immolationsEruptionsHitAsItsSpellDamageThatKnocksDownAndVamps() {
        ServerPlayer p = caster();
        // The player has spell vamp 0.5 and health 10. With 16 eruptions around, the target goes
        // from 20 to 12 and is knocked down, and the player heals 8 × 0.5 = 4, to 14.
        p.m_21051_(AORAttributes.SPELL_VAMP.get()).m_22100_(0.5);
        p.m_21153_(10);
        WitherSkeleton target = mob(0, 2);
        MagicData data = cast(AORSpellRegistry.IMMOLATION_SPELL, p, 1);
        assertEquals(16, spawned(PyrosanguisEruptionEntity.class).size());
        host.tick(20);
        assertEquals(20 - 8, target.m_21223_(), 1e-3);
        assertEquals(StunType.KNOCKDOWN, stun(target));
        assertEquals(10 + 8 * 0.5f, p.m_21223_(), 1e-3);
        assertSpent(data, AORSpellRegistry.IMMOLATION_SPELL, 50);
    }

    // ---- Ultimate Ignition ----

    @Test
    void ultimateIgnitionHoversAndItsFireballsLeaveIgnitionZones() {
        ServerPlayer p = caster();
        // With knights 5 blocks behind the caster, ZONE_TARGET_AREAS for this player must hold
        // only the target's position.
        knights(p, -5);
        WitherSkeleton target = mob(0, 8);
        MagicData data = cast(AORSpellRegistry.ULTIMATEIGNITION_SPELL, p, 1);
        assertSpent(data, AORSpellRegistry.ULTIMATEIGNITION_SPELL, 150);
        assertEquals(List.of(target.m_20182_()), UltimateIgnitionSpell.ZONE_TARGET_AREAS.get(p.m_20148_()), "no fireball at the knights");
        // Ten ticks in, the caster is above y 0.5 and the fireball has hit, but no eruption exists
        // yet.
        host.tick(10);
        assertTrue(p.m_20186_() > 0.5, "hovering");
        assertTrue(spawned(PyrosanguisEruptionEntity.class).isEmpty());
        assertTrue(target.m_21223_() < 20, "the fireball hit");
        // After 20 more ticks there must be seven eruptions and one ignition zone; after 40 more,
        // the player must have left HOVERING_PLAYERS.
        host.tick(20);
        assertEquals(7, spawned(PyrosanguisEruptionEntity.class).size());
        assertEquals(1, UltimateIgnitionSpell.IGNITION_ZONES.get(p.m_20148_()).size());
        host.tick(40);
        assertFalse(UltimateIgnitionSpell.HOVERING_PLAYERS.contains(p.m_20148_()), "the hover ends");
    }

    // ---- Pyrosanguine Storm ----

    @Test
    void pyrosanguineStormStrikesTheNearestHostileHarderEachHit() {
        ServerPlayer p = caster();
        // Knights wait 3 blocks behind and the target 6 ahead, with 5 pyrosanguine_hits stored.
        // Exactly one strike must appear, on the target's z. The 1.5x from those hits makes 6 ×
        // 1.5 = 9, leaving at most 11 health, and the target must be burning.
        knights(p, -3);
        WitherSkeleton target = mob(0, 6);
        target.getPersistentData().m_128405_("pyrosanguine_hits", 5);
        MagicData data = cast(AORSpellRegistry.PYROSANGUINE_STORM_SPELL, p, 1);
        assertEquals(0, p.m_21124_(ModEffects.PYROSANGUINE_STORM.get()).m_19564_());
        assertEquals(1, spawned(PyrosanguineStrikeEntity.class).size(), "one strike per interval, none at the knights");
        PyrosanguineStrikeEntity strike = spawned(PyrosanguineStrikeEntity.class).get(0);
        assertEquals(target.m_20189_(), strike.m_20189_(), 1e-3);
        host.tick(15);
        assertTrue(target.m_21223_() <= 20 - 6 * 1.5f + 1e-3, "five earlier hits make it 1.5x");
        assertTrue(target.m_6060_(), "set burning");
        host.tick(20);
        // Twenty more ticks must raise the stored count from 5 to at least 8, so strikes continue
        // after the cast.
        assertTrue(target.getPersistentData().m_128451_("pyrosanguine_hits") >= 8, "the effect keeps striking");
        assertSpent(data, AORSpellRegistry.PYROSANGUINE_STORM_SPELL, 100);
    }

    // ---- elemental immunity ----

    @Test
    void aFullFrostOathSetCancelsFireAndFreezingButNotLightningAndThaws() {
        ServerPlayer p = caster();
        // With all four Frost Oath pieces worn, the 100 passed to m_146917_ must read 0 after one
        // tick. Fire and freeze damage must be refused, and fire damage must also bring m_20094_
        // to 0, but lightning still hurts.
        p.m_8061_(EquipmentSlot.HEAD, new ItemStack(ArmorItems.FROST_OATH_HELMET.get()));
        p.m_8061_(EquipmentSlot.CHEST, new ItemStack(ArmorItems.FROST_OATH_CHESTPLATE.get()));
        p.m_8061_(EquipmentSlot.LEGS, new ItemStack(ArmorItems.FROST_OATH_LEGGINS.get()));
        p.m_8061_(EquipmentSlot.FEET, new ItemStack(ArmorItems.FROST_OATH_BOOTS.get()));
        p.m_146917_(100);
        host.tick(1);
        assertEquals(0, p.m_146888_());
        var sources = host.level.m_269111_();
        p.m_7311_(100);
        assertFalse(p.m_6469_(sources.m_269079_(DamageTypes.IN_FIRE), 4));
        assertEquals(0, p.m_20094_(), "put out");
        assertFalse(p.m_6469_(sources.m_269079_(DamageTypes.FREEZE), 4));
        assertTrue(p.m_6469_(sources.m_269079_(DamageTypes.LIGHTNING_BOLT), 4));
    }

    // ---- spell vamp ----

    @Test
    void spellDamageHealsThePlayerByDamageTimesSpellVamp() {
        // Control case first: with no spell vamp, a player 30 blocks along stays at 10 health
        // after its slash. Then a player with 0.25 spell vamp heals by 10 damage × 0.25 = 2.5, to
        // 12.5.
        ServerPlayer unequipped = caster();
        unequipped.m_6034_(x0 + 30, 0, 0);
        unequipped.m_21153_(10);
        mob(30, 3);
        cast(AORSpellRegistry.INCANDESCENT_SLASH_SPELL, unequipped, 1);
        host.tick(4);
        assertEquals(10, unequipped.m_21223_(), 1e-3, "no spell vamp by default");

        ServerPlayer p = caster();
        p.m_21051_(AORAttributes.SPELL_VAMP.get()).m_22100_(0.25);
        p.m_21153_(10);
        mob(0, 3);
        cast(AORSpellRegistry.INCANDESCENT_SLASH_SPELL, p, 1);
        host.tick(4);
        assertEquals(10 + 10 * 0.25f, p.m_21223_(), 1e-3);
    }

    // ---- Epic Fight knockdown ----

    @Test
    void listedSpellsKnockTheirSurvivingTargetDown() {
        ServerPlayer p = caster();
        // At 10 blocks the level 1 spear deals only its base 12, taking the target from 20 to 8,
        // and the surviving target must be in KNOCKDOWN.
        WitherSkeleton target = mob(0, 10);
        cast(AORSpellRegistry.INCANDESCENT_SPEAR_SPELL, p, 1);
        host.tick(4);
        assertEquals(20 - 12, target.m_21223_(), 1e-3, "beyond 6 blocks no bonus");
        assertEquals(StunType.KNOCKDOWN, stun(target));
    }

    @Test
    void unlistedSpellsAndKillingBlowsKnockNothingDown() {
        ServerPlayer p = caster();
        // The slash is not a listed spell, so its wounded target keeps a null stun type. The level
        // 5 spear, cast from 30 blocks along, kills the other mob, and that killing blow sets no
        // stun either.
        WitherSkeleton cut = mob(0, 3), slain = mob(30, 5);
        cast(AORSpellRegistry.INCANDESCENT_SLASH_SPELL, p, 1);
        p.m_6034_(x0 + 30, 0, 0);
        cast(AORSpellRegistry.INCANDESCENT_SPEAR_SPELL, p, 5);
        host.tick(4);
        assertTrue(cut.m_21223_() < 20 && !slain.m_6084_());
        assertNull(stun(cut));
        assertNull(stun(slain));
    }
}
