/*
 * Drives the Frost Oath armor through a shared example host: Cryogenesis halving damage and
 * deflecting melee and projectiles, Cryo Incandescence volleys on the wearer's hits, the Dominion
 * charge with its regeneration and client sync, the four keyed abilities, and the beam's damage
 * line. Most tests put a fresh wearer or mob near x = 100, apart from host.player, and read
 * results by querying entities in a wide box. The host, its level and its player live across
 * tests, so restore runs after each test. It strips armor and mod data, resets casting, time and
 * biome, and discards every entity except host.player.
 */
package net.rensatra.armor_of_remnants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import net.rensatra.armor_of_remnants.armor_abilities.frost_oath.FrostChargeData;
import net.rensatra.armor_of_remnants.armor_abilities.frost_oath.FrostOath;
import net.rensatra.armor_of_remnants.armor_abilities.frost_oath.FrostOathAbilityPacket;
import net.rensatra.armor_of_remnants.armor_abilities.frost_oath.FrostOathAbilityPacket.Action;
import net.rensatra.armor_of_remnants.entity.CryoIncandescentBeamEntity;
import net.rensatra.armor_of_remnants.entity.CryoblastEntity;
import net.rensatra.armor_of_remnants.entity.ExtendedIceSpikeEntity;
import net.rensatra.armor_of_remnants.entity.ExtendedStormSerpentEntity;
import net.rensatra.armor_of_remnants.entity.spells.IncandescentSpearProjectile;
import net.rensatra.armor_of_remnants.entity.visual.SunBeamVisualEntity;
import net.rensatra.armor_of_remnants.example.ExampleHost;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.armor_of_remnants.util.ARKeybinds;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Frost Oath: Cryogenesis, Cryo Incandescence, Frost Oath Dominion and the beam. */
class FrostOathTest {
    /**
     * Booted once for the class, so every test shares this server, level and player; that sharing
     * is why restore must undo whatever a test leaves behind.
     */
    private static final ExampleHost host = ExampleHost.boot();
    /**
     * Prefix of the Frost Oath keys in persistent data; the charge lives under FO + "charge", and
     * restore's wider armor_of_remnants_ prefix clears it along with the other sets' keys.
     */
    private static final String FO = "armor_of_remnants_fo_";
    /** Fresh wearers stand here, away from host.player at the origin. */
    private static final double X = 100;

