// Stand-in for Traveloptics com.gametechbc.traveloptics.util.TravelopticsParticleHelper (host stub, see README).
package com.gametechbc.traveloptics.util;

import com.gametechbc.traveloptics.init.TravelopticsParticles;

import net.minecraft.core.particles.ParticleOptions;

public class TravelopticsParticleHelper {
    public static final ParticleOptions LIGHT_PURPLE_GLOWING_ENCHANT = TravelopticsParticles.LIGHT_PURPLE_GLOWING_ENCHANT.get();
    public static final ParticleOptions ABYSS_SPIKE_PARTICLE = TravelopticsParticles.ABYSS_SPIKE.get();
}
