// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.EndTag (host stub, see README).
package net.minecraft.nbt;

import java.io.DataOutput;

public final class EndTag implements Tag {
    public static final EndTag f_128534_ = new EndTag();

    private EndTag() {
    }

    @Override
    public byte m_7060_() {
        return 0;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public void m_6434_(DataOutput out) {
    }

    @Override
    public String m_7916_() {
        // Empty here; the real getAsString gives END.
        return "";
    }

    @Override
    public String toString() {
        return "END";
    }
}
