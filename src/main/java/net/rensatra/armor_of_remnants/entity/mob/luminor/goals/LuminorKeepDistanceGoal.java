/*
 * Moves the horse away from its target while the m_20270_ distance to it is under MIN_DISTANCE and
 * the horse is not casting. m_8036_ and m_8045_ apply identical checks. Each m_8037_ call
 * recomputes a destination from the horse and target positions. m_8041_ calls m_26573_ on the
 * navigation.
 */
package net.rensatra.armor_of_remnants.entity.mob.luminor.goals;

import java.util.EnumSet;

import net.rensatra.armor_of_remnants.entity.mob.luminor.LuminorHorse;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class LuminorKeepDistanceGoal extends Goal {

    private final LuminorHorse horse;

    /**
     * Serves both as the trigger threshold and as the factor applied to fleeDir for the
     * destination.
     */
    private static final float MIN_DISTANCE = 7.5f;
    private static final float FLEE_SPEED = 1.0f;

    public LuminorKeepDistanceGoal(LuminorHorse horse) {
        this.horse = horse;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.horse.isCasting()) return false;
        LivingEntity target = this.horse.m_5448_();
        if (target == null) return false;
        return this.horse.m_20270_(target) < MIN_DISTANCE;
    }

    @Override
    public boolean m_8045_() {
        if (this.horse.isCasting()) return false;
        LivingEntity target = this.horse.m_5448_();
        if (target == null) return false;
        return this.horse.m_20270_(target) < MIN_DISTANCE;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.horse.m_5448_();
        if (target == null) return;

        // Move away from the target
        Vec3 fleeDir = this.horse.m_20182_()
                .m_82546_(target.m_20182_())
                .m_82541_();

        // Recomputed from current positions on every call, so the destination shifts as either
        // entity moves.
        Vec3 fleePos = this.horse.m_20182_().m_82549_(fleeDir.m_82490_(MIN_DISTANCE));
        this.horse.m_21573_().m_26519_(fleePos.f_82479_, fleePos.f_82480_, fleePos.f_82481_, FLEE_SPEED);
    }

    @Override
    public void m_8041_() {
        this.horse.m_21573_().m_26573_();
    }
}
