/*
 * Defines three client key mappings under one shared category and registers them with Forge when
 * the key-mapping registration event fires. The static fields stay null until that event runs, so
 * code reading them must run after registration.
 */
package net.rensatra.armor_of_remnants.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ARKeybinds {
    public static final String KEY_CATEGORY = "key.categories.armor_of_remnants";

    public static KeyMapping STOP_FLIGHT;
    public static KeyMapping TOGGLE_MAIN_ABILITIES;
    public static KeyMapping TOGGLE_LIGHTNING_STRIKE;

    /**
     * Listens on the mod event bus and only on the physical client, where key mappings exist.
     */
    @Mod.EventBusSubscriber(modid = "armor_of_remnants", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class KeybindRegistry {

        @SubscribeEvent
        public static void registerKeybinds(RegisterKeyMappingsEvent event) {
            // Each mapping defaults to a keyboard key (R, V, Z), which players can rebind in the
            // controls screen.
            STOP_FLIGHT = new KeyMapping("key.armor_of_remnants.stop_flight", InputConstants.Type.KEYSYM, InputConstants.KEY_R, KEY_CATEGORY);
            TOGGLE_MAIN_ABILITIES = new KeyMapping("key.armor_of_remnants.toggle_eclipse_aura", InputConstants.Type.KEYSYM, InputConstants.KEY_V, KEY_CATEGORY);
            TOGGLE_LIGHTNING_STRIKE = new KeyMapping("key.armor_of_remnants.toggle_lightning_strike", InputConstants.Type.KEYSYM, InputConstants.KEY_Z, KEY_CATEGORY);
            event.register(TOGGLE_LIGHTNING_STRIKE);
            event.register(STOP_FLIGHT);
            event.register(TOGGLE_MAIN_ABILITIES);
        }
    }
}
