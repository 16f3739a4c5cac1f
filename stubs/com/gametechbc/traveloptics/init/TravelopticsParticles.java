// Stand-in for Traveloptics com.gametechbc.traveloptics.init.TravelopticsParticles (host stub, see README).
package com.gametechbc.traveloptics.init;

import java.util.function.Supplier;

import com.gametechbc.traveloptics.particle.charging_trail.ChargingTrailParticleOptions;
import com.google.gson.JsonPrimitive;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Traveloptics' particle types, registered under traveloptics:<name> when this class loads. */
public class TravelopticsParticles {
    public static final Supplier<SimpleParticleType> LIGHT_PURPLE_GLOWING_ENCHANT = register("light_purple_glowing_enchant", new SimpleParticleType(false));
    public static final Supplier<SimpleParticleType> ABYSS_SPIKE = register("abyss_spike", new SimpleParticleType(false));
    public static final Supplier<ParticleType<ChargingTrailParticleOptions>> CHARGING_TRAIL = register("charging_trail", new ParticleType<ChargingTrailParticleOptions>(false, ChargingTrailParticleOptions.DESERIALIZER) {
        /** The command form (m_5942_), read back by the deserializer. */
        private final Codec<ChargingTrailParticleOptions> codec = Codec.of(options -> DataResult.success(new JsonPrimitive(options.m_5942_())), json -> {
            String text = json.getAsString();
            try {
                return DataResult.success(ChargingTrailParticleOptions.DESERIALIZER.m_5739_(this, new StringReader(text.substring(Math.max(0, text.indexOf(' '))))));
            } catch (CommandSyntaxException | RuntimeException e) {
                return DataResult.error(e.getMessage());
            }
        });

        @Override
        public Codec<ChargingTrailParticleOptions> m_7652_() {
            return codec;
        }
    });

    private static <T extends ParticleType<?>> Supplier<T> register(String name, T type) {
        T registered = Registry.m_122965_(BuiltInRegistries.f_257034_, new ResourceLocation("traveloptics", name), type);
        return () -> registered;
    }
}
