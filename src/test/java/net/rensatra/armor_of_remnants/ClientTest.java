/*
 * JUnit tests drive an ExampleHost through its server-side player and its client-side local
 * player. They check that charge overlays draw only while a set is worn, that key presses send the
 * expected packets, that radiant names become per-character gradients, that particle packets spawn
 * particles, and that renderers and shipped assets exist. Armor is put on through wear, network
 * traffic goes through the mod's channel, and host.tick advances both sides. undress clears both
 * players' armor after each test.
 */
package net.rensatra.armor_of_remnants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.VertexConsumer;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.registries.ParticleRegistry;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.DarkDraconicChargeSyncPacket;
import net.rensatra.armor_of_remnants.armor_abilities.eclipse_angel.EclipseAuraToggle;
import net.rensatra.armor_of_remnants.armor_abilities.frost_oath.FrostChargeSyncPacket;
import net.rensatra.armor_of_remnants.client.ChargeCountSyncPacket;
import net.rensatra.armor_of_remnants.client.EclipseChargeSyncPacket;
import net.rensatra.armor_of_remnants.client.FieryExplosionParticlesPacket;
import net.rensatra.armor_of_remnants.client.LightningColumnPacket;
import net.rensatra.armor_of_remnants.client.LightningExplosionParticlesPacket;
import net.rensatra.armor_of_remnants.client.UnboundEnergyChargeSyncPacket;
import net.rensatra.armor_of_remnants.entity.ModEntities;
import net.rensatra.armor_of_remnants.entity.spells.IncandescentSlashProjectile;
import net.rensatra.armor_of_remnants.example.ExampleHost;
import net.rensatra.armor_of_remnants.item.weapons.WeaponItems;
import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.armor_of_remnants.util.ARKeybinds;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.RegistryObject;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The client side, seen through the host's local player. */
class ClientTest {
    private static final String NS = ArmorOfRemnants.MODID;
    /**
     * The host is a field initializer, so boot() runs each time JUnit creates a test instance,
     * which by default happens once per test method.
     */
    private final ExampleHost host = ExampleHost.boot();
    private final Minecraft mc = Minecraft.m_91087_();

    /**
     * Each list is ordered head, chest, legs, feet, matching the slots array in wear.
     */
    private static final List<RegistryObject<Item>> ROSES = List.of(ArmorItems.REMNANT_OF_ROSES_HELMET, ArmorItems.REMNANT_OF_ROSES_CHESTPLATE, ArmorItems.REMNANT_OF_ROSES_LEGGINGS, ArmorItems.REMNANT_OF_ROSES_BOOTS);
    private static final List<RegistryObject<Item>> ECLIPSE = List.of(ArmorItems.ECLIPSE_ANGEL_HELMET, ArmorItems.ECLIPSE_ANGEL_CHESTPLATE, ArmorItems.ECLIPSE_ANGEL_LEGGINGS, ArmorItems.ECLIPSE_ANGEL_BOOTS);
    private static final List<RegistryObject<Item>> VOID = List.of(ArmorItems.VOID_HELMET, ArmorItems.VOID_CHESTPLATE, ArmorItems.VOID_LEGGINGS, ArmorItems.VOID_BOOTS);
    private static final List<RegistryObject<Item>> DARK = List.of(ArmorItems.DARK_DRACONIC_HELMET, ArmorItems.DARK_DRACONIC_CHESTPLATE, ArmorItems.DARK_DRACONIC_LEGGINGS, ArmorItems.DARK_DRACONIC_BOOTS);
    private static final List<RegistryObject<Item>> FROST = List.of(ArmorItems.FROST_OATH_HELMET, ArmorItems.FROST_OATH_CHESTPLATE, ArmorItems.FROST_OATH_LEGGINS, ArmorItems.FROST_OATH_BOOTS);

