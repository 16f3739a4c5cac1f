// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.particle.ZapParticleOption (mod stub, see README).
package io.redspace.ironsspellbooks.particle;

import io.redspace.ironsspellbooks.registries.ParticleRegistry;
import java.util.Locale;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;

/** A zap arc to a destination point (sent as tenths of a block). */
public class ZapParticleOption implements ParticleOptions {
    private final Vec3 destination;

    public ZapParticleOption(Vec3 destination) {
        this.destination = destination;
    }

    public Vec3 getDestination() {
        return destination;
    }

    @Override
    public ParticleType<ZapParticleOption> m_6012_() {
        return ParticleRegistry.ZAP_PARTICLE.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeInt((int) (destination.f_82479_ * 10));
        buffer.writeInt((int) (destination.f_82480_ * 10));
        buffer.writeInt((int) (destination.f_82481_ * 10));
    }

    @Override
    public String m_5942_() {
        return String.format(Locale.ROOT, "%s %.2f %.2f %.2f", BuiltInRegistries.f_257034_.m_7981_(m_6012_()), destination.f_82479_, destination.f_82480_, destination.f_82481_);
    }
}
