// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal (host stub, see README).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Targets the nearest live, non-allied entity of the class within follow range that passes the predicate. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final Predicate<LivingEntity> selector;
    private LivingEntity found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> selector) {
        // mustSee has no effect in this stub; in Minecraft, true demands line of sight to the
        // target.
        super(mob, mustSee);
        this.targetType = targetType;
        this.selector = selector == null ? e -> true : selector;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        // This searches on every call; Minecraft only tries on a random one tick in ten.
        double range = m_7623_();
        found = null;
        double best = Double.MAX_VALUE;
        for (T e : f_26135_.m_9236_().m_45976_(targetType, f_26135_.m_20191_().m_82400_(range))) {
            if (e == f_26135_ || !e.m_6084_() || f_26135_.m_7307_(e) || !selector.test(e)) continue;
            double d = f_26135_.m_20280_(e);
            if (d <= range * range && d < best) {
                best = d;
                found = e;
            }
        }
        return found != null;
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(found);
        super.m_8056_();
    }
}
