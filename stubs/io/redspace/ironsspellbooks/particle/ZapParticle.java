// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.particle.ZapParticle (mod stub, see README).
package io.redspace.ironsspellbooks.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

/** The client zap arc (drawing does nothing). */
public class ZapParticle extends TextureSheetParticle {
    public ZapParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public static class Provider implements ParticleProvider<ZapParticleOption> {
        public Provider(SpriteSet sprites) {
        }

        @Override
        public Particle m_6966_(ZapParticleOption options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            // Options, velocity and sprites are dropped here; Iron's provider draws the arc toward
            // the options' destination.
            return new ZapParticle(level, x, y, z);
        }
    }
}
