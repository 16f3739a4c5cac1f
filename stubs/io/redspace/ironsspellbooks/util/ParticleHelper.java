// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.util.ParticleHelper (mod stub, see README).
package io.redspace.ironsspellbooks.util;

import net.minecraft.core.particles.SimpleParticleType;

/** Iron's particle types as plain values; the first four are the ones ParticleRegistry registers. */
public class ParticleHelper {
    public static final SimpleParticleType FIRE = new SimpleParticleType(false);
    public static final SimpleParticleType EMBERS = new SimpleParticleType(false);
    public static final SimpleParticleType CLEANSE_PARTICLE = new SimpleParticleType(false);
    public static final SimpleParticleType ELECTRICITY = new SimpleParticleType(false);
    public static final SimpleParticleType FIERY_SMOKE = new SimpleParticleType(false);
    public static final SimpleParticleType SNOWFLAKE = new SimpleParticleType(false);
    public static final SimpleParticleType SNOW_DUST = new SimpleParticleType(false);
    public static final SimpleParticleType COMET_FOG = new SimpleParticleType(false);
    public static final SimpleParticleType ELECTRIC_SPARKS = new SimpleParticleType(false);
}
