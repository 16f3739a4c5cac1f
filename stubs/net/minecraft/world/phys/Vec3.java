// Stand-in for Minecraft 1.20.1 net.minecraft.world.phys.Vec3 (host stub, see README).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0.0, 0.0, 0.0);

    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;
    // Mojang-named copies of the three coordinates
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** atCenterOf(pos). */
    public static Vec3 m_82512_(BlockPos pos) {
        return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
    }

    public static Vec3 atCenterOf(BlockPos pos) {
        return m_82512_(pos);
    }

    /** directionFromRotation(pitch, yaw) in degrees: the unit look vector. */
    public static Vec3 directionFromRotation(float pitch, float yaw) {
        // Exact Math.sin and Math.cos are used here, unlike Minecraft, whose Mth lookup table
        // gives slightly different values for the same angles.
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(yaw);
        double horizontal = Math.cos(p);
        return new Vec3(-Math.sin(w) * horizontal, -Math.sin(p), Math.cos(w) * horizontal);
    }

    public double m_7098_() {
        return y;
    }

    public double x() {
        return x;
    }

    public double z() {
        return z;
    }

    public Vec3 m_82520_(double dx, double dy, double dz) {
        return new Vec3(x + dx, y + dy, z + dz);
    }

    public Vec3 add(double dx, double dy, double dz) {
        return m_82520_(dx, dy, dz);
    }

    public Vec3 m_82549_(Vec3 v) {
        return m_82520_(v.x, v.y, v.z);
    }

    public Vec3 add(Vec3 v) {
        return m_82549_(v);
    }

    public Vec3 m_82492_(double dx, double dy, double dz) {
        return m_82520_(-dx, -dy, -dz);
    }

    public Vec3 m_82546_(Vec3 v) {
        return m_82492_(v.x, v.y, v.z);
    }

    public Vec3 subtract(Vec3 v) {
        return m_82546_(v);
    }

    public Vec3 m_82490_(double f) {
        return new Vec3(x * f, y * f, z * f);
    }

    public Vec3 scale(double f) {
        return m_82490_(f);
    }

    public Vec3 m_82542_(double fx, double fy, double fz) {
        return new Vec3(x * fx, y * fy, z * fz);
    }

    public Vec3 multiply(double fx, double fy, double fz) {
        return m_82542_(fx, fy, fz);
    }

    /** normalize(): the zero vector for (near) zero length. */
    public Vec3 m_82541_() {
        double len = m_82553_();
        return len < 1.0E-4 ? f_82478_ : new Vec3(x / len, y / len, z / len);
    }

    public Vec3 normalize() {
        return m_82541_();
    }

    public Vec3 m_82537_(Vec3 v) {
        return new Vec3(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
    }

    public double m_82556_() {
        return x * x + y * y + z * z;
    }

    public double lengthSqr() {
        return m_82556_();
    }

    public double m_82553_() {
        return Math.sqrt(m_82556_());
    }

    public double horizontalDistance() {
        return Math.sqrt(x * x + z * z);
    }

    public double m_82557_(Vec3 v) {
        double dx = v.x - x, dy = v.y - y, dz = v.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_82554_(Vec3 v) {
        return Math.sqrt(m_82557_(v));
    }

    /** yRot(radians): rotation about the Y axis. */
    public Vec3 m_82524_(float angle) {
        // Exact double trigonometry here, unlike Minecraft, which takes float table values from
        // Mth, so results can differ in the last digits.
        double c = Math.cos(angle), s = Math.sin(angle);
        return new Vec3(x * c + z * s, y, z * c - x * s);
    }

    public Vec3 yRot(float angle) {
        return m_82524_(angle);
    }

    /** lerp(to, delta). */
    public Vec3 m_165921_(Vec3 to, double delta) {
        return new Vec3(x + (to.x - x) * delta, y + (to.y - y) * delta, z + (to.z - z) * delta);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3 v && Double.compare(v.x, x) == 0 && Double.compare(v.y, y) == 0 && Double.compare(v.z, z) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z);
    }
}
