// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.mobs.goals.GenericProtectOwnerTargetGoal (mod stub, see README).
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Targets mobs that are targeting the owner. */
public class GenericProtectOwnerTargetGoal extends Goal {
    private final Mob mob;
    private final Supplier<LivingEntity> owner;
    private LivingEntity candidate;

    public GenericProtectOwnerTargetGoal(Mob mob, Supplier<LivingEntity> owner) {
        this.mob = mob;
        this.owner = owner;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = this.owner.get();
        if (owner == null) {
            return false;
        }
        candidate = null;
        for (Mob attacker : mob.m_9236_().m_45976_(Mob.class, owner.m_20191_().m_82400_(16))) {
            if (attacker.m_5448_() == owner) {
                candidate = attacker;
                break;
            }
        }
        return candidate != null && candidate != mob && candidate != owner && candidate.m_6084_();
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(candidate);
    }
}