    /**
     * Order matters: gear and data are cleared before the single tick, so that tick neither
     * regenerates charge nor fires abilities from leftovers; health is refilled after it and other
     * entities are discarded last.
     */
    @AfterEach
    void restore() {
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
            host.player.m_8061_(slot, ItemStack.f_41583_);
        }
        CompoundTag data = host.player.getPersistentData();
        // Iterates a copy of the key set because keys are removed inside the loop; removing from
        // the live set while iterating it would fail.
        for (String key : List.copyOf(data.m_128431_())) {
            if (key.startsWith("armor_of_remnants_")) data.m_128473_(key);
        }
        MagicData.getPlayerMagicData(host.player).resetCastingState();
        // Day time 1000 with no biome override is the baseline the charge test starts from:
        // daytime and not cold.
        host.level.m_8615_(1000);
        host.level.setBiome(null);
        host.tick(1);
        host.player.m_21153_(host.player.m_21233_());
        for (Entity e : host.level.m_8583_()) {
            if (e != host.player) e.m_146870_();
        }
    }

    /**
     * Puts all four Frost Oath pieces on the wearer, which the set effects need; the refusal test
     * takes the helmet off to show they stop without the full set.
     */
    private static <T extends LivingEntity> T equip(T wearer) {
        wearer.m_8061_(EquipmentSlot.HEAD, new ItemStack(ArmorItems.FROST_OATH_HELMET.get()));
        wearer.m_8061_(EquipmentSlot.CHEST, new ItemStack(ArmorItems.FROST_OATH_CHESTPLATE.get()));
        wearer.m_8061_(EquipmentSlot.LEGS, new ItemStack(ArmorItems.FROST_OATH_LEGGINS.get()));
        wearer.m_8061_(EquipmentSlot.FEET, new ItemStack(ArmorItems.FROST_OATH_BOOTS.get()));
        return wearer;
    }

    private static ServerPlayer newWearer() {
        // Each fresh wearer stands at (X, 0, 0) and is ticked once after joining the level before
        // the test uses it.
        ServerPlayer p = equip(new ServerPlayer(host.server, host.level));
        p.m_6034_(X, 0, 0);
        host.level.m_7967_(p);
        host.tick(1);
        return p;
    }

    /**
     * Max health and health are both raised to 1000, so repeated hits never kill the mob and any
     * damage shows as health below 1000; x and z are offsets from (X, 0).
     */
    private static WitherSkeleton mob(double x, double z) {
        WitherSkeleton mob = new WitherSkeleton(EntityType.f_20497_, host.level);
        mob.m_21051_(Attributes.f_22276_).m_22100_(1000);
        mob.m_21153_(1000);
        mob.m_6034_(X + x, 0, z);
        host.level.m_7967_(mob);
        return mob;
    }

    /**
     * Resolves the damage type to its holder through the level's registry access; direct is what
     * struck (an arrow in the projectile tests) and by is the entity credited, and either may be
     * null.
     */
    private static DamageSource source(ResourceKey<DamageType> type, Entity direct, Entity by) {
        return new DamageSource(host.level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(type), direct, by);
    }

    /**
     * The box spans ±500 blocks across and ±100 up and down, wide enough to take in spears placed
     * high above a target.
     */
    private static <T extends Entity> List<T> all(Class<T> type) {
        return host.level.m_45976_(type, new AABB(-500, -100, -500, 500, 100, 500));
    }

    /**
     * Deals 1 damage with the same entity as direct and credited source; f_19802_ is zeroed first,
     * the same step the tests repeat before each back-to-back damage call.
     */
    private static void hit(LivingEntity target, ResourceKey<DamageType> type, Entity by) {
        target.f_19802_ = 0;
        target.m_6469_(source(type, by, by), 1);
    }

    private static float charge(LivingEntity wearer) {
        return FrostOath.FrostOathDominion.getCharge(wearer);
    }

    /** Sets charge and health just after a regen tick, so the next 18 ticks regenerate nothing. */
    private static void ready(ServerPlayer p, float charge) {
        while (host.level.m_46467_() % 20 != 1) host.tick(1);
        // Writing the key directly sets the starting charge, so each ability's cost reads as 100
        // minus the charge left afterwards.
        p.getPersistentData().putFloat(FO + "charge", charge);
        // A quarter of max health leaves room to see each heal: a 25% heal lifts it from 0.25 to
        // 0.5 of max.
        p.m_21153_(p.m_21233_() / 4);
    }

    private static void send(Action action) {
        // The tick after sending lets the server handle the packet before the caller checks
        // charge, health or entities.
        ArmorOfRemnants.NETWORK.sendToServer(new FrostOathAbilityPacket(action));
        host.tick(1);
    }

    @Test
    void cryogenesisHalvesDamageAndDeflectsMeleeIntoIceSpikesWithHealAndAbsorption() {
        ServerPlayer wearer = newWearer();
        float max = wearer.m_21233_();
        wearer.m_21153_(max / 2);
        // True damage of 8 is halved to 4 by Cryogenesis, so health falls from max/2 to max/2 - 4.
        wearer.m_6469_(source(CatalyticDamageTypes.TRUE_DAMAGE, null, null), 8);
        assertEquals(max / 2 - 4, wearer.m_21223_(), 1e-4);

        WitherSkeleton attacker = mob(5, 0);
        float before = 0;
        // Melee hits repeat, up to 100 times, until one is deflected, which shows as absorption
        // appearing; before holds health just ahead of that hit, so the deflection must heal
        // exactly 5% of max and grant 5% of max as absorption.
        for (int i = 0; i < 100 && wearer.m_6103_() == 0; i++) {
            before = wearer.m_21223_();
            hit(wearer, DamageTypes.f_268566_, attacker);
        }
        assertEquals(before + max * 0.05F, wearer.m_21223_(), 1e-4);
        assertEquals(max * 0.05F, wearer.m_6103_(), 1e-4);
        // A line from 1.5 blocks out toward the attacker, ending in the big spike at 4.5.
        List<ExtendedIceSpikeEntity> spikes = all(ExtendedIceSpikeEntity.class);
        // Four spikes, the largest of size 4.5 standing 4.5 blocks along x, half a block short of
        // the attacker at X + 5.
        assertEquals(4, spikes.size());
        assertTrue(spikes.stream().anyMatch(s -> s.getSpikeSize() == 4.5F && Math.abs(s.m_20185_() - X - 4.5) < 1e-6));
        // The spikes need ticks to reach the attacker; after 10 it has lost health.
        host.tick(10);
        assertTrue(attacker.m_21223_() < 1000);
    }

    @Test
    void arrowsAreAlwaysSentBackOtherProjectilesOnHalfTheRollsAndTheRestHalved() {
        ServerPlayer wearer = newWearer();
        float max = wearer.m_21233_();
        WitherSkeleton shooter = mob(5, 0);
        for (int i = 0; i < 6; i++) {
            AbstractArrow arrow = new AbstractArrow(null, host.level) {};
            // Velocity (-1, 0.2, 0) comes back reversed and halved: -1 × -0.5 = 0.5 and 0.2 × -0.5
            // = -0.1.
            arrow.m_20334_(-1, 0.2, 0);
            wearer.f_19802_ = 0;
            // A sent-back arrow makes the hurt call return false, and afterwards the arrow can
            // only be picked up in creative.
            assertFalse(wearer.m_6469_(source(CatalyticDamageTypes.TRUE_DAMAGE, arrow, shooter), 4));
            assertEquals(0.5, arrow.m_20184_().f_82479_, 1e-9);
            assertEquals(-0.1, arrow.m_20184_().f_82480_, 1e-9);
            assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, arrow.pickup);
        }
        // After six sent-back arrows health is still max, so none of their damage got through.
        assertEquals(max, wearer.m_21223_(), 1e-4);

        int sentBack = 0, halved = 0;
        for (int i = 0; i < 60; i++) {
            Projectile bolt = new Projectile(null, host.level) {};
            bolt.m_20334_(-1, 0, 0);
            // Each roll starts at half health and zero absorption, so a halved hit shows as
            // exactly 2 lost from health and a send-back as exactly 5% of max gained.
            wearer.m_21153_(max / 2);
            wearer.m_7911_(0);
            wearer.f_19802_ = 0;
            if (wearer.m_6469_(source(CatalyticDamageTypes.TRUE_DAMAGE, bolt, shooter), 4)) {
                assertEquals(max / 2 - 2, wearer.m_21223_(), 1e-4);
                halved++;
            } else {
                assertEquals(0.5, bolt.m_20184_().f_82479_, 1e-9);
                assertEquals(max / 2 + max * 0.05F, wearer.m_21223_(), 1e-4);
                sentBack++;
            }
        }
        // At even odds each outcome is expected about 30 times in 60, so requiring more than 10 of
        // each rarely fails by chance.
        assertTrue(sentBack > 10 && halved > 10, sentBack + " sent back, " + halved + " halved");
    }

    @Test
    void deflectAbsorptionStopsAtHalfMaxHealthAndRefillsOnceUsedUp() {
        ServerPlayer wearer = newWearer();
        float max = wearer.m_21233_();
        WitherSkeleton shooter = mob(5, 0);
        // Each deflection adds 5% of max, so ten reach the cap; the other 190 must add nothing
        // past half of max health.
        for (int i = 0; i < 200; i++) {
            AbstractArrow arrow = new AbstractArrow(null, host.level) {};
            wearer.f_19802_ = 0;
            wearer.m_6469_(source(CatalyticDamageTypes.TRUE_DAMAGE, arrow, shooter), 4);
        }
        assertEquals(max * 0.5F, wearer.m_6103_(), 1e-4);

        wearer.f_19802_ = 0;
        // A hit of max is halved to max/2, which the full max/2 of absorption soaks entirely,
        // leaving it at 0.
        wearer.m_6469_(source(CatalyticDamageTypes.TRUE_DAMAGE, null, null), max);
        assertEquals(0, wearer.m_6103_(), 1e-4);
        // With absorption used up, the next deflection grants 5% of max again; the loop stops at
        // the first one.
        for (int i = 0; i < 100 && wearer.m_6103_() == 0; i++) {
            wearer.f_19802_ = 0;
            wearer.m_6469_(source(CatalyticDamageTypes.TRUE_DAMAGE, new AbstractArrow(null, host.level) {}, shooter), 4);
        }
        assertEquals(max * 0.05F, wearer.m_6103_(), 1e-4);
    }

    @Test
    void cryoIncandescenceBlastsEveryHitSpearsEveryThirdAndSerpentsEveryFourth() {
        ServerPlayer wearer = newWearer();
        WitherSkeleton target = mob(2, 0);
        // Every counted hit spawns 9 cryoblasts and pushes freeze ticks more than 300 past the
        // freezing threshold.
        hit(target, DamageTypes.f_268464_, wearer);
        assertEquals(9, all(CryoblastEntity.class).size());
        assertTrue(target.getTicksFrozen() > target.getTicksRequiredToFreeze() + 300);
        hit(target, DamageTypes.f_268464_, wearer);
        assertEquals(18, all(CryoblastEntity.class).size());
        // A second hit sets freeze ticks to threshold + 360 again instead of adding another 360 on
        // top.
        assertEquals(target.getTicksRequiredToFreeze() + 360, target.getTicksFrozen(), "set past the threshold again, not stacked");
        assertTrue(all(IncandescentSpearProjectile.class).isEmpty());

        // The third counted hit adds one spear and the fourth adds four serpents.
        hit(target, DamageTypes.f_268464_, wearer);
        assertEquals(1, all(IncandescentSpearProjectile.class).size());
        assertTrue(all(ExtendedStormSerpentEntity.class).isEmpty());
        hit(target, DamageTypes.f_268464_, wearer);
        assertEquals(4, all(ExtendedStormSerpentEntity.class).size());

        // The ring of six follows, one spear high above the target every 10 ticks.
        for (int i = 0; i < 6; i++) {
            // Each 10-tick step must find exactly one spear above y = 20, as earlier ones have
            // fallen; after the seventh step none remain up there.
            host.tick(10);
            assertEquals(1, all(IncandescentSpearProjectile.class).stream().filter(s -> s.m_20186_() > 20).count());
        }
        host.tick(10);
        assertEquals(0, all(IncandescentSpearProjectile.class).stream().filter(s -> s.m_20186_() > 20).count());
        assertTrue(target.m_21223_() < 1000);
    }

    @Test
    void onlyTheWearersMeleeHitsOnOthersCountTowardTheVolleys() {
        ServerPlayer wearer = newWearer();
        WitherSkeleton target = mob(2, 0);
        // None of these count: the wearer hitting itself, the wearer dealing true damage, and the
        // target hitting itself.
        hit(wearer, DamageTypes.f_268464_, wearer);
        hit(target, CatalyticDamageTypes.TRUE_DAMAGE, wearer);
        hit(target, DamageTypes.f_268464_, target);
        assertTrue(all(CryoblastEntity.class).isEmpty());

        // Both melee damage types count: these two hits make 18 blasts, and the next counted hit
        // brings the first spear.
        hit(target, DamageTypes.f_268566_, wearer);
        hit(target, DamageTypes.f_268464_, wearer);
        assertEquals(18, all(CryoblastEntity.class).size());
        assertTrue(all(IncandescentSpearProjectile.class).isEmpty());
        hit(target, DamageTypes.f_268464_, wearer);
        assertEquals(1, all(IncandescentSpearProjectile.class).size());
    }

    @Test
    void dominionChargeRegeneratesFasterByDayAndInColdBiomesAndSyncsToTheClient() {
        ServerPlayer p = equip(host.player);
        host.tick(1);
        ready(p, 0);
        p.getPersistentData().putFloat("armor_of_remnants_dd_charge", 23); // Dark Draconic's, not Frost Oath's
        // ready left game time one past a regen tick, so each 20-tick step covers exactly one
        // regen: +1.0 at night time 13000, +1.5 at day time 1000, then +2.0 by day in
        // snowy_plains, for totals of 1.0, 2.5 and 4.5.
        host.level.m_8615_(13000);
        host.tick(20);
        assertEquals(1.0F, charge(p), 1e-4);
        host.level.m_8615_(1000);
        host.tick(20);
        assertEquals(2.5F, charge(p), 1e-4);
        host.level.setBiome(new ResourceLocation("snowy_plains"));
        host.tick(20);
        assertEquals(4.5F, charge(p), 1e-4);
        // The client-side copy matches the server charge after the same tick.
        assertEquals(4.5F, FrostChargeData.getCharge(), 1e-4);

        // A lower cap (night, no cold) cuts the charge at once.
        p.getPersistentData().putFloat(FO + "charge", 190);
        host.level.setBiome(new ResourceLocation("plains"));
        host.level.m_8615_(13000);
        // One tick at night in plains clamps 190 down to 100, on the server and on the client copy
        // alike.
        host.tick(1);
        assertEquals(100F, charge(p), 1e-4);
        assertEquals(100F, FrostChargeData.getCharge(), 1e-4);
    }

    @Test
    void dominionKeysCastEnhancedSpearSpearSigilAndBeamForTheirChargeAndHeal() {
        ServerPlayer p = equip(host.player);
        host.tick(1);
        float max = p.m_21233_();

        ready(p, 100);
        // Two clicks within the double-press window cast the enhanced spear: charge goes from 100
        // to 70 (cost 30) and health from 0.25 to 0.5 of max, a sun beam visual shows at once, and
        // the enhanced spear exists 20 ticks later.
        ARKeybinds.TOGGLE_LIGHTNING_STRIKE.click();
        ARKeybinds.TOGGLE_LIGHTNING_STRIKE.click();
        host.tick(2);
        assertEquals(70F, charge(p), 1e-4);
        assertEquals(max * 0.5F, p.m_21223_(), 1e-4);
        assertEquals(1, all(SunBeamVisualEntity.class).size());
        host.tick(20);
        List<IncandescentSpearProjectile> spears = all(IncandescentSpearProjectile.class);
        assertEquals(1, spears.size());
        assertTrue(spears.get(0).isEnhanced());

        // The single press waits out the double-press window; the channel lock has ended.
        ready(p, 100);
        ARKeybinds.TOGGLE_LIGHTNING_STRIKE.click();
        // Nine ticks let the single press outlast the window: it costs 15 and heals from 0.25 to
        // 0.4 of max.
        host.tick(9);
        assertEquals(85F, charge(p), 1e-4);
        assertEquals(max * 0.4F, p.m_21223_(), 1e-4);

        ready(p, 100);
        // A single main-ability press is the sigil: it costs 25 and heals 25%, and 30 ticks later
        // 90 ice spikes exist.
        ARKeybinds.TOGGLE_MAIN_ABILITIES.click();
        host.tick(9);
        assertEquals(75F, charge(p), 1e-4);
        assertEquals(max * 0.5F, p.m_21223_(), 1e-4);
        host.tick(30);
        assertEquals(90, all(ExtendedIceSpikeEntity.class).size());

        ready(p, 100);
        // A double press is the beam: it costs 50, lifts health from 0.25 to 0.6 of max, and the
        // beam entity's caster is this player.
        ARKeybinds.TOGGLE_MAIN_ABILITIES.click();
        ARKeybinds.TOGGLE_MAIN_ABILITIES.click();
        host.tick(2);
        assertEquals(50F, charge(p), 1e-4);
        assertEquals(max * 0.6F, p.m_21223_(), 1e-4);
        assertSame(p, all(CryoIncandescentBeamEntity.class).get(0).caster);
    }

    @Test
    void abilitiesRefusedWithoutChargeWhileRunningOrWithoutTheSetCostAndHealNothing() {
        ServerPlayer p = equip(host.player);
        host.tick(1);
        float max = p.m_21233_();
        ready(p, 24);
        // At 24 charge each of these three is refused, so charge, health and casting state stay as
        // they were and no visual appears.
        send(Action.ENHANCED_SPEAR);
        send(Action.SIGIL);
        send(Action.BEAM);
        assertEquals(24F, charge(p), 1e-4);
        assertEquals(max / 4, p.m_21223_(), 1e-4);
        assertTrue(all(SunBeamVisualEntity.class).isEmpty());
        assertFalse(MagicData.getPlayerMagicData(p).isCasting());

        ready(p, 100);
        // The second BEAM and the second SIGIL are refused while the first ones run: 100 - 50 - 25
        // leaves 25, with a single beam entity.
        send(Action.BEAM);
        send(Action.BEAM);
        send(Action.SIGIL);
        send(Action.SIGIL);
        assertEquals(25F, charge(p), 1e-4);
        assertEquals(1, all(CryoIncandescentBeamEntity.class).size());

        // Without the helmet the set is incomplete, so even the spear is refused and charge stays
        // at 25.
        p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        host.tick(1);
        send(Action.SPEAR);
        assertEquals(25F, charge(p), 1e-4);
        assertFalse(MagicData.getPlayerMagicData(p).isCasting());
    }

    @Test
    void beamDamagesAlongItsLineUpToTheFirstBlockMoreOnEachPass() {
        ServerPlayer caster = new ServerPlayer(host.server, host.level);
        // The caster stands at block center (X + 0.5, 0.5); inLine shares its x at z = 10, beside
        // sits 4 blocks off to one side, and behindBlock is past the stone wall at z = 20.
        caster.m_6034_(X + 0.5, 0, 0.5);
        host.level.m_7967_(caster);
        WitherSkeleton inLine = mob(0.5, 10), beside = mob(4.5, 10), behindBlock = mob(0.5, 30);
        BlockPos wall = new BlockPos((int) X, 1, 20);
        host.level.m_7731_(wall, Blocks.f_50069_.m_49966_(), 3);
        try {
            // Nothing lands in the first 21 ticks; one tick later inLine has lost 10, and two
            // ticks after that 24 in all, so the later passes deal more than the first.
            host.level.m_7967_(new CryoIncandescentBeamEntity(host.level, caster, 200, 60, 10));
            host.tick(21);
            assertEquals(1000, inLine.m_21223_(), 1e-4);
            host.tick(1);
            assertEquals(990, inLine.m_21223_(), 1e-4);
            host.tick(2);
            assertEquals(976, inLine.m_21223_(), 1e-4);
            assertEquals(1000, beside.m_21223_(), 1e-4);
            assertEquals(1000, behindBlock.m_21223_(), 1e-4);
        } finally {
            // Runs in finally so the wall position is put back even if an assert fails, because
            // later tests share the level.
            host.level.m_7731_(wall, Blocks.f_50016_.m_49966_(), 3);
        }
    }
}
