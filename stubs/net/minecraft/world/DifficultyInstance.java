// Stand-in for Minecraft 1.20.1 net.minecraft.world.DifficultyInstance (host stub, see README).
package net.minecraft.world;

/** The local difficulty handed to finalizeSpawn; it carries no data here. */
public class DifficultyInstance {
}
