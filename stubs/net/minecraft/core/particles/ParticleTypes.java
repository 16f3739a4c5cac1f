// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.ParticleTypes (host stub, see README).
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla particle types the code names, registered when this class loads. */
public final class ParticleTypes {
    public static final SimpleParticleType f_123746_ = register("damage_indicator");
    public static final SimpleParticleType f_123748_ = register("happy_villager");
    public static final SimpleParticleType f_123759_ = register("poof");
    public static final SimpleParticleType f_175821_ = register("electric_spark");
    public static final SimpleParticleType f_235898_ = register("sculk_charge_pop");
    public static final SimpleParticleType f_235902_ = register("sculk_soul");

    private static SimpleParticleType register(String name) {
        return Registry.m_122965_(BuiltInRegistries.f_257034_, new ResourceLocation("minecraft", name), new SimpleParticleType(false));
    }
}
