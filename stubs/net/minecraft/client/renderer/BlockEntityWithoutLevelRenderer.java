// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer (host stub, see README).
package net.minecraft.client.renderer;

/** Custom item renderer base; drawing does nothing. */
public class BlockEntityWithoutLevelRenderer {
}
