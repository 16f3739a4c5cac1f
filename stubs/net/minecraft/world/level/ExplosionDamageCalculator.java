// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.ExplosionDamageCalculator (host stub, see README).
package net.minecraft.world.level;

public class ExplosionDamageCalculator {
}
