// Stand-in for Minecraft 1.20.1 net.minecraft.world.phys.AABB (host stub, see README).
package net.minecraft.world.phys;

import java.util.Optional;

/**
 * Boxes compare by identity here, unlike Minecraft's AABB, whose equals compares the six bounds.
 */
public class AABB {
    public final double f_82288_;
    public final double f_82289_;
    public final double f_82290_;
    public final double f_82291_;
    public final double f_82292_;
    public final double f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.f_82288_ = Math.min(x1, x2);
        this.f_82289_ = Math.min(y1, y2);
        this.f_82290_ = Math.min(z1, z2);
        this.f_82291_ = Math.max(x1, x2);
        this.f_82292_ = Math.max(y1, y2);
        this.f_82293_ = Math.max(z1, z2);
    }

    public AABB(Vec3 a, Vec3 b) {
        this(a.x, a.y, a.z, b.x, b.y, b.z);
    }

    /** inflate(x, y, z): grows every side. */
    public AABB m_82377_(double dx, double dy, double dz) {
        return new AABB(f_82288_ - dx, f_82289_ - dy, f_82290_ - dz, f_82291_ + dx, f_82292_ + dy, f_82293_ + dz);
    }

    public AABB m_82400_(double d) {
        return m_82377_(d, d, d);
    }

    public AABB inflate(double d) {
        return m_82400_(d);
    }

    /** expandTowards(v): stretches the side the vector points to. */
    public AABB m_82369_(Vec3 v) {
        double x1 = f_82288_, y1 = f_82289_, z1 = f_82290_, x2 = f_82291_, y2 = f_82292_, z2 = f_82293_;
        if (v.x < 0) x1 += v.x; else x2 += v.x;
        if (v.y < 0) y1 += v.y; else y2 += v.y;
        if (v.z < 0) z1 += v.z; else z2 += v.z;
        return new AABB(x1, y1, z1, x2, y2, z2);
    }

    /** move(v). */
    public AABB m_82383_(Vec3 v) {
        return new AABB(f_82288_ + v.x, f_82289_ + v.y, f_82290_ + v.z, f_82291_ + v.x, f_82292_ + v.y, f_82293_ + v.z);
    }

    /** setMaxY(y). */
    public AABB m_165893_(double maxY) {
        return new AABB(f_82288_, f_82289_, f_82290_, f_82291_, maxY, f_82293_);
    }

    public double m_82362_() {
        return f_82291_ - f_82288_;
    }

    public double m_82376_() {
        return f_82292_ - f_82289_;
    }

    public Vec3 m_82399_() {
        return new Vec3((f_82288_ + f_82291_) / 2, (f_82289_ + f_82292_) / 2, (f_82290_ + f_82293_) / 2);
    }

    public boolean m_82381_(AABB o) {
        return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_
                && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_;
    }

    /** contains(v): min inclusive, max exclusive. */
    public boolean m_82390_(Vec3 v) {
        return v.x >= f_82288_ && v.x < f_82291_ && v.y >= f_82289_ && v.y < f_82292_ && v.z >= f_82290_ && v.z < f_82293_;
    }

    /** clip(from, to): the first point where the segment enters the box (slab method). */
    public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
        double dx = to.x - from.x, dy = to.y - from.y, dz = to.z - from.z;
        double[] t = {0.0, 1.0};
        boolean entered = false;
        double[][] axes = {{from.x, dx, f_82288_, f_82291_}, {from.y, dy, f_82289_, f_82292_}, {from.z, dz, f_82290_, f_82293_}};
        for (double[] a : axes) {
            if (Math.abs(a[1]) < 1.0E-7) {
                if (a[0] < a[2] || a[0] > a[3]) return Optional.empty();
                continue;
            }
            double t1 = (a[2] - a[0]) / a[1], t2 = (a[3] - a[0]) / a[1];
            double near = Math.min(t1, t2), far = Math.max(t1, t2);
            if (near > t[0]) { t[0] = near; entered = true; }
            if (far < t[1]) t[1] = far;
            if (t[0] > t[1]) return Optional.empty();
        }
        // vanilla reports no hit when the start point is already inside
        if (!entered) return Optional.empty();
        return Optional.of(new Vec3(from.x + dx * t[0], from.y + dy * t[0], from.z + dz * t[0]));
    }
}
