// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.init.ModSounds (host stub, see README).
package com.github.L_Ender.cataclysm.init;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/** Cataclysm's sounds, registered under cataclysm:<name> when this class loads. */
public class ModSounds {
    public static final Supplier<SoundEvent> EMP_ACTIVATED = register("emp_activated");

    private static Supplier<SoundEvent> register(String name) {
        ResourceLocation id = new ResourceLocation("cataclysm", name);
        SoundEvent sound = Registry.m_122965_(BuiltInRegistries.registry(Registries.f_256840_), id, SoundEvent.m_262824_(id));
        return () -> sound;
    }
}
