// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.mobs.goals.GenericCopyOwnerTargetGoal (mod stub, see README).
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Targets the owner's own target, when the owner is a mob. */
public class GenericCopyOwnerTargetGoal extends OwnerTargetGoal {
    public GenericCopyOwnerTargetGoal(Mob mob, Supplier<LivingEntity> owner) {
        super(mob, owner, o -> o instanceof Mob ownerMob ? ownerMob.m_5448_() : null);
    }
}
