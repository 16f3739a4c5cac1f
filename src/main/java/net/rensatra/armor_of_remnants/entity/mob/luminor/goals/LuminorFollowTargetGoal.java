/*
 * Paths the horse toward its target while the target is farther than STOP_DISTANCE and the horse
 * is not casting. It claims only the MOVE flag, so it competes with the other MOVE goals:
 * keep-distance, fortify, heal and spear. m_8041_ calls m_26573_ on the navigation object that
 * m_8037_ fed.
 */
package net.rensatra.armor_of_remnants.entity.mob.luminor.goals;

import java.util.EnumSet;

import net.rensatra.armor_of_remnants.entity.mob.luminor.LuminorHorse;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class LuminorFollowTargetGoal extends Goal {

    private final LuminorHorse horse;

    private static final double SPEED = 0.9;
    /**
     * Between 7.5 (LuminorKeepDistanceGoal's MIN_DISTANCE) and 16, neither this goal nor the
     * keep-distance goal moves the horse.
     */
    private static final float STOP_DISTANCE = 16.0f;

    public LuminorFollowTargetGoal(LuminorHorse horse) {
        this.horse = horse;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.horse.isCasting()) return false;
        LivingEntity target = this.horse.m_5448_();
        return target != null && this.horse.m_20270_(target) > STOP_DISTANCE;
    }

    @Override
    public boolean m_8045_() {
        if (this.horse.isCasting()) return false;
        LivingEntity target = this.horse.m_5448_();
        // Adds a target m_6084_() check that m_8036_ does not make.
        return target != null && target.m_6084_()
                && this.horse.m_20270_(target) > STOP_DISTANCE;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.horse.m_5448_();
        if (target != null) {
            this.horse.m_21573_().m_5624_(target, SPEED);
        }
    }

    @Override
    public void m_8041_() {
        this.horse.m_21573_().m_26573_();
    }
}
