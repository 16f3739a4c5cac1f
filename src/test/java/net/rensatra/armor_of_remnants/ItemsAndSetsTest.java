/*
 * Checks the item side of the armor sets against a booted example host: creative tab contents,
 * config-driven bonuses and the flight toggle, experience from set advancements, plain sets' stats
 * and textures, and the divine sets' shared behaviors. It also covers shift tooltips, per-piece
 * bonuses, and the custom armor models and textures. The wearer helper fills slots head to feet
 * from the pieces given and can spawn the player; spawned players are recorded and discarded after
 * each test. Tests that change shared state (config values, Screen.shiftDown, host.player) restore
 * it in finally blocks.
 */
package net.rensatra.armor_of_remnants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import net.rensatra.armor_of_remnants.config.CommonConfig;
import net.rensatra.armor_of_remnants.example.ExampleHost;
import net.rensatra.armor_of_remnants.item.weapons.WeaponItems;
import net.rensatra.armor_of_remnants.registries.AORCreativeTabs;
import net.rensatra.armor_of_remnants.util.ARKeybinds;
import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static net.rensatra.armor_of_remnants.registries.ArmorItems.*;

/** Items, creative tabs, config, advancements, plain sets, what every divine set shares and the armor looks on the item side. */
class ItemsAndSetsTest {
    /**
     * Slot order head to feet; equip pairs the i-th piece with SLOTS[i], so at most four pieces
     * may be passed and fewer leave the later slots untouched.
     */
    private static final EquipmentSlot[] SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    @SuppressWarnings("unchecked")
    private static final RegistryObject<Item>[] APOTHEOSIS = new RegistryObject[] {APOTHEOSIS_HELMET, APOTHEOSIS_CHESTPLATE, APOTHEOSIS_LEGGINGS, APOTHEOSIS_BOOTS};
    /**
     * An instance field, so each test instance calls boot itself.
     */
    private final ExampleHost host = ExampleHost.boot();
    private final List<ServerPlayer> spawned = new ArrayList<>();

    @AfterEach
    void removeSpawned() {
        // Only spawned wearers joined the level, so only they need discarding; the tick lets the
        // level process the removals.
        spawned.forEach(ServerPlayer::m_146870_);
        host.tick(1);
    }

    /** A new server player wearing the pieces head to feet; with spawn it joins the level and ticks. */
    @SafeVarargs
    private ServerPlayer wearer(boolean spawn, RegistryObject<Item>... pieces) {
        ServerPlayer p = new ServerPlayer(host.server, host.level);
        equip(p, pieces);
        if (spawn) {
            host.level.m_7967_(p);
            spawned.add(p);
        }
        return p;
    }

    @SafeVarargs
    private static void equip(ServerPlayer p, RegistryObject<Item>... pieces) {
        for (int i = 0; i < pieces.length; i++) p.m_8061_(SLOTS[i], new ItemStack(pieces[i].get()));
    }

    @Test
    void creativeTabsListTheEquipmentTheIngotsAndTheExampleBlock() {
        CreativeModeTab tab = AORCreativeTabs.ARMORY_OF_REMNANTS_EQUIPMENT.get();
        // The tab has to be built with display parameters before its items can be read.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
        List<Item> listed = tab.m_261235_().stream().map(ItemStack::m_41720_).toList();
        // 43 equipment entries, spot-checked through eight of them.
        assertEquals(43, listed.size());
        assertTrue(listed.containsAll(List.of(VOID_HELMET.get(), ECLIPSE_ANGEL_BOOTS.get(), HORSE_ARMOR_PYRIUM.get(),
                WeaponItems.FLAME_ROSE.get(), WeaponItems.DRACONIC_SWORD.get(), MAGIC_ARCANIA.get(),
                ILLUMINA_DIVINIA_SPELL_BOOK.get(), ALLOY_FURNACE_ITEM.get())));

        // One vanilla tab receives these eight items in exactly this order, and the other receives
        // only the example block.
        assertEquals(List.of(PYROSANGUINITE_INGOT.get(), SOVEREIGN_INGOT.get(), ANCIENT_ELDRITCH_INGOT.get(), VOIDCORE_INGOT.get(),
                INCANDESCENT_INGOT.get(), DARK_DRACONIC_ALLOY.get(), FUSION_TENEBRESCENCE.get(), FUSION_INCANDESCENCE.get()),
                tabEntries(CreativeModeTabs.f_256968_));
        assertEquals(List.of(ArmorOfRemnants.EXAMPLE_BLOCK_ITEM.get()), tabEntries(CreativeModeTabs.f_256788_));
    }

