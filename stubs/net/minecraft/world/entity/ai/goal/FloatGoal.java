// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.FloatGoal (host stub, see README).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** Swims up in water; the world here is dry, so it never starts. */
public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
    }
}
