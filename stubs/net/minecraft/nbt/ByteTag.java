// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.ByteTag (host stub, see README).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public final class ByteTag extends NumericTag {
    private final byte value;

    private ByteTag(byte value) {
        this.value = value;
    }

    /** valueOf. */
    public static ByteTag m_128266_(byte value) {
        // Creates a new tag on every call; the real valueOf hands out cached shared instances.
        return new ByteTag(value);
    }

    /** valueOf(boolean): 1 or 0. */
    public static ByteTag m_128273_(boolean value) {
        return new ByteTag((byte) (value ? 1 : 0));
    }

    @Override
    public Number m_8103_() {
        return value;
    }

    @Override
    public byte m_7060_() {
        return 1;
    }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        out.writeByte(value);
    }

    @Override
    public String toString() {
        return value + "b";
    }
}
