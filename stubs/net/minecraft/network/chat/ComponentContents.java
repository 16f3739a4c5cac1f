// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.ComponentContents (host stub, see README).
package net.minecraft.network.chat;

/** What a component says before styling: literal text or a translation key. */
public interface ComponentContents {
}
