// Stand-in for Minecraft 1.20.1 net.minecraft.client.particle.ParticleRenderType (host stub, see README).
package net.minecraft.client.particle;

public interface ParticleRenderType {
    /** The translucent particle sheet. */
    ParticleRenderType f_107431_ = new ParticleRenderType() {
        @Override
        public String toString() {
            return "PARTICLE_SHEET_TRANSLUCENT";
        }
    };
}