    private List<Item> tabEntries(ResourceKey<CreativeModeTab> key) {
        // Posts a contents event for one vanilla tab on the mod bus and returns the items the
        // listeners added, in order.
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
        host.modBus.post(event);
        return event.getEntries().stream().map(ItemStack::m_41720_).toList();
    }

    @Test
    void configGivesThePieceBonusesAndItsFlightToggleTurnsFlightOff() {
        // Overrides 500 shared mana and 0.5 ender power and turns flight off; finally sets each
        // back to null afterwards.
        CommonConfig.SHARED_MAX_MANA.set(500);
        CommonConfig.ECLIPSE_ENDER_SPELL_POWER.set(0.5);
        CommonConfig.ALL_SETS_FLIGHT_ENABLED.set(false);
        try {
            ServerPlayer p = wearer(true, ECLIPSE_ANGEL_HELMET);
            host.tick(1);
            // Mana is 100 base plus the configured 500; ender power is 1 + 0.5 = 1.5; holy power,
            // not overridden here, reads 1.25.
            assertEquals(100 + 500, p.m_21133_(AttributeRegistry.MAX_MANA.get()), 1e-9);
            assertEquals(1.5, p.m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get()), 1e-9);
            assertEquals(1.25, p.m_21133_(AttributeRegistry.HOLY_SPELL_POWER.get()), 1e-9);

            // With the toggle off, even a full Apotheosis set cannot start fall flying.
            assertFalse(wearer(false, APOTHEOSIS).tryToStartFallFlying());
        } finally {
            CommonConfig.SHARED_MAX_MANA.set(null);
            CommonConfig.ECLIPSE_ENDER_SPELL_POWER.set(null);
            CommonConfig.ALL_SETS_FLIGHT_ENABLED.set(null);
        }
    }

    @Test
    void earningAnArmorSetAdvancementGives5000Xp() {
        ServerPlayer p = wearer(false);
        // Each of the three set advancements is awarded through its wear_full_set criterion, and
        // every award must report success.
        for (String set : List.of("remnant_of_roses", "eldritch_king", "void")) {
            Advancement earned = host.server.getAdvancements().getAdvancement(ArmorOfRemnants.id(set + "_armorset_advancement"));
            assertTrue(p.getAdvancements().award(earned, "wear_full_set"), set);
        }
        // 3 × 5000 = 15000 experience.
        assertEquals(15000, p.f_36079_);

        // An unrelated advancement leaves the total at 15000.
        p.getAdvancements().award(new Advancement(new ResourceLocation("story/mine_stone"), Set.of("get_stone")), "get_stone");
        assertEquals(15000, p.f_36079_);
    }

    @Test
    void plainSetsAreWornWithTheirMaterialStatsAndTexture() {
        @SuppressWarnings("unchecked")
        RegistryObject<Item>[][] sets = new RegistryObject[][] {
                {WARLIEGE_HELMET, WARLIEGE_CHESTPLATE, WARLIEGE_LEGGINGS, WARLIEGE_BOOTS},
                {EMERALD_PALADIN_HELMET, EMERALD_PALADIN_CHESTPLATE, EMERALD_PALADIN_LEGGINGS, EMERALD_PALADIN_BOOTS},
                {ABYSSMARINE_HELMET, ABYSSMARINE_CHESTPLATE, ABYSSMARINE_LEGGINGS, ABYSSMARINE_BOOOTS}};
        String[] textures = {"warliege", "emerald_paladin", "abyssmarine"};
        // Only this third attribute differs between the sets, 1.0 for warliege and 0.6 for the
        // others; the first two are 30 and 20 for all three.
        double[] knockback = {1.0, 0.6, 0.6};
        for (int s = 0; s < sets.length; s++) {
            ServerPlayer p = wearer(true, sets[s]);
            host.tick(1);
            assertEquals(30.0, p.m_21133_(Attributes.f_22284_), 1e-6, textures[s]);
            assertEquals(20.0, p.m_21133_(Attributes.f_22285_), 1e-6, textures[s]);
            assertEquals(knockback[s], p.m_21133_(Attributes.f_22278_), 1e-6, textures[s]);
            for (EquipmentSlot slot : SLOTS) {
                ItemStack piece = p.m_6844_(slot);
                // Every slot of a set uses the one texture named after it.
                assertEquals("armor_of_remnants:textures/models/armor/" + textures[s] + ".png",
                        piece.m_41720_().getArmorTexture(piece, p, slot, null));
            }
        }
    }

    @Test
    void divineSetSavesItsWearerFromDeathAtSpawnWithHalfHealth() {
        ServerPlayer p = wearer(false, APOTHEOSIS);
        p.m_6034_(30, 5, -12);
        // A 1000-point hit reports as taken, yet the wearer lives on with 10 health and is moved
        // from (30, 5, -12) to (0.5, 0, 0.5).
        assertTrue(p.m_6469_(host.level.m_269111_().m_287172_(), 1000));
        assertTrue(p.m_6084_());
        assertEquals(10.0F, p.m_21223_());
        assertEquals(new Vec3(0.5, 0, 0.5), p.m_20182_());
    }

    @Test
    void fullDivineSetCancelsFallDamageAndDeniesItsListedEffects() {
        ServerPlayer p = wearer(false, FROST_OATH_HELMET, FROST_OATH_CHESTPLATE, FROST_OATH_LEGGINS, FROST_OATH_BOOTS);
        DamageSource fall = host.level.m_269111_().m_269079_(DamageTypes.FALL);
        // A 6-point fall is cancelled, one effect is refused while the other is accepted, and
        // health stays at its full 20.
        assertFalse(p.m_6469_(fall, 6));
        assertFalse(p.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100)));
        assertTrue(p.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100)));
        assertEquals(20.0F, p.m_21223_());

        // Taking off the boots breaks the set: the same fall now takes 6 (20 to 14) and the
        // refused effect goes on.
        p.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        assertTrue(p.m_6469_(fall, 6));
        assertEquals(14.0F, p.m_21223_());
        assertTrue(p.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100)));
    }

    @Test
    void divinePiecesNeverWearWhilePlainPiecesDo() {
        ServerPlayer p = wearer(false, APOTHEOSIS_HELMET, WARLIEGE_CHESTPLATE);
        // An 8-point hit wears the plain chestplate by 2, a quarter of the hit, while the divine
        // helmet stays at 0.
        p.m_6469_(host.level.m_269111_().m_269079_(DamageTypes.MOB_ATTACK), 8);
        assertEquals(0, p.m_6844_(EquipmentSlot.HEAD).m_41773_());
        assertEquals(2, p.m_6844_(EquipmentSlot.CHEST).m_41773_());
    }

    @Test
    void divineChestplateGlidesWithBoostsUntilTheStopFlightKey() {
        // Uses host.player, so the finally block undoes gear, motion, position and pitch for later
        // tests.
        ServerPlayer p = host.player;
        Vec3 start = p.m_20182_();
        try {
            equip(p, APOTHEOSIS);
            // Height 64 and pitch -90, straight up, give room to glide before trying.
            p.m_6034_(start.f_82479_, 64, start.f_82481_);
            p.m_6853_(false);
            p.m_146926_(-90);
            assertTrue(p.tryToStartFallFlying());
            host.tick(1);
            assertTrue(p.m_21255_());
            // The first tick of flight launches by 0.6 along the look, and looking up climbs by 0.08.
            assertTrue(p.m_20184_().f_82480_ >= 0.68 - 1e-9, p.m_20184_().toString());

            // The key's packet needs a tick to reach the server; after two the glide has ended and
            // the player has the stop message.
            ARKeybinds.STOP_FLIGHT.click();
            host.tick(2);
            assertFalse(p.m_21255_());
            assertEquals("Flight Stopped", p.lastMessage().getString());
        } finally {
            p.m_36321_();
            host.tick(1);
            for (EquipmentSlot slot : SLOTS) p.m_8061_(slot, ItemStack.f_41583_);
            p.m_20256_(Vec3.f_82478_);
            p.m_6034_(start.f_82479_, start.f_82480_, start.f_82481_);
            p.m_146926_(0);
        }
    }

    @Test
    void tooltipsNameTheAbilitiesAndShowDetailsWithShift() {
        ItemStack chest = new ItemStack(ECLIPSE_ANGEL_CHESTPLATE.get());
        List<String> brief = chest.m_41651_(host.player, () -> false).stream().map(Component::getString).toList();
        // Screen.shiftDown is static, so it is reset in finally to keep other tooltip reads brief.
        Screen.shiftDown = true;
        List<String> detailed;
        try {
            detailed = chest.m_41651_(host.player, () -> false).stream().map(Component::getString).toList();
        } finally {
            Screen.shiftDown = false;
        }
        // Without shift the ability name and the hint show; with shift the hint gives way to the
        // detail line, which appears as its raw translation key.
        assertTrue(brief.containsAll(List.of("⛨ Ability: Divine Protection", "Hold SHIFT for details")), brief.toString());
        assertFalse(brief.contains("tooltip.armor_of_remnants.divine_protection"));
        assertTrue(detailed.containsAll(List.of("⛨ Ability: Divine Protection", "tooltip.armor_of_remnants.divine_protection")), detailed.toString());
        assertFalse(detailed.contains("Hold SHIFT for details"));
    }

    @Test
    void eachWornPieceAddsItsBonusesUntilTakenOff() {
        ServerPlayer p = wearer(true, ECLIPSE_ANGEL_HELMET, ECLIPSE_ANGEL_CHESTPLATE);
        host.tick(1);
        assertEquals(100 + 2 * 300, p.m_21133_(AttributeRegistry.MAX_MANA.get()), 1e-9);
        assertEquals(1 + 2 * 0.15, p.m_21133_(AttributeRegistry.FIRE_SPELL_POWER.get()), 1e-9);

        p.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        host.tick(1);
        assertEquals(100 + 300, p.m_21133_(AttributeRegistry.MAX_MANA.get()), 1e-9);
    }

    @Test
    void everyArmorPieceBakesItsSetsLayerAndNamesItsTexture() {
        HumanoidModel<?> original = new HumanoidModel<>(Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.PLAYER));
        int pieces = 0;
        for (Item item : BuiltInRegistries.f_257033_) {
            // Skips any item that is not armor or not registered under this mod's namespace.
            if (!(item instanceof ArmorItem) || !ArmorOfRemnants.MODID.equals(BuiltInRegistries.f_257033_.m_7981_(item).m_135827_())) continue;
            List<IClientItemExtensions> client = new ArrayList<>();
            // Collects the client extensions the item registers; the first must supply its own
            // model rather than hand back the vanilla player model passed in.
            item.initializeClient(client::add);
            ItemStack stack = new ItemStack(item);
            assertNotSame(original, client.get(0).getHumanoidArmorModel(host.localPlayer, stack, EquipmentSlot.CHEST, original), item.toString());
            assertTrue(item.getArmorTexture(stack, host.localPlayer, EquipmentSlot.CHEST, null).startsWith("armor_of_remnants:textures/models/armor/"));
            pieces++;
        }
        // 44 mod armor pieces are in the registry.
        assertEquals(44, pieces);

        // The first dimension follows the time, sun at 1000 and moon at 14000; the second gives
        // sun even at 14000 and the third moon even at 1000.
        assertEquals("sun", eclipseTexture(Level.f_46428_, 1000));
        assertEquals("moon", eclipseTexture(Level.f_46428_, 14000));
        assertEquals("sun", eclipseTexture(Level.f_46429_, 14000));
        assertEquals("moon", eclipseTexture(Level.f_46430_, 1000));
    }

    private static String eclipseTexture(ResourceKey<Level> dimension, long dayTime) {
        ClientLevel level = new ClientLevel(dimension, 0L);
        level.m_8615_(dayTime);
        ItemStack helmet = new ItemStack(ECLIPSE_ANGEL_HELMET.get());
        String texture = helmet.m_41720_().getArmorTexture(helmet, new LocalPlayer(level), EquipmentSlot.HEAD, null);
        // Cuts the shared path prefix and the .png suffix, so .../eclipse_armor_sun.png yields
        // sun.
        return texture.substring("armor_of_remnants:textures/models/armor/eclipse_armor_".length(), texture.length() - ".png".length());
    }
}
