// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.init.ModParticle (host stub, see README).
package com.github.L_Ender.cataclysm.init;

import java.util.function.Supplier;

import com.github.L_Ender.cataclysm.client.particle.LightningParticle;
import com.github.L_Ender.cataclysm.client.particle.Options.CircleLightningParticleOptions;
import com.github.L_Ender.cataclysm.client.particle.Options.LightningParticleOptions;
import com.github.L_Ender.cataclysm.client.particle.RingParticle;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;

/** Cataclysm's particle types, registered under cataclysm:<name> when this class loads. */
public class ModParticle {
    public static final Supplier<SimpleParticleType> LIGHTNING_EXPLODE = register("lightning_explode", new SimpleParticleType(false));
    public static final Supplier<ParticleType<BlockParticleOption>> DUST_PILLAR = register("dust_pillar", new ParticleType<>(false, null) { });
    public static final Supplier<ParticleType<CircleLightningParticleOptions>> CIRCLE_LIGHTNING = register("circle_lightning", new ParticleType<>(false, CircleLightningParticleOptions.DESERIALIZER) { });
    public static final Supplier<ParticleType<LightningParticleOptions>> LIGHTNING = register("lightning", new ParticleType<>(false, LightningParticleOptions.DESERIALIZER) { });
    public static final Supplier<ParticleType<LightningParticle.OrbData>> LIGHTNING_ORB = register("lightning_orb", new ParticleType<>(false, LightningParticle.OrbData.DESERIALIZER) { });
    public static final Supplier<ParticleType<RingParticle.RingData>> RING = register("ring", new ParticleType<>(false, RingParticle.RingData.DESERIALIZER) { });

    /**
     * This registers each type the moment the class loads, while Cataclysm registers its particle
     * types through a Forge deferred register during the registry event.
     */
    private static <T extends ParticleType<?>> Supplier<T> register(String name, T type) {
        return Registry.supplier(BuiltInRegistries.f_257034_, "cataclysm", name, type);
    }
}
