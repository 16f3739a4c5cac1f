// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.SpawnGroupData (host stub, see README).
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
