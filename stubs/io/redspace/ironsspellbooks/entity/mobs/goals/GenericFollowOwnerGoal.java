// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.mobs.goals.GenericFollowOwnerGoal (mod stub, see README).
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Keeps the mob near its owner; with no pathfinding here, it teleports once beyond teleportDistance. */
public class GenericFollowOwnerGoal extends Goal {
    private final PathfinderMob mob;
    private final Supplier<LivingEntity> owner;
    private final float startDistance;
    private final float teleportDistance;

    /**
     * speed, stopDistance and canFly are ignored in this stub, while the mod's goal uses them to
     * steer pathfinding toward its owner.
     */
    public GenericFollowOwnerGoal(PathfinderMob mob, Supplier<LivingEntity> owner, double speed, float startDistance, float stopDistance, boolean canFly, float teleportDistance) {
        this.mob = mob;
        this.owner = owner;
        this.startDistance = startDistance;
        this.teleportDistance = teleportDistance;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = this.owner.get();
        return owner != null && mob.m_20280_(owner) > startDistance * startDistance;
    }

    @Override
    public void m_8056_() {
        LivingEntity owner = this.owner.get();
        if (owner != null && mob.m_20280_(owner) > teleportDistance * teleportDistance) {
            mob.m_6034_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
        }
    }
}
