// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.NbtIo (host stub, see README).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** Binary NBT: write(compound, out) / read(in) round-trip every tag type here. */
public final class NbtIo {
    public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.m_6434_(out);
    }

    public static CompoundTag m_128928_(DataInput in) throws IOException {
        byte type = in.readByte();
        // The name is read before the type check, even for type 0; the real reader reads no name
        // then.
        in.readUTF();
        if (type != 10) {
            throw new IOException("Root tag must be a named compound tag");
        }
        return (CompoundTag) readPayload(type, in);
    }

    private static Tag readPayload(byte type, DataInput in) throws IOException {
        switch (type) {
            case 0: return EndTag.f_128534_;
            case 1: return ByteTag.m_128266_(in.readByte());
            case 2: return ShortTag.m_129258_(in.readShort());
            case 3: return IntTag.m_128679_(in.readInt());
            case 4: return LongTag.m_128882_(in.readLong());
            case 5: return FloatTag.m_128566_(in.readFloat());
            case 6: return DoubleTag.m_128500_(in.readDouble());
            case 8: return StringTag.m_129297_(in.readUTF());
            case 9: {
                byte elem = in.readByte();
                int n = in.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < n; i++) {
                    list.add(readPayload(elem, in));
                }
                return list;
            }
            case 10: {
                CompoundTag c = new CompoundTag();
                for (byte t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    c.m_128365_(key, readPayload(t, in));
                }
                return c;
            }
            // Array tag types land here; the real reader loads them.
            default: throw new IOException("Unknown tag type " + type);
        }
    }
}
