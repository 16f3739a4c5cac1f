// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.MobSpawnType (host stub, see README).
package net.minecraft.world.entity;

public enum MobSpawnType {
    MOB_SUMMONED,
    SPAWN_EGG
}
