// Stand-in for Minecraft 1.20.1 net.minecraft.client.particle.ParticleEngine (host stub, see README).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

/** Providers by particle type, and the live particles they made. */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) {
        providers.put(type, provider);
    }

    public ParticleProvider<?> getProvider(ParticleType<?> type) {
        return providers.get(type);
    }

    /**
     * createParticle: null when a type of the loaded mod has no provider. Minecraft and the other
     * mods bring the providers of their own types; a HostParticle stands in for those.
     */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, ClientLevel level, double x, double y, double z,
                                                              double xd, double yd, double zd) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        ResourceLocation id = BuiltInRegistries.f_257034_.m_7981_(options.m_6012_());
        if (provider == null && id != null && id.m_135827_().equals(ModLoadingContext.get().getActiveNamespace())) {
            return null;
        }
        Particle particle = provider == null ? new HostParticle(options, level, x, y, z, xd, yd, zd)
                : provider.m_6966_(options, level, x, y, z, xd, yd, zd);
        if (particle != null) {
            particles.add(particle);
        }
        return particle;
    }

    /** Ticks every live particle and drops the removed ones. */
    public void tick() {
        for (Particle particle : new ArrayList<>(particles)) {
            particle.m_5989_();
        }
        particles.removeIf(p -> !p.m_107276_());
    }

    public List<Particle> getParticles() {
        return particles;
    }

    /** Host: a particle of a type whose provider Minecraft or another mod would bring; keeps what it was made from. */
    public static final class HostParticle extends Particle {
        public final ParticleOptions options;

        HostParticle(ParticleOptions options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            super(level, x, y, z, xd, yd, zd);
            this.options = options;
        }

        public double x() {
            return f_107212_;
        }
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
