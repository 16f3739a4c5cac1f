// Stand-in for Minecraft 1.20.1 net.minecraft.network.protocol.PacketListener (host stub, see README).
package net.minecraft.network;

public interface PacketListener {
}
