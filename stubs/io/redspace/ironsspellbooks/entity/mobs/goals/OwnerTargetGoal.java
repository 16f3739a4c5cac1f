// Stand-in for Iron's Spells 'n Spellbooks: what the Generic*TargetGoal owner goals share (mod stub, see README).
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Targets the entity that pick finds from the owner, when it is alive and neither the mob nor the owner. */
abstract class OwnerTargetGoal extends Goal {
    private final Mob mob;
    private final Supplier<LivingEntity> owner;
    private final Function<LivingEntity, LivingEntity> pick;
    private LivingEntity candidate;

    OwnerTargetGoal(Mob mob, Supplier<LivingEntity> owner, Function<LivingEntity, LivingEntity> pick) {
        this.mob = mob;
        this.owner = owner;
        this.pick = pick;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = this.owner.get();
        if (owner == null) {
            return false;
        }
        candidate = pick.apply(owner);
        return candidate != null && candidate != mob && candidate != owner && candidate.m_6084_();
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(candidate);
    }
}
