// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.init.ModParticle (host stub, see README).
package com.github.L_Ender.cataclysm.init;

import java.util.function.Supplier;

import com.github.L_Ender.cataclysm.client.particle.LightningParticle;
import com.github.L_Ender.cataclysm.client.particle.Options.CircleLightningParticleOptions;
import com.github.L_Ender.cataclysm.client.particle.Options.LightningParticleOptions;
import com.github.L_Ender.cataclysm.client.particle.RingParticle;
import com.google.gson.JsonPrimitive;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Cataclysm's particle types, registered under cataclysm:<name> when this class loads. */
public class ModParticle {
    public static final Supplier<SimpleParticleType> LIGHTNING_EXPLODE = register("lightning_explode", new SimpleParticleType(false));
    public static final Supplier<ParticleType<BlockParticleOption>> DUST_PILLAR = register("dust_pillar", optionsType(null));
    public static final Supplier<ParticleType<CircleLightningParticleOptions>> CIRCLE_LIGHTNING = register("circle_lightning", optionsType(CircleLightningParticleOptions.DESERIALIZER));
    public static final Supplier<ParticleType<LightningParticleOptions>> LIGHTNING = register("lightning", optionsType(LightningParticleOptions.DESERIALIZER));
    public static final Supplier<ParticleType<LightningParticle.OrbData>> LIGHTNING_ORB = register("lightning_orb", optionsType(LightningParticle.OrbData.DESERIALIZER));
    public static final Supplier<ParticleType<RingParticle.RingData>> RING = register("ring", optionsType(RingParticle.RingData.DESERIALIZER));

    private static <T extends ParticleType<?>> Supplier<T> register(String name, T type) {
        T registered = Registry.m_122965_(BuiltInRegistries.f_257034_, new ResourceLocation("cataclysm", name), type);
        return () -> registered;
    }

    /** A type whose codec is the options' command form (m_5942_, read back by the deserializer). */
    private static <T extends ParticleOptions> ParticleType<T> optionsType(ParticleOptions.Deserializer<T> deserializer) {
        return new ParticleType<T>(false, deserializer) {
            private final Codec<T> codec = Codec.of(options -> DataResult.success(new JsonPrimitive(options.m_5942_())), json -> {
                if (deserializer == null) {
                    return DataResult.error("No command form for " + json);
                }
                String text = json.getAsString();
                try {
                    return DataResult.success(deserializer.m_5739_(this, new StringReader(text.substring(Math.max(0, text.indexOf(' '))))));
                } catch (CommandSyntaxException | RuntimeException e) {
                    return DataResult.error(e.getMessage());
                }
            });

            @Override
            public Codec<T> m_7652_() {
                return codec;
            }
        };
    }
}
