// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.ListTag (host stub, see README).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of tags of one type (the first element's type). */
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    /** Takes the first element's type; refuses end tags and tags of another type. */
    private void accept(Tag tag) {
        if (tag.m_7060_() != 0 && type == 0) {
            type = tag.m_7060_();
        } else if (tag.m_7060_() == 0 || type != tag.m_7060_()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
        }
    }

    @Override
    public Tag get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Tag set(int index, Tag tag) {
        // Replacing the only element resets the type, so the list can change type; the real set
        // keeps the type and throws on a mismatch.
        if (list.size() == 1 && index == 0) {
            type = 0;
        }
        accept(tag);
        return list.set(index, tag);
    }

    @Override
    public void add(int index, Tag tag) {
        accept(tag);
        list.add(index, tag);
    }

    @Override
    public Tag remove(int index) {
        Tag t = list.remove(index);
        if (list.isEmpty()) {
            type = 0;
        }
        return t;
    }

    /** getElementType. */
    public int m_7264_() {
        return type;
    }

    /** getCompound(i): an empty compound when the element is not one. */
    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public byte m_7060_() {
        return 9;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) {
            copy.add(t.m_6426_());
        }
        return copy;
    }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? 0 : type);
        out.writeInt(list.size());
        for (Tag t : list) {
            t.m_6434_(out);
        }
    }

    @Override
    public String m_7916_() {
        return toString();
    }

    @Override
    public String toString() {
        // Elements are joined with comma and space; the real text form uses commas alone.
        return list.toString();
    }
}
