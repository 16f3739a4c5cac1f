// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.init.ModEffect (host stub, see README).
package com.github.L_Ender.cataclysm.init;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.ForgeRegistries;

/** Cataclysm's effects, registered under cataclysm:<name> when this class loads. */
public class ModEffect {
    public static final Supplier<MobEffect> EFFECTWETNESS = Registry.supplier(BuiltInRegistries.registry(ForgeRegistries.MOB_EFFECTS.getRegistryKey()), "cataclysm", "wetness", new MobEffect(MobEffectCategory.HARMFUL, 0x3B8FD6) {
    });
}
