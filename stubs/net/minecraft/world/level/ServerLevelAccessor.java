// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.ServerLevelAccessor (host stub, see README).
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
