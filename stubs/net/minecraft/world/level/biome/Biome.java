// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.biome.Biome (host stub, see README).
package net.minecraft.world.level.biome;

/** The flat world's single biome; it carries no data. */
public class Biome {
}
