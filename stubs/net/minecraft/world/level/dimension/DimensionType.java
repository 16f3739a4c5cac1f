// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.dimension.DimensionType (host stub, see README).
package net.minecraft.world.level.dimension;

/** The one flag read from a dimension's type; true for the overworld only. */
public record DimensionType(boolean f_223549_) {
}
