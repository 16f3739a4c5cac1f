// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.AgeableMob (host stub, see README).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Age below zero is a baby; it counts up to zero each tick. */
public class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public int m_146764_() {
        return age;
    }

    public void m_146762_(int age) {
        this.age = age;
    }

    /** ageUp(seconds): a baby grows by that many seconds. */
    public void m_146758_(int seconds) {
        if (age < 0) m_146762_(Math.min(0, age + seconds * 20));
    }

    /** getBreedOffspring: none unless the mob says. */
    public AgeableMob m_142606_(net.minecraft.server.level.ServerLevel level, AgeableMob partner) {
        return null;
    }

    @Override
    public boolean m_6162_() {
        return age < 0;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (age < 0) age++;
        else if (age > 0) age--;
    }
}
