// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.mobs.goals.GenericOwnerHurtByTargetGoal (mod stub, see README).
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Targets whatever last hurt the owner. */
public class GenericOwnerHurtByTargetGoal extends OwnerTargetGoal {
    public GenericOwnerHurtByTargetGoal(Mob mob, Supplier<LivingEntity> owner) {
        super(mob, owner, LivingEntity::m_21188_);
    }
}
