// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.mobs.goals.GenericOwnerHurtTargetGoal (mod stub, see README).
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Targets whatever the owner last hurt. */
public class GenericOwnerHurtTargetGoal extends OwnerTargetGoal {
    public GenericOwnerHurtTargetGoal(Mob mob, Supplier<LivingEntity> owner) {
        super(mob, owner, LivingEntity::m_21214_);
    }
}
