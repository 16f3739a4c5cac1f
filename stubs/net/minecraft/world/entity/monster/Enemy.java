// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.monster.Enemy (host stub, see README).
package net.minecraft.world.entity.monster;

public interface Enemy {
}