    private static void wear(LivingEntity entity, List<RegistryObject<Item>> set) {
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        // slots[i] is paired with set.get(i), so a set must hold exactly four items; null instead
        // puts an empty stack in all four slots.
        for (int i = 0; i < 4; i++) entity.m_8061_(slots[i], set == null ? ItemStack.f_41583_ : new ItemStack(set.get(i).get()));
    }

    @AfterEach
    void undress() {
        wear(host.player, null);
        wear(host.localPlayer, null);
        // One tick lets the cleared equipment be processed before the next test runs.
        host.tick(1);
    }

    private void toClient(Object message) {
        // Messages go to the server player, so they arrive on the host's client side, which is
        // where the overlays and particles under test read them.
        ArmorOfRemnants.NETWORK.send(PacketDistributor.PLAYER.with(() -> host.player), message);
    }

    /** The blits an overlay registered under the mod's id draws in one frame. */
    private List<GuiGraphics.Blit> frame(String id) {
        // A new GuiGraphics on each call means the returned blits hold only this frame's draws.
        GuiGraphics graphics = new GuiGraphics();
        // The overlay is rendered with a partial tick of 0 on a 320 by 240 screen.
        mc.gui.getOverlay(new ResourceLocation(NS, id)).render(mc.gui, graphics, 0, 320, 240);
        return graphics.blits;
    }

    @Test
    void chargeOverlaysFillFromTheirSyncedChargeOnlyWhileTheSetIsWorn() {
        toClient(new ChargeCountSyncPacket(3));
        toClient(new EclipseChargeSyncPacket(100));
        toClient(new UnboundEnergyChargeSyncPacket(30));
        toClient(new DarkDraconicChargeSyncPacket(10000, false));
        toClient(new FrostChargeSyncPacket(10000));
        // One tick delivers all five sync packets before any overlay is drawn.
        host.tick(1);
        Object[][] bars = {{"charge_bar", ROSES}, {"eclipse_charge_bar", ECLIPSE}, {"void_charge_bar", VOID},
                {"dark_draconic_charge_bar", DARK}, {"frost_oath_charge_bar", FROST}};
        for (Object[] bar : bars) {
            @SuppressWarnings("unchecked")
            List<RegistryObject<Item>> set = (List<RegistryObject<Item>>) bar[1];
            // Although a charge has been synced, the overlay draws nothing while its set isn't
            // worn.
            assertEquals(List.of(), frame((String) bar[0]), bar[0] + " without its set");
            wear(host.localPlayer, set);
            List<GuiGraphics.Blit> full = frame((String) bar[0]);
            assertEquals(2, full.size(), bar[0] + " " + full);
            // A worn set must draw exactly two blits, and the bar counts as full when the second
            // is as tall as the first.
            assertEquals(full.get(0).height(), full.get(1).height(), bar[0] + " is full");
            wear(host.localPlayer, null);
        }
        toClient(new ChargeCountSyncPacket(1));
        host.tick(1);
        wear(host.localPlayer, ROSES);
        // A lower charge shrinks the fill: after a count of 3 drew a full roses bar, a count of 1
        // must draw a fill exactly 8 high.
        assertEquals(8, frame("charge_bar").get(1).height());
    }

    /** A message the client sent, as its class name and field values. */
    private static String describe(Object message) {
        StringBuilder out = new StringBuilder(message.getClass().getSimpleName());
        for (Field field : message.getClass().getDeclaredFields()) {
            // Static fields are skipped so that only instance state shows up in the description.
            if (Modifier.isStatic(field.getModifiers())) continue;
            // Private fields are made readable so their values can be appended.
            field.setAccessible(true);
            try {
                out.append(' ').append(field.get(message));
            } catch (IllegalAccessException e) {
                // A failed read becomes an AssertionError, which fails the test instead of being
                // swallowed.
                throw new AssertionError(e);
            }
        }
        return out.toString();
    }

