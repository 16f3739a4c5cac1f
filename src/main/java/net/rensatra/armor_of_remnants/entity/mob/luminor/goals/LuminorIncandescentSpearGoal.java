/*
 * Casts Incandescent Spear at a live target whose m_20270_ distance lies between 7.5 and RANGE.
 * Before the cast it turns the horse and calls preCastTargetHelper. Unlike the other cast goals,
 * m_8045_ returns isCasting(), and m_8037_ keeps rewriting the horse's yaw toward the target. It
 * claims MOVE, so that whole time it excludes the follow and keep-distance goals.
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

public class LuminorIncandescentSpearGoal extends Goal {

    private final LuminorHorse horse;
    private final AbstractSpell spell;
    private static final int SPELL_LEVEL = AORSpellRegistry.INCANDESCENT_SPEAR_SPELL.get().getMaxLevel();
    private static final double RANGE = 28.0;

    public LuminorIncandescentSpearGoal(LuminorHorse horse) {
        this.horse = horse;
        this.spell = AORSpellRegistry.INCANDESCENT_SPEAR_SPELL.get();
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.horse.m_9236_().f_46443_) return false;
        if (this.horse.isCasting()) return false;
        if (!this.horse.isSpearReady()) return false;
        if (this.horse.m_20160_()) return false;
        LivingEntity target = this.horse.m_5448_();
        return target != null && target.m_6084_()
                && this.horse.m_20270_(target) >= 7.5f
                && this.horse.m_20270_(target) <= RANGE;
    }

    @Override
    public boolean m_8045_() {
        // This is the reverse of the isCasting() guard in m_8036_, so this goal remains active
        // while isCasting() is true.
        return this.horse.isCasting();
    }

    @Override
    public void m_8056_() {
        LivingEntity target = this.horse.m_5448_();
        if (target != null) {
            // Face the target
            double dx = target.m_20185_() - this.horse.m_20185_();
            double dy = target.m_20188_() - this.horse.m_20188_();
            double dz = target.m_20189_() - this.horse.m_20189_();
            double dist = Math.sqrt(dx * dx + dz * dz);
            float pitch = (float) -(Mth.m_14136_(dy, dist) * (180.0 / Math.PI));
            float yaw = (float) (Mth.m_14136_(dz, dx) * (180.0 / Math.PI)) - 90.0f;
            this.horse.m_146926_(pitch);
            this.horse.m_146922_(yaw);
            this.horse.f_20885_ = this.horse.m_146908_();
            this.horse.f_20883_ = this.horse.m_146908_();

            // Set the spell's target for the spell system
            Utils.preCastTargetHelper(this.horse.m_9236_(), this.horse, this.horse.getMagicData(), spell, 48, 0.5f, false);
        }

        this.horse.initiateCast(this.spell, SPELL_LEVEL);
        // Cooldown starts as the cast begins, not when it ends.
        this.horse.triggerSpearCooldown();
    }

    @Override
    public void m_8037_() {
        // Continuously face target while channeling
        LivingEntity target = this.horse.m_5448_();
        if (target == null) return;

        // Only the horizontal bearing is recomputed. Pitch stays as set in m_8056_.
        double dx = target.m_20185_() - this.horse.m_20185_();
        double dz = target.m_20189_() - this.horse.m_20189_();
        float yaw = (float) (Mth.m_14136_(dz, dx) * (180.0 / Math.PI)) - 90.0f;
        this.horse.m_146922_(yaw);
        // The same yaw goes into m_146922_ and into f_19859_, f_20885_ and f_20883_, so all four
        // agree. m_8056_ sets f_20885_ and f_20883_ only.
        this.horse.f_19859_ = yaw;
        this.horse.f_20885_ = yaw;
        this.horse.f_20883_ = yaw;
    }
}
