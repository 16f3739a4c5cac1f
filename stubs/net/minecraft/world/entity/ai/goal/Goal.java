// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.Goal (host stub, see README).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** A mob behaviour the GoalSelector starts, ticks and stops. */
public class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public boolean m_8036_() {
        return false;
    }

    public boolean m_8045_() {
        return m_8036_();
    }

    public void m_8056_() {
    }

    public void m_8041_() {
    }

    public void m_8037_() {
    }

    public void m_7021_(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Flag> m_7684_() {
        return flags;
    }

    public enum Flag {
        MOVE,
        LOOK,
        JUMP,
        TARGET
    }
}
