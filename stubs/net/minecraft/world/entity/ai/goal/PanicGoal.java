// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.PanicGoal (host stub, see README).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

/** Runs off when hurt; there is no pathfinding here, so it never starts. */
public class PanicGoal extends Goal {
    public PanicGoal(PathfinderMob mob, double speed) {
    }
}
