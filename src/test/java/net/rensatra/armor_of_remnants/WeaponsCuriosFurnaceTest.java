/*
 * Checks the weapons, curios, a spell book, a horse armor, a manuscript item and the alloy furnace
 * against a booted host world and its client. Most tests put a fresh player or sturdy wither
 * skeleton in their own spot, swing, hit or tick, and compare attributes, effects, health and
 * nearby spawned entities. A bus listener fills SPELL_HITS so tests can also see which spells
 * struck a target. Steps that must land as a new hit first wait 11 ticks for the target's hurt
 * cooldown to pass. The furnace tests go through the menu, the screen's synced copy, block-entity
 * NBT and the recipe serializer's JSON and network forms, and reset what they change on the shared
 * player and world.
 */
package net.rensatra.armor_of_remnants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.gametechbc.traveloptics.init.TravelopticsAttributes;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import dev.shadowsoffire.attributeslib.api.ALObjects;

import io.redspace.ironsspellbooks.api.events.SpellDamageEvent;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.entity.spells.LightningStrike;
import io.redspace.ironsspellbooks.entity.spells.sunbeam.SunbeamEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.RegistryObject;
import net.rensatra.armor_of_remnants.blocks.alloy_furnance.AlloyFurnaceBlockEntity;
import net.rensatra.armor_of_remnants.blocks.alloy_furnance.AlloyFurnaceMenu;
import net.rensatra.armor_of_remnants.blocks.alloy_furnance.AlloyFurnaceRecipe;
import net.rensatra.armor_of_remnants.blocks.alloy_furnance.AlloyFurnaceRecipeSerializer;
import net.rensatra.armor_of_remnants.blocks.alloy_furnance.AlloyFurnaceScreen;
import net.rensatra.armor_of_remnants.entity.ExtendedIgnisAbyssFireballEntity;
import net.rensatra.armor_of_remnants.entity.ModEntities;
import net.rensatra.armor_of_remnants.entity.mob.luminor.LuminorHorse;
import net.rensatra.armor_of_remnants.entity.spells.IncandescentSpearProjectile;
import net.rensatra.armor_of_remnants.example.ExampleHost;
import net.rensatra.armor_of_remnants.gui.ChaosResearchScreen;
import net.rensatra.armor_of_remnants.item.weapons.WeaponItems;
import net.rensatra.armor_of_remnants.registries.AORBlockEntities;
import net.rensatra.armor_of_remnants.registries.AORBlocks;
import net.rensatra.armor_of_remnants.registries.AORDamageTypes;
import net.rensatra.armor_of_remnants.registries.AORRecipes;
import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.catalytic_library.init.CatalyticAttributes;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/** The four weapons (their looks are in ClientTest), curios, Illumina Divinia, Chaos Manuscript, Pyrium horse armor, alloy furnace. */
class WeaponsCuriosFurnaceTest {
    /**
     * One host for every test here; each test takes its own x between 600 and 760 so its mobs stay
     * out of the others' reach.
     */
    private static final ExampleHost host = ExampleHost.boot();
    /** Spell ids that hit each entity, from the SpellDamageEvent Iron's posts before spell damage lands. */
    private static final Map<Entity, List<String>> SPELL_HITS = new ConcurrentHashMap<>();

    static {
        // Registered once for the class; each struck entity gets its own list on its first spell
        // hit, so a fresh target's hits can be read without clearing the map.
        MinecraftForge.EVENT_BUS.addListener((SpellDamageEvent e) -> SPELL_HITS.computeIfAbsent(e.getEntity(), k -> new ArrayList<>())
                .add(e.getSpellDamageSource().spell().getSpellId()));
    }

    /**
     * Entities are not tracked here; each test discards what it spawned at its end.
     */
    private static <T extends Entity> T spawn(T entity, double x, double z) {
        entity.m_6034_(x, 0, z);
        host.level.m_7967_(entity);
        return entity;
    }

