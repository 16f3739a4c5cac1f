// Stand-in for Minecraft 1.20.1 net.minecraft.util.RandomSource (host stub, see README).
package net.minecraft.util;

import java.util.Random;

/** Seeded randomness (java.util.Random underneath); where both names are called, the SRG one delegates. */
public interface RandomSource {
    /** nextInt(bound). */
    int m_188503_(int bound);

    float nextFloat();

    double nextDouble();

    /** nextBoolean. */
    boolean m_188499_();

    /** nextGaussian. */
    double m_188583_();

    /** create(seed). */
    static RandomSource m_216335_(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            @Override
            public int m_188503_(int bound) {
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
            public boolean m_188499_() {
                return r.nextBoolean();
            }

            @Override
            public double m_188583_() {
                return r.nextGaussian();
            }
        };
    }

    static RandomSource m_216327_() {
        // Seeds from System.nanoTime in this stub, unlike Minecraft's create(), which takes its
        // seed from its own unique-seed generator.
        return m_216335_(System.nanoTime());
    }

    default int nextIntBetweenInclusive(int min, int max) {
        return min + m_188503_(max - min + 1);
    }

    default float m_188501_() {
        return nextFloat();
    }

    default double m_188500_() {
        return nextDouble();
    }

    default int m_216332_(int min, int max) {
        return nextIntBetweenInclusive(min, max);
    }
}