    private List<String> press(KeyMapping... keys) {
        // Only entries added after this size are returned, so messages sent earlier in the test
        // are ignored.
        List<Object> sent = ArmorOfRemnants.NETWORK.sentToServer;
        int from = sent.size();
        for (KeyMapping key : keys) {
            key.click();
            // A tick after each click makes every press its own input rather than merging it with
            // the next.
            host.tick(1);
        }
        // The eight extra ticks give any packet sent some ticks after a press time to go out
        // before the list is read.
        host.tick(8);
        return sent.subList(from, sent.size()).stream().map(ClientTest::describe).toList();
    }

    @Test
    void keysRouteSingleAndDoublePressesToThePacketsOfTheWornSet() {
        assertTrue(mc.f_91066_.keyMappings.containsAll(List.of(ARKeybinds.STOP_FLIGHT, ARKeybinds.TOGGLE_MAIN_ABILITIES, ARKeybinds.TOGGLE_LIGHTNING_STRIKE)));
        KeyMapping r = ARKeybinds.STOP_FLIGHT, v = ARKeybinds.TOGGLE_MAIN_ABILITIES, z = ARKeybinds.TOGGLE_LIGHTNING_STRIKE;
        // Stop-flight sends its packet even with no armor worn, while the two toggle keys send
        // nothing without a set.
        assertEquals(List.of("StopFlightPacket"), press(r));
        assertEquals(List.of(), press(v, z));

        // The Eclipse set goes on the server player, and one tick lets the client observe it
        // before the keys are pressed.
        wear(host.player, ECLIPSE);
        host.tick(1);
        boolean aura = EclipseAuraToggle.isEnabled();
        // Each press carries the state after that press: if the aura starts false, the packets
        // read true and then false.
        assertEquals(List.of("EclipseAuraTogglePacket " + !aura, "EclipseAuraTogglePacket " + aura), press(v, v));
    }

    @Test
    void radiantUniqueNamesBecomeAGradientThatMovesEachTick() {
        ItemStack helmet = new ItemStack(ArmorItems.VOID_HELMET.get());
        Component name = helmet.m_41651_(host.localPlayer, () -> false).get(0);
        String text = helmet.m_41786_().getString();
        assertEquals(text, name.getString());
        // The name must be split into exactly one sibling per character.
        assertEquals(text.length(), name.m_7360_().size());
        // Characters 0 and 4 sit at different points on the gradient, so their styles must differ.
        assertNotEquals(name.m_7360_().get(0).m_7383_().toString(), name.m_7360_().get(4).m_7383_().toString());
        host.tick(1);
        Component later = helmet.m_41651_(host.localPlayer, () -> false).get(0);
        // After one host tick, the list of per-character styles must change as a whole.
        assertNotEquals(name.m_7360_().stream().map(c -> c.m_7383_().toString()).toList(),
                later.m_7360_().stream().map(c -> c.m_7383_().toString()).toList());
        // Other rarities keep their plain name.
        assertEquals(1, new ItemStack(Items.f_42410_).m_41651_(host.localPlayer, () -> false).get(0).m_7360_().size());
    }

    private long hostParticles(ParticleType<?> type, double minX) {
        // Only host particles count, and minX lets a test look only at particles it spawned far
        // from the origin; -1e9 takes every one.
        return mc.particleEngine.getParticles().stream().filter(p -> p instanceof ParticleEngine.HostParticle h
                && h.options.m_6012_() == type && h.x() >= minX).count();
    }

