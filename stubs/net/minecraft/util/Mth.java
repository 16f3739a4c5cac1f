// Stand-in for Minecraft 1.20.1 net.minecraft.util.Mth (host stub, see README).
package net.minecraft.util;

/** Maths helpers; SRG names and the Mojang names the code calls share one body. */
public final class Mth {
    public static float sin(float a) {
        // Exact Math.sin here, unlike Minecraft, whose Mth.sin reads a precomputed table, so
        // results may differ slightly.
        return (float) Math.sin(a);
    }

    public static float m_14031_(float a) {
        return sin(a);
    }

    public static float cos(float a) {
        // Exact Math.cos here, where Minecraft reads the same sine table.
        return (float) Math.cos(a);
    }

    public static float m_14089_(float a) {
        return cos(a);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static double m_14136_(double y, double x) {
        return atan2(y, x);
    }

    public static float clamp(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    public static float m_14036_(float v, float min, float max) {
        return clamp(v, min, max);
    }

    public static double m_14008_(double v, double min, double max) {
        return v < min ? min : Math.min(v, max);
    }

    public static int m_14045_(int v, int min, int max) {
        return v < min ? min : Math.min(v, max);
    }

    public static float lerp(float t, float a, float b) {
        return a + t * (b - a);
    }

    public static double m_14139_(double t, double a, double b) {
        return a + t * (b - a);
    }

    /** floor(float). */
    public static int m_14143_(float v) {
        int i = (int) v;
        return v < i ? i - 1 : i;
    }

    public static int ceil(float v) {
        return m_14165_(v);
    }

    public static int m_14167_(float v) {
        return ceil(v);
    }

    /** ceil(double). */
    public static int m_14165_(double v) {
        int i = (int) v;
        return v > i ? i + 1 : i;
    }

    /** randomBetweenInclusive. */
    public static int m_216287_(RandomSource random, int min, int max) {
        return random.nextIntBetweenInclusive(min, max);
    }
}
