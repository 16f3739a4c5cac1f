/*
 * Turns the horse toward a live target within RANGE, primes the spell system with
 * preCastTargetHelper, and then casts Incandescent Slash at its maximum level and starts its
 * cooldown. It claims the LOOK flag, not MOVE, so it does not compete with the movement goals. It
 * is also blocked whenever m_20160_() is true.
 */
package net.rensatra.armor_of_remnants.entity.mob.luminor.goals;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.EnumSet;

import net.rensatra.armor_of_remnants.entity.mob.luminor.LuminorHorse;
import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class LuminorIncandescentSlashGoal extends Goal {

    private final LuminorHorse horse;
    private final AbstractSpell spell;
    private static final int SPELL_LEVEL = AORSpellRegistry.INCANDESCENT_SLASH_SPELL.get().getMaxLevel();
    private static final double RANGE = 24.0;

    public LuminorIncandescentSlashGoal(LuminorHorse horse) {
        this.horse = horse;
        this.spell = AORSpellRegistry.INCANDESCENT_SLASH_SPELL.get();
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.horse.m_9236_().f_46443_) return false;
        if (this.horse.isCasting()) return false;
        if (!this.horse.isSlashReady()) return false;
        // This gate is absent from the fortify and heal goals.
        if (this.horse.m_20160_()) return false;

        LivingEntity target = this.horse.m_5448_();
        return target != null && target.m_6084_()
                && this.horse.m_20270_(target) <= RANGE;
    }

    @Override
    public boolean m_8045_() {
        return false;
    }

    @Override
    public void m_8056_() {
        LivingEntity target = this.horse.m_5448_();
        if (target != null) {
            double dx = target.m_20185_() - this.horse.m_20185_();
            double dy = target.m_20188_() - this.horse.m_20188_();
            double dz = target.m_20189_() - this.horse.m_20189_();
            // Only horizontal offsets count: dx 3 and dz 4 give a dist of 5, and dy is excluded.
            double dist = Math.sqrt(dx * dx + dz * dz);
            float pitch = (float) -(Mth.m_14136_(dy, dist) * (180.0 / Math.PI));
            // The m_14136_ result is scaled by 180/π into degrees, then offset by 90. For example,
            // a value of π/2 gives 90, and 0 after the offset.
            float yaw = (float) (Mth.m_14136_(dz, dx) * (180.0 / Math.PI)) - 90.0f;
            this.horse.m_146926_(pitch);
            this.horse.m_146922_(yaw);
            this.horse.f_20885_ = this.horse.m_146908_();
            this.horse.f_20883_ = this.horse.m_146908_();

            // Called after the rotation has been applied to the horse it receives.
            Utils.preCastTargetHelper(this.horse.m_9236_(), this.horse, this.horse.getMagicData(), spell, 48, 0.5f, false);
        }

        // If m_5448_() is null at this point, facing and target setup are skipped, but the cast
        // and cooldown still run.
        this.horse.initiateCast(this.spell, SPELL_LEVEL);
        this.horse.triggerSlashCooldown();
    }
}
