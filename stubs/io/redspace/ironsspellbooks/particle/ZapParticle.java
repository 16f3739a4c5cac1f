// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.particle.ZapParticle (mod stub, see README).
package io.redspace.ironsspellbooks.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.phys.Vec3;

/** The client zap arc; it only keeps its destination (drawing does nothing). */
public class ZapParticle extends TextureSheetParticle {
    private final Vec3 destination;

    public ZapParticle(ClientLevel level, double x, double y, double z, Vec3 destination) {
        super(level, x, y, z);
        this.destination = destination;
    }

    public static class Provider implements ParticleProvider<ZapParticleOption> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(ZapParticleOption options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new ZapParticle(level, x, y, z, options.getDestination());
        }
    }
}
