// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.contents.TranslatableContents (host stub, see README).
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

/** A translation key and its arguments (no language files here, so it reads as the key). */
public class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String m_237508_() {
        return key;
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + java.util.Arrays.toString(args) + "}";
    }
}