    @Test
    void setParticlesLightningColumnsAndExplosionPacketsSpawnOnTheClient() {
        wear(host.player, ROSES);
        // Forty ticks with the roses set worn must produce ambient flames.
        host.tick(40);
        assertTrue(hostParticles(ParticleRegistry.FIRE_PARTICLE.get(), -1e9) > 0, "ambient flames");
        wear(host.player, null);
        // Twenty-five ticks after the set comes off, every fire particle must be gone.
        host.tick(25);
        assertEquals(0, hostParticles(ParticleRegistry.FIRE_PARTICLE.get(), -1e9));

        // A column of radius 1.5 draws ceil(1.5 * 2 pi) = 10 sparks for each of its 3 ticks.
        toClient(new LightningColumnPacket(5000, 0, 0, 1.5F, 3));
        host.tick(5);
        // The 4000 bound leaves out anything spawned near the origin, so only the column at x 5000
        // is counted.
        assertEquals(30, hostParticles(ParticleRegistry.ELECTRICITY_PARTICLE.get(), 4000));

        toClient(new FieryExplosionParticlesPacket(new Vec3(6000, 0, 0)));
        toClient(new LightningExplosionParticlesPacket(new Vec3(6000, 0, 0)));
        host.tick(1);
        // Both explosions are placed at x 6000, beyond the column, so the 5500 bound counts only
        // their particles.
        assertEquals(40, hostParticles(ParticleRegistry.FIRE_PARTICLE.get(), 5500));
        assertEquals(20, hostParticles(ParticleRegistry.EMBER_PARTICLE.get(), 5500));
        // This lower bound counts particles of every type past x 5500, not only the fire and
        // embers.
        assertTrue(mc.particleEngine.getParticles().stream().filter(p -> p instanceof ParticleEngine.HostParticle h && h.x() >= 5500).count() >= 60 + 1 + 40 + 5);
    }

    @Test
    void everyEntityTypeHasARendererAndEveryParticleAProviderAndSprites() throws IOException {
        Registry<EntityType<?>> types = BuiltInRegistries.registry(ResourceKey.m_135788_(new ResourceLocation("entity_type")));
        for (EntityType<?> type : types) {
            // Only entity types in the mod's namespace must have a renderer.
            if (NS.equals(types.m_7981_(type).m_135827_())) assertNotNull(mc.entityRenderDispatcher.createRenderer(type), types.m_7981_(type).toString());
        }
        for (ParticleType<?> type : BuiltInRegistries.f_257034_) {
            ResourceLocation id = BuiltInRegistries.f_257034_.m_7981_(type);
            if (!NS.equals(id.m_135827_())) continue;
            assertNotNull(mc.particleEngine.getProvider(type));
            // Its sprites: assets/NS/particles/NAME.json names textures under textures/particle.
            URL definition = asset(new ResourceLocation(NS, "particles/" + id.m_135815_() + ".json"));
            assertNotNull(definition, id.toString());
            // try-with-resources closes the definition's stream even if an assertion inside fails.
            try (var in = definition.openStream()) {
                for (var texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
                    // A texture name can carry its own namespace, and the sprite's png is looked
                    // up under that namespace.
                    ResourceLocation sprite = new ResourceLocation(texture.getAsString());
                    assertNotNull(asset(new ResourceLocation(sprite.m_135827_(), "textures/particle/" + sprite.m_135815_() + ".png")), sprite.toString());
                }
            }
        }
    }

    /** A client resource on the classpath, as the game's resource manager finds it; null when missing. */
    private static URL asset(ResourceLocation location) {
        // The leading slash makes the lookup start at the classpath root instead of this class's
        // package.
        return ClientTest.class.getResource("/assets/" + location.m_135827_() + "/" + location.m_135815_());
    }

