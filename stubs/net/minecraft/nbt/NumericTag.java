// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.NumericTag (host stub, see README).
package net.minecraft.nbt;

/** A number tag; each subclass keeps its own primitive type. */
public abstract class NumericTag implements Tag {
    public abstract Number m_8103_();

    public int m_7047_() {
        return m_8103_().intValue();
    }

    public long m_7046_() {
        return m_8103_().longValue();
    }

    public byte m_7063_() {
        return m_8103_().byteValue();
    }

    public double m_7061_() {
        return m_8103_().doubleValue();
    }

    public float m_7057_() {
        return m_8103_().floatValue();
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return m_8103_().toString();
    }

    @Override
    public boolean equals(Object o) {
        // Uses Number.equals, so NaN tags match and 0.0 differs from -0.0, unlike real tags
        // comparing primitives with ==.
        return o != null && o.getClass() == getClass() && ((NumericTag) o).m_8103_().equals(m_8103_());
    }

    @Override
    public int hashCode() {
        return m_8103_().hashCode();
    }
}
