// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.GoalSelector (host stub, see README).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Goals by priority (lower first). Each tick: running goals that may not continue stop; idle goals that can
 * be used start unless a running goal with a better or equal priority holds one of their flags (a worse
 * one is stopped); running goals tick.
 */
public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
    }

    public Set<WrappedGoal> m_148105_() {
        return goals;
    }

    public void m_25373_() {
        List<WrappedGoal> sorted = new ArrayList<>(goals);
        sorted.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
        for (WrappedGoal w : sorted) {
            if (w.m_7620_() && !w.m_26015_().m_8045_()) w.stop();
        }
        for (WrappedGoal w : sorted) {
            if (w.m_7620_() || !canReplaceAll(w, sorted) || !w.m_26015_().m_8036_()) continue;
            for (WrappedGoal other : sorted) {
                if (other != w && other.m_7620_() && sharesFlag(w, other)) other.stop();
            }
            w.start();
        }
        for (WrappedGoal w : sorted) {
            if (w.m_7620_()) w.m_26015_().m_8037_();
        }
    }

    private static boolean canReplaceAll(WrappedGoal w, List<WrappedGoal> all) {
        for (WrappedGoal other : all) {
            if (other != w && other.m_7620_() && sharesFlag(w, other) && other.m_26012_() <= w.m_26012_()) return false;
        }
        return true;
    }

    private static boolean sharesFlag(WrappedGoal a, WrappedGoal b) {
        for (Goal.Flag f : a.m_26015_().m_7684_()) {
            if (b.m_26015_().m_7684_().contains(f)) return true;
        }
        return false;
    }
}