    @Test
    void spearCastLayerDrawsTheSpearInHandOnlyWhileItIsCast() {
        @SuppressWarnings("unchecked")
        EntityRenderer<Player> renderer = (EntityRenderer<Player>) mc.entityRenderDispatcher.getSkinMap().get("default");
        List<String> drawn = new ArrayList<>();
        // The buffer source records the string of each render type it is asked for and returns a
        // consumer that draws nothing, so only which types were requested is checked.
        Runnable render = () -> renderer.m_7392_(host.localPlayer, 0, 0, new com.mojang.blaze3d.vertex.PoseStack(), type -> {
            drawn.add(type.toString());
            return new VertexConsumer() {};
        }, 0xF000F0);
        MagicData magic = MagicData.getPlayerMagicData(host.player);
        try {
            render.run();
            assertTrue(drawn.stream().noneMatch(t -> t.contains("incandescent_spear")), drawn.toString());
            // A level 1 cast from a scroll with an empty stack must start, putting the player into
            // the casting state that the layer looks for.
            assertTrue(AORSpellRegistry.INCANDESCENT_SPEAR_SPELL.get().attemptInitiateCast(ItemStack.f_41583_, 1, host.level, host.player, CastSource.SCROLL, false, "mainhand"));
            render.run();
            assertTrue(drawn.stream().anyMatch(t -> t.contains("textures/entity/incandescent_spear.png")), drawn.toString());
        } finally {
            // The casting state is reset in finally so the player is not left mid-cast when an
            // assertion fails.
            magic.resetCastingState();
        }
    }

    @Test
    void slashDrawsTheFrameOfItsStripThatItsAnimationTimeNames() {
        IncandescentSlashProjectile slash = new IncandescentSlashProjectile(host.clientLevel, host.localPlayer);
        // An animation time of 11 selects frame 3, since 11 % 8 = 3.
        slash.animationTime = 11;
        @SuppressWarnings("unchecked")
        EntityRenderer<IncandescentSlashProjectile> renderer = (EntityRenderer<IncandescentSlashProjectile>) mc.entityRenderDispatcher.createRenderer(ModEntities.INCANDESCENT_SLASH_PROJECTILE.get());
        List<Float> v = new ArrayList<>();
        renderer.m_7392_(slash, 0, 0, new com.mojang.blaze3d.vertex.PoseStack(), type -> new VertexConsumer() {
            @Override
            public VertexConsumer m_7421_(float u, float vRow) {
                // Only the vRow values are kept. The expected four read 3/8, 4/8, 4/8 and 3/8, the
                // top and bottom of frame 3's band in the strip.
                v.add(vRow);
                return this;
            }
        }, 0xF000F0);
        assertEquals(List.of(3 / 8f, 4 / 8f, 4 / 8f, 3 / 8f), v, "frame 11 % 8 = 3 of eight stacked frames");
    }

    @Test
    void weaponsHandOutTheirGeckoLibRendererWhoseModelAndAnimationsAreShipped() {
        for (RegistryObject<Item> weapon : List.of(WeaponItems.FLAME_ROSE, WeaponItems.STAR_CRUSHER, WeaponItems.SOL_INCANDESCENCE, WeaponItems.DRACONIC_SWORD)) {
            List<IClientItemExtensions> extensions = new ArrayList<>();
            // Each weapon hands its client extensions to the list, and the first one is the one
            // checked.
            weapon.get().initializeClient((Consumer<IClientItemExtensions>) extensions::add);
            @SuppressWarnings({"unchecked", "rawtypes"})
            GeoItemRenderer<?> renderer = (GeoItemRenderer) extensions.get(0).getCustomRenderer();
            // The renderer is fetched a second time and must be the same instance, so it is
            // created once and reused.
            assertSame(renderer, extensions.get(0).getCustomRenderer());
            @SuppressWarnings({"unchecked", "rawtypes"})
            GeoModel<GeoItem> model = (GeoModel) renderer.getGeoModel();
            GeoItem item = (GeoItem) weapon.get();
            assertNotNull(asset(model.getModelResource(item)), model.getModelResource(item).toString());
            // Both the model and the animation resource must exist on the classpath.
            assertNotNull(asset(model.getAnimationResource(item)), model.getAnimationResource(item).toString());
            // The renderer's first layer must be the auto-glowing layer.
            assertTrue(renderer.getRenderLayers().get(0) instanceof AutoGlowingGeoLayer);
        }
    }
}