    /** A fresh player holding the item, its modifiers applied by a tick. */
    private static ServerPlayer wielder(RegistryObject<Item> weapon, double x, double z) {
        ServerPlayer p = spawn(new ServerPlayer(host.server, host.level), x, z);
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(weapon.get()));
        host.tick(1);
        return p;
    }

    /** A sturdy mob to hit. */
    private static WitherSkeleton target(double x, double z) {
        WitherSkeleton mob = spawn(new WitherSkeleton(EntityType.f_20497_, host.level), x, z);
        // Max health first, since health is clamped to the maximum; 1000 keeps the mob alive
        // through every hit a test deals.
        mob.m_21051_(Attributes.f_22276_).m_22100_(1000.0);
        mob.m_21153_(1000.0F);
        return mob;
    }

    private static DamageSource source(ResourceKey<DamageType> type, Entity by) {
        // The damage type holder comes from Iron's helper; by is the attacker, or null for none.
        return new DamageSource(io.redspace.ironsspellbooks.damage.DamageSources.typeHolder(host.level, type), by);
    }

    private static <T extends Entity> List<T> near(Class<T> type, Entity at, double r) {
        return host.level.m_45976_(type, at.m_20191_().m_82400_(r));
    }

    private static void discard(Entity... entities) {
        for (Entity e : entities) e.m_146870_();
    }

    /** Hits again once the target's hurt cooldown is over. */
    private static void hitAfterCooldown(ServerPlayer p, Entity target) {
        // Eleven ticks outlast the hurt cooldown of the last hit, so this swing lands as a new
        // hit.
        host.tick(11);
        p.m_5706_(target);
    }

    @Test
    void flameRoseStacksSunderingAndFiresOneVolleyPerCooldown() {
        ServerPlayer p = wielder(WeaponItems.FLAME_ROSE, 600, 600);
        WitherSkeleton mob = target(602, 600);
        assertEquals(6.0, p.m_21133_(ALObjects.Attributes.FIRE_DAMAGE.get()));
        assertEquals(2.0 + 13.0, p.m_21133_(Attributes.f_22281_));

        p.m_5706_(mob);
        assertEquals(0, mob.m_21124_(ALObjects.MobEffects.SUNDERING.get()).m_19564_());
        // The three fireballs within 5 blocks of the player are the volley; they are discarded so
        // the later check sees only new ones.
        List<ExtendedIgnisAbyssFireballEntity> volley = near(ExtendedIgnisAbyssFireballEntity.class, p, 5);
        assertEquals(3, volley.size());
        discard(volley.toArray(new Entity[0]));

        // Only 11 ticks pass, well inside the 6 s (120 ticks) volley cooldown.
        hitAfterCooldown(p, mob);
        // The second swing raises the amplifier from 0 to 1 and resets the duration to 200 ticks.
        assertEquals(1, mob.m_21124_(ALObjects.MobEffects.SUNDERING.get()).m_19564_());
        assertEquals(200, mob.m_21124_(ALObjects.MobEffects.SUNDERING.get()).m_19557_());
        assertTrue(near(ExtendedIgnisAbyssFireballEntity.class, p, 5).isEmpty(), "second volley inside 6 s");
        discard(p, mob);
    }

    @Test
    void starCrusherRollsEachSpellOnceUntilItsCooldown() {
        ServerPlayer p = wielder(WeaponItems.STAR_CRUSHER, 620, 600);
        WitherSkeleton mob = target(621, 600);
        // 40 swings in one tick: each posts LivingAttackEvent; at 25% a spell misses all of them 1 in 10^5 times.
        for (int i = 0; i < 40; i++) p.m_5706_(mob);
        // getOrDefault covers a target no spell struck; exactly one entry per spell shows that
        // each spell fires only once across the 40 swings.
        List<String> hits = SPELL_HITS.getOrDefault(mob, List.of());
        assertEquals(1, hits.stream().filter("irons_spellbooks:sculk_tentacles"::equals).count(), hits.toString());
        assertEquals(1, hits.stream().filter("traveloptics:supernova"::equals).count(), hits.toString());
        discard(p, mob);
    }

    @Test
    void solIncandescenceCallsASunbeamAndBoostsHolyDamageOncePerFiveSeconds() {
        ServerPlayer p = wielder(WeaponItems.SOL_INCANDESCENCE, 640, 600);
        WitherSkeleton mob = target(640, 601);
        // Holding the sword raises holy spell power to 1.2 and armor shred to 1.25.
        assertEquals(1.2, p.m_21133_(AttributeRegistry.HOLY_SPELL_POWER.get()), 1e-9);
        assertEquals(1.25, p.m_21133_(ALObjects.Attributes.ARMOR_SHRED.get()), 1e-9);

        // The client's copy of the swing, by the same player on its own level, casts nothing and starts no cooldown.
        LocalPlayer twin = new LocalPlayer(host.clientLevel);
        twin.m_20258_(p.m_20240_(new CompoundTag()));
        twin.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(WeaponItems.SOL_INCANDESCENCE.get()));
        twin.m_5706_(new WitherSkeleton(EntityType.f_20497_, host.clientLevel));
        p.m_5706_(mob);
        hitAfterCooldown(p, mob);
        assertEquals(1, near(SunbeamEntity.class, p, 20).size(), "one sunbeam per 3 s");

        DamageSource holy = SpellRegistry.SUNBEAM_SPELL.get().getDamageSource(p);
        host.tick(11);
        float hp = mob.m_21223_();
        mob.m_6469_(holy, 10.0F);
        // The first holy hit is multiplied by 1.5, so 10 costs 15.
        assertEquals(hp - 15.0F, mob.m_21223_(), 1e-4);
        host.tick(11);
        mob.m_6469_(holy, 10.0F);
        // The second holy hit within five seconds gets no boost: 15 + 10 = 25 in all.
        assertEquals(hp - 25.0F, mob.m_21223_(), 1e-4);
        discard(p, mob);
        discard(near(SunbeamEntity.class, p, 20).toArray(new Entity[0]));
    }

    @Test
    void draconicSwordStrikesLightningBoostsOncePerFiveSecondsAndHoldsItsSpear() {
        ServerPlayer p = wielder(WeaponItems.DRACONIC_SWORD, 660, 600);
        WitherSkeleton mob = target(662, 600);
        assertEquals(6.0, p.m_21133_(CatalyticAttributes.LIGHTNING_DAMAGE.get()));
        // The imbued spell: the held sword's spell container, filled as it sits in the inventory.
        CompoundTag spells = p.m_21205_().m_41783_().m_128469_(ISpellContainer.TAG);
        assertEquals(AORSpellRegistry.DRACONIC_LIGHTNING_SPEAR_SPELL.get().getSpellId(), spells.m_128461_("id0"));
        assertEquals(AORSpellRegistry.DRACONIC_LIGHTNING_SPEAR_SPELL.get().getMaxLevel(), spells.m_128451_("level0"));

        float hp = mob.m_21223_();
        mob.m_6469_(source(AORDamageTypes.ELDRITCH_LIGHTNING, p), 10.0F);
        host.tick(11);
        mob.m_6469_(SpellRegistry.LIGHTNING_BOLT_SPELL.get().getDamageSource(p), 10.0F);
        // Eldritch lightning takes the boost, 10 becomes 15, and the spell bolt that follows lands
        // plain: 15 + 10 = 25.
        assertEquals(hp - 25.0F, mob.m_21223_(), 1e-4, "x1.5 once, shared by the damage types");

        hitAfterCooldown(p, mob);
        // The bolt is searched for within 1 block of the struck mob's box.
        List<LightningStrike> bolts = near(LightningStrike.class, mob, 1);
        assertEquals(1, bolts.size(), "a bolt on the struck mob");
        hitAfterCooldown(p, mob);
        // Eleven ticks on, the first bolt is still there and no second joins it.
        assertEquals(1, near(LightningStrike.class, mob, 1).size(), "one bolt per 3 s");
        discard(bolts.toArray(new Entity[0]));
        discard(p, mob);
    }

    @Test
    void meleeRollsIgnoreOtherDamageAndOtherHands() {
        ServerPlayer p = wielder(WeaponItems.FLAME_ROSE, 680, 600);
        WitherSkeleton mob = target(682, 600);
        mob.m_6469_(SpellRegistry.SUNBEAM_SPELL.get().getDamageSource(p), 5.0F);
        assertNull(mob.m_21124_(ALObjects.MobEffects.SUNDERING.get()), "a spell is no melee hit");

        // A mob's melee hit counts; the holy boost of Sol Incandescence does not touch melee damage.
        WitherSkeleton wielder = target(680, 602);
        wielder.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(WeaponItems.SOL_INCANDESCENCE.get()));
        float hp = mob.m_21223_();
        // Waits out the hurt cooldown from the spell hit so the 10 lands whole.
        host.tick(11);
        mob.m_6469_(source(DamageTypes.f_268566_, wielder), 10.0F);
        // Exactly 10 is lost; the sunbeam near the mob shows its sword hit rolled as a player's
        // would.
        assertEquals(hp - 10.0F, mob.m_21223_(), 1e-4);
        assertEquals(1, near(SunbeamEntity.class, wielder, 20).size());

        // Without the sword in the main hand, a player's melee starts nothing.
        p.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        p.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(WeaponItems.FLAME_ROSE.get()));
        hitAfterCooldown(p, mob);
        // The sword in the off hand gives no Sundering.
        assertNull(mob.m_21124_(ALObjects.MobEffects.SUNDERING.get()));
        discard(near(SunbeamEntity.class, wielder, 20).toArray(new Entity[0]));
        discard(p, mob, wielder);
    }

    @Test
    void curiosGiveTheirBonusesInTheirSlotsAndTheRingEnhancesTheSpear() {
        ServerPlayer p = spawn(new ServerPlayer(host.server, host.level), 700, 600);
        var curios = CuriosApi.getCuriosHelper();
        curios.setEquippedCurio(p, "ring", 0, new ItemStack(ArmorItems.MAGIC_ARCANIA.get()));
        // The ring slot does not accept this item, so spell power stays at its base of 1.0.
        assertEquals(1.0, p.m_21133_(AttributeRegistry.SPELL_POWER.get()), 1e-9, "refused outside its slot");
        curios.setEquippedCurio(p, "arcania", 0, new ItemStack(ArmorItems.MAGIC_ARCANIA.get()));
        curios.setEquippedCurio(p, "necklace", 0, new ItemStack(ArmorItems.VAMPIRE_AMULET.get()));
        // In its own slot the item adds 0.1 spell power, and the amulet in the necklace slot gives
        // 0.2 life steal.
        assertEquals(1.1, p.m_21133_(AttributeRegistry.SPELL_POWER.get()), 1e-9);
        assertEquals(0.2, p.m_21133_(ALObjects.Attributes.LIFE_STEAL.get()), 1e-9);

        // The spear is made before the ring goes on yet reports enhanced afterwards, so the check
        // reads the owner's curios when called, not when the spear is built.
        IncandescentSpearProjectile spear = new IncandescentSpearProjectile(host.level, p);
        assertFalse(spear.isEnhanced());
        curios.setEquippedCurio(p, "ring", 0, new ItemStack(ArmorItems.ANCIENT_INCANDESCENT_RING.get()));
        assertTrue(spear.isEnhanced());
        assertEquals(3.3F, spear.getSpeed());

        // Emptying the slot takes spell power back to 1.0.
        curios.setEquippedCurio(p, "arcania", 0, ItemStack.f_41583_);
        assertEquals(1.0, p.m_21133_(AttributeRegistry.SPELL_POWER.get()), 1e-9);
        discard(p);
    }

    @Test
    void illuminaDiviniaHoldsItsSpellsAndHealsAndFortifiesBelow70Percent() {
        ServerPlayer p = spawn(new ServerPlayer(host.server, host.level), 720, 600);
        ItemStack book = new ItemStack(ArmorItems.ILLUMINA_DIVINIA_SPELL_BOOK.get());
        // Slot 5 of the main inventory; the tick gives the book its spells and three affinity
        // entries before it moves to the curio slot.
        p.m_150109_().f_35974_.set(5, book);
        host.tick(1);
        assertTrue(ISpellContainer.isSpellContainer(book));
        assertEquals(3, io.redspace.ironsspellbooks.api.item.curios.AffinityData.getAffinityData(book).affinityData().size());

        p.m_150109_().f_35974_.set(5, ItemStack.f_41583_);
        CuriosApi.getCuriosHelper().setEquippedCurio(p, "spellbook", 0, book);
        assertEquals(1.15, p.m_21133_(AttributeRegistry.HOLY_SPELL_POWER.get()), 1e-9);
        assertEquals(1.10, p.m_21133_(TravelopticsAttributes.AQUA_SPELL_POWER.get()), 1e-9);
        assertEquals(400.0, p.m_21133_(AttributeRegistry.MAX_MANA.get()), 1e-9);
        assertEquals(1.15, p.m_21133_(ALObjects.Attributes.HEALING_RECEIVED.get()), 1e-9);

        p.m_21153_(14.5F); // above 70% of 20: no cast
        host.tick(20);
        assertEquals(14.5F, p.m_21223_());
        p.m_21153_(10.0F);
        host.tick(20);
        // At 10 of 20, below 70%, the book casts Heal back to 20 and Fortify, which adds
        // absorption.
        assertEquals(20.0F, p.m_21223_(), "Heal cast");
        assertTrue(p.m_6103_() > 0.0F, "Fortify cast");
        assertTrue(MagicData.getPlayerMagicData(p).getPlayerCooldowns().isOnCooldown(SpellRegistry.HEAL_SPELL.get()));
        p.m_21153_(10.0F);
        host.tick(20);
        // With Heal on cooldown, the next 20 ticks leave health at 10.
        assertEquals(10.0F, p.m_21223_(), "Heal on cooldown");
        CuriosApi.getCuriosHelper().setEquippedCurio(p, "spellbook", 0, ItemStack.f_41583_);
        discard(p);
    }

    @Test
    void chaosManuscriptOpensTheResearchScreenOnTheUsersClient() {
        Minecraft mc = Minecraft.m_91087_();
        try {
            ItemStack manuscript = new ItemStack(ArmorItems.CHAOS_MANUSCRIPT.get());
            // The item is used on the server by the shared player; after one tick the client's
            // current screen must be the research screen.
            manuscript.m_41720_().m_7203_(host.level, host.player, InteractionHand.MAIN_HAND);
            host.tick(1);
            assertInstanceOf(ChaosResearchScreen.class, mc.f_91080_);
        } finally {
            // Closes the screen even on failure so later tests start with none open on the shared
            // client.
            mc.m_91152_(null);
        }
    }

    @Test
    void pyriumHorseArmorSpeedsAndToughensAHorseAndKeepsFireOff() {
        LuminorHorse horse = spawn(ModEntities.LUMINOR_HORSE.get().m_20615_(host.level), 740, 600);
        // Both values are read before the armor goes on; speed must grow by 17.5% and toughness by
        // 10.
        double speed = horse.m_21172_(Attributes.f_22279_), toughness = horse.m_21133_(Attributes.f_22285_);
        horse.m_8061_(EquipmentSlot.CHEST, new ItemStack(ArmorItems.HORSE_ARMOR_PYRIUM.get()));
        host.tick(1);
        assertEquals(toughness + 10.0, horse.m_21133_(Attributes.f_22285_), 1e-9);
        assertEquals(speed * 1.175, horse.m_21133_(Attributes.f_22279_), 1e-9);

        float hp = horse.m_21223_();
        // Fire damage is refused outright: the hurt call returns false and health is unchanged.
        assertFalse(horse.m_6469_(source(DamageTypes.IN_FIRE, null), 5.0F));
        assertEquals(hp, horse.m_21223_());
        assertTrue(horse.m_6469_(source(DamageTypes.f_268566_, null), 1.0F), "other damage still lands");
        horse.m_7311_(100);
        // One tick after being set burning for 100, the horse is no longer on fire.
        host.tick(1);
        assertFalse(horse.m_6060_());
        discard(horse);
    }

    @Test
    void alloyFurnaceOpensItsScreenSmeltsARecipeFromDataAndKeepsItsStateInNbt() {
        Minecraft mc = Minecraft.m_91087_();
        BlockPos pos = new BlockPos(760, 0, 600);
        Block block = AORBlocks.ALLOY_FURNACE.get();
        BlockState state = block.m_49966_();
        Inventory inv = host.player.m_150109_();
        try {
            host.level.m_7731_(pos, state, 3);
            host.clientLevel.m_7731_(pos, state, 3); // the chunk the client receives
            // Using the block as the shared player opens the menu on the server and the screen on
            // the client.
            block.m_6227_(state, host.level, pos, host.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
            AlloyFurnaceMenu menu = assertInstanceOf(AlloyFurnaceMenu.class, host.player.f_36096_);
            // shown is the screen's own menu, the client copy whose values arrive by sync.
            AlloyFurnaceMenu shown = assertInstanceOf(AlloyFurnaceScreen.class, mc.f_91080_).m_6262_();

            // Shift-clicks from the player's main inventory (menu index = 4 + slot - 9): fuel to fuel, the rest to the ingredients.
            inv.m_6836_(9, new ItemStack(Items.STICK, 1));
            inv.m_6836_(10, new ItemStack(Items.f_42418_, 2));
            inv.m_6836_(11, new ItemStack(ArmorItems.PYROSANGUINITE_INGOT.get(), 1));
            // Inventory slots 9, 10 and 11 are menu indices 4, 5 and 6; the stick must land in
            // fuel slot 0, both of the next stack in slot 1 and the ingot in slot 2.
            for (int slot = 4; slot <= 6; slot++) menu.m_7648_(host.player, slot);
            assertSame(Items.STICK, menu.f_38839_.get(0).m_7993_().m_41720_());
            assertEquals(2, menu.f_38839_.get(1).m_7993_().m_41613_());
            assertSame(ArmorItems.PYROSANGUINITE_INGOT.get(), menu.f_38839_.get(2).m_7993_().m_41720_());

            host.tick(20);
            assertTrue(host.level.m_8055_(pos).m_61143_(BlockStateProperties.f_61443_), "lit while burning");
            // After 20 ticks the server menu reports half of the 40-tick cook.
            assertEquals(20, menu.getCookTime());
            // The screen's flame and arrow read the synced copy (players tick before block entities, so it may lag a tick).
            assertTrue(shown.isLit() && shown.getLitDuration() == 100 && shown.getCookTimeTotal() == 40);
            assertTrue(shown.getCookTime() >= 19 && shown.getCookTime() <= 20, "progress " + shown.getCookTime());
            AlloyFurnaceBlockEntity furnace = (AlloyFurnaceBlockEntity) host.level.m_7702_(pos);
            // Saves, loads the tag into a new block entity of the same type and saves again; equal
            // tags show that loading restores all that saving writes, mid-cook and mid-burn
            // included.
            CompoundTag saved = furnace.m_187482_();
            AlloyFurnaceBlockEntity loaded = AORBlockEntities.ALLOY_FURNACE.get().m_155264_(pos, state);
            loaded.m_142466_(saved);
            assertEquals(saved, loaded.m_187482_());

            // At tick 40 the cook finishes: the alloy appears in output slot 3 and both ingredient
            // slots are emptied.
            host.tick(20);
            ItemStack out = menu.f_38839_.get(3).m_7993_();
            assertSame(ArmorItems.DARK_DRACONIC_ALLOY.get(), out.m_41720_());
            assertTrue(menu.f_38839_.get(1).m_7993_().m_41619_() && menu.f_38839_.get(2).m_7993_().m_41619_(), "ingredients used");
            host.tick(61); // the stick burns 100 ticks
            // 20 + 20 + 61 = 101 ticks in all, past the stick's 100, so the block state is no
            // longer lit.
            assertFalse(host.level.m_8055_(pos).m_61143_(BlockStateProperties.f_61443_), "out when the fuel is spent");
        } finally {
            // The shared player, its client twin, the inventory and the world outlive this test,
            // so the screen, both menus, slots 9 to 11 and the block at pos are reset even when an
            // assertion fails.
            mc.m_91152_(null);
            host.player.f_36096_ = host.localPlayer.f_36096_ = null;
            for (int slot = 9; slot <= 11; slot++) inv.m_6836_(slot, ItemStack.f_41583_);
            host.level.m_46747_(pos);
        }
    }

    @Test
    void alloyFurnaceBurnsNoFuelWhileTheResultCannotLeave() {
        BlockPos pos = new BlockPos(760, 0, 640);
        try {
            host.level.m_7731_(pos, AORBlocks.ALLOY_FURNACE.get().m_49966_(), 3);
            AlloyFurnaceBlockEntity furnace = (AlloyFurnaceBlockEntity) host.level.m_7702_(pos);
            // A standalone handler sized like the furnace builds the contents, which reach the
            // furnace only through its NBT load under the Inventory key.
            ItemStackHandler items = new ItemStackHandler(furnace.getInventorySize());
            items.setStackInSlot(0, new ItemStack(Items.STICK, 2));
            items.setStackInSlot(1, new ItemStack(Items.f_42418_, 2));
            items.setStackInSlot(2, new ItemStack(ArmorItems.PYROSANGUINITE_INGOT.get()));
            // A full stack of 64 of another item fills the output slot, so the result has nowhere
            // to go.
            items.setStackInSlot(furnace.getOutputSlot(), new ItemStack(Items.f_42410_, 64));
            CompoundTag tag = new CompoundTag();
            tag.m_128365_("Inventory", items.serializeNBT());
            furnace.m_142466_(tag);

            // After 5 ticks the furnace is unlit and, read back from its saved NBT, still holds
            // both sticks.
            host.tick(5);
            assertFalse(furnace.isLit());
            items.deserializeNBT(furnace.m_187482_().m_128469_("Inventory"));
            assertEquals(2, items.getStackInSlot(0).m_41613_(), "the fuel stays");
        } finally {
            host.level.m_46747_(pos);
        }
    }

    @Test
    void alloyRecipeJsonIsCheckedAndTravelsTheNetworkAsWritten() {
        AlloyFurnaceRecipeSerializer serializer = AORRecipes.ALLOY_FURNACE_SERIALIZER.get();
        ResourceLocation id = new ResourceLocation("alloy_furnace_tests", "r");
        // A requirement count of 0 is rejected.
        assertThrows(JsonSyntaxException.class, () -> serializer.m_6729_(id, JsonParser.parseString(
                "{\"requirements\":[{\"item\":\"minecraft:sugar\",\"count\":0}],\"result\":\"minecraft:apple\"}").getAsJsonObject()));
        // A result naming an item the registry lacks is rejected.
        assertThrows(JsonSyntaxException.class, () -> serializer.m_6729_(id, JsonParser.parseString(
                "{\"requirements\":[{\"item\":\"minecraft:sugar\"}],\"result\":\"minecraft:no_such_item\"}").getAsJsonObject()));
        // Valid: three sugar and one apple, whose count defaults to 1.
        AlloyFurnaceRecipe parsed = serializer.m_6729_(id, JsonParser.parseString(
                "{\"requirements\":[{\"item\":\"minecraft:sugar\",\"count\":3},{\"item\":\"minecraft:apple\"}],\"result\":\"minecraft:golden_apple\"}").getAsJsonObject());

        FriendlyByteBuf buf = new FriendlyByteBuf();
        // Written to a buffer and read back, the way recipes travel from server to client.
        serializer.m_6178_(buf, parsed);
        AlloyFurnaceRecipe sent = serializer.m_8005_(id, buf);
        // The JSON sets no cooking time, so 200 arrives on the other side.
        assertEquals(200, sent.getCookingTime());
        // 3 + 1 = 4 required items.
        assertEquals(4, sent.getTotalRequiredItems());
        assertSame(Items.f_42436_, sent.m_8043_(null).m_41720_());
        assertEquals(1, sent.m_8043_(null).m_41613_());

        ItemStack sugar = new ItemStack(Items.f_42501_, 4), apple = new ItemStack(Items.f_42410_, 1);
        // Four sugar against a need of three still matches.
        assertTrue(sent.matches(List.of(sugar, apple)));
        assertFalse(sent.matches(List.of(new ItemStack(Items.f_42501_, 2), apple)), "too few");
        assertFalse(sent.matches(List.of(sugar, new ItemStack(Items.f_42418_))), "an item the recipe does not use");
        // Consumes only what the recipe needs: 4 − 3 leaves 1 sugar, and the single apple is used
        // up.
        sent.consumeIngredients(List.of(sugar, apple));
        assertEquals(1, sugar.m_41613_());
        assertTrue(apple.m_41619_());
    }
}
