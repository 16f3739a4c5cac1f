// Stand-in for Traveloptics com.gametechbc.traveloptics.init.TravelopticsEffects (host stub, see README).
package com.gametechbc.traveloptics.init;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.ForgeRegistries;

/** Traveloptics' effects, registered under traveloptics:<name> when this class loads. */
public class TravelopticsEffects {
    public static final Supplier<MobEffect> ZAEVORATH_DEVOUR = Registry.supplier(BuiltInRegistries.registry(ForgeRegistries.MOB_EFFECTS.getRegistryKey()), "traveloptics", "zaevorath_devour", new MobEffect(MobEffectCategory.HARMFUL, 0x4B0F5C) {
    });
}
