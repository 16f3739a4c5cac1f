// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.RenderShape (host stub, see README).
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL
}
