// Stand-in for Traveloptics com.gametechbc.traveloptics.init.TravelopticsParticles (host stub, see README).
package com.gametechbc.traveloptics.init;

import java.util.function.Supplier;

import com.gametechbc.traveloptics.particle.charging_trail.ChargingTrailParticleOptions;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;

/** Traveloptics' particle types, registered under traveloptics:<name> when this class loads. */
public class TravelopticsParticles {
    public static final Supplier<SimpleParticleType> LIGHT_PURPLE_GLOWING_ENCHANT = register("light_purple_glowing_enchant", new SimpleParticleType(false));
    public static final Supplier<SimpleParticleType> ABYSS_SPIKE = register("abyss_spike", new SimpleParticleType(false));
    public static final Supplier<ParticleType<ChargingTrailParticleOptions>> CHARGING_TRAIL = register("charging_trail", new ParticleType<ChargingTrailParticleOptions>(false, ChargingTrailParticleOptions.DESERIALIZER) { });

    private static <T extends ParticleType<?>> Supplier<T> register(String name, T type) {
        return Registry.supplier(BuiltInRegistries.f_257034_, "traveloptics", name, type);
    }
}
