// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.mobs.goals.GenericHurtByTargetGoal (mod stub, see README).
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Targets whatever last hurt the mob, unless the predicate says to ignore it. */
public class GenericHurtByTargetGoal extends Goal {
    private final PathfinderMob mob;
    private final Predicate<LivingEntity> toIgnore;

    public GenericHurtByTargetGoal(PathfinderMob mob, Predicate<LivingEntity> toIgnore) {
        this.mob = mob;
        this.toIgnore = toIgnore;
    }

    public GenericHurtByTargetGoal setAlertOthers() {
        return this;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.m_21188_();
        return attacker != null && attacker.m_6084_() && !toIgnore.test(attacker);
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(mob.m_21188_());
    }
}
