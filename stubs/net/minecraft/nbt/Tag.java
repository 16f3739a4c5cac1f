// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.Tag (host stub, see README).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    /** getId: the NBT type number (1 byte ... 10 compound). */
    byte m_7060_();

    Tag m_6426_();

    /** write: the payload only (no type, no name). */
    void m_6434_(DataOutput out) throws IOException;

    /** getAsString. */
    String m_7916_();
}
