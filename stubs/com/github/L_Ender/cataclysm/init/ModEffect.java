// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.init.ModEffect (host stub, see README).
package com.github.L_Ender.cataclysm.init;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.ForgeRegistries;

/** Cataclysm's effects, registered under cataclysm:<name> when this class loads. */
public class ModEffect {
    public static final Supplier<MobEffect> EFFECTWETNESS = register("wetness", new MobEffect(MobEffectCategory.HARMFUL, 0x3B8FD6) {
    });

    private static Supplier<MobEffect> register(String name, MobEffect effect) {
        MobEffect registered = Registry.m_122965_(BuiltInRegistries.registry(ForgeRegistries.MOB_EFFECTS.getRegistryKey()), new ResourceLocation("cataclysm", name), effect);
        return () -> registered;
    }
}
