// Stand-in for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageType (host stub, see README).
package net.minecraft.world.damagesource;

/** A damage type: its message id and hunger exhaustion (data-driven ones come from data/ JSON). */
public record DamageType(String msgId, float exhaustion) {
}
