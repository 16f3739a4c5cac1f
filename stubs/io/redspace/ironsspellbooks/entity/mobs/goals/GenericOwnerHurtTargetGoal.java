// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.mobs.goals.GenericOwnerHurtTargetGoal (mod stub, see README).
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Targets whatever the owner last hurt. */
public class GenericOwnerHurtTargetGoal extends Goal {
    private final Mob mob;
    private final Supplier<LivingEntity> owner;
    private LivingEntity candidate;

    public GenericOwnerHurtTargetGoal(Mob mob, Supplier<LivingEntity> owner) {
        this.mob = mob;
        this.owner = owner;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = this.owner.get();
        if (owner == null) {
            return false;
        }
        candidate = owner.m_21214_();
        return candidate != null && candidate != mob && candidate != owner && candidate.m_6084_();
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(candidate);
    }
}
