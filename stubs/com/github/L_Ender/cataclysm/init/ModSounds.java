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
        return Registry.supplier(BuiltInRegistries.registry(Registries.f_256840_), "cataclysm", name, SoundEvent.m_262824_(new ResourceLocation("cataclysm", name)));
    }
}
