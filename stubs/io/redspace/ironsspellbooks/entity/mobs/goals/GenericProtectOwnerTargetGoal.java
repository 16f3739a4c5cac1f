// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.mobs.goals.GenericProtectOwnerTargetGoal (mod stub, see README).
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Targets mobs that are targeting the owner. */
public class GenericProtectOwnerTargetGoal extends OwnerTargetGoal {
    public GenericProtectOwnerTargetGoal(Mob mob, Supplier<LivingEntity> owner) {
        super(mob, owner, o -> mob.m_9236_().m_45976_(Mob.class, o.m_20191_().m_82400_(16)).stream()
                .filter(attacker -> attacker.m_5448_() == o).findFirst().orElse(null));
    }
}
