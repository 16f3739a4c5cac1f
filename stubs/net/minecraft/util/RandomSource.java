// Stand-in for Minecraft 1.20.1 net.minecraft.util.RandomSource (host stub, see README).
package net.minecraft.util;

import java.util.Random;

/** Seeded randomness (java.util.Random underneath); SRG names delegate to the Mojang ones. */
public interface RandomSource {
    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    boolean nextBoolean();

    double nextGaussian();

    /** create(seed). */
    static RandomSource m_216335_(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            @Override
            public int nextInt(int bound) {
                return r.nextInt(bound);
            }

            @Override
            public float nextFloat() {
                return r.nextFloat();
            }

            @Override
            public double nextDouble() {
                return r.nextDouble();
            }

            @Override
            public boolean nextBoolean() {
                return r.nextBoolean();
            }

            @Override
            public double nextGaussian() {
                return r.nextGaussian();
            }
        };
    }

    static RandomSource m_216327_() {
        return m_216335_(System.nanoTime());
    }

    default int nextIntBetweenInclusive(int min, int max) {
        return min + nextInt(max - min + 1);
    }

    default int m_188503_(int bound) {
        return nextInt(bound);
    }

    default float m_188501_() {
        return nextFloat();
    }

    default double m_188500_() {
        return nextDouble();
    }

    default boolean m_188499_() {
        return nextBoolean();
    }

    default double m_188583_() {
        return nextGaussian();
    }

    default int m_216332_(int min, int max) {
        return nextIntBetweenInclusive(min, max);
    }
}
