// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.Fluid (host stub, see README).
package net.minecraft.world.level.material;

public class Fluid {
}
