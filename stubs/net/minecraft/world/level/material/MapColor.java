// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.MapColor (host stub, see README).
package net.minecraft.world.level.material;

/** A block's colour on maps; only identity matters here. */
public class MapColor {
    public static final MapColor f_283947_ = new MapColor();

    private MapColor() {
    }
}
