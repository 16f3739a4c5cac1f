/*
 * Casts the registry's Sunbeam spell at its maximum level at a live target within RANGE, when the
 * horse is not casting, isSunbeamReady() holds and m_20160_() is false. m_8056_ turns the horse
 * toward the target's m_20188_ height, runs preCastTargetHelper, then casts and starts the sunbeam
 * cooldown. It claims LOOK only. m_8045_ is constantly false.
 */
package net.rensatra.armor_of_remnants.entity.mob.luminor.goals;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.EnumSet;

import net.rensatra.armor_of_remnants.entity.mob.luminor.LuminorHorse;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class LuminorSunbeamGoal extends Goal {

    private final LuminorHorse horse;
    private final AbstractSpell spell;
    private static final int SPELL_LEVEL = SpellRegistry.SUNBEAM_SPELL.get().getMaxLevel();
    private static final double RANGE = 24.0;

    public LuminorSunbeamGoal(LuminorHorse horse) {
        this.horse = horse;
        this.spell = SpellRegistry.SUNBEAM_SPELL.get();
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.horse.m_9236_().f_46443_) return false;
        if (this.horse.isCasting()) return false;
        if (!this.horse.isSunbeamReady()) return false;
        if (this.horse.m_20160_()) return false;

        LivingEntity target = this.horse.m_5448_();
        // Unlike the spear goal, there is no minimum distance, so it can fire even inside the
        // keep-distance band.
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
            // Horizontal distance only; for example, dx 6 and dz 8 give 10.
            double dist = Math.sqrt(dx * dx + dz * dz);
            // Vertical offset against horizontal distance, converted to degrees and negated.
            float pitch = (float) -(Mth.m_14136_(dy, dist) * (180.0 / Math.PI));
            // The 90-degree offset maps an angle of π/2 (90 degrees) to a yaw of 0.
            float yaw = (float) (Mth.m_14136_(dz, dx) * (180.0 / Math.PI)) - 90.0f;
            this.horse.m_146926_(pitch);
            this.horse.m_146922_(yaw);
            // Both fields are copied from m_146908_() after m_146922_ has been set, so they match
            // the new yaw.
            this.horse.f_20885_ = this.horse.m_146908_();
            this.horse.f_20883_ = this.horse.m_146908_();

            Utils.preCastTargetHelper(this.horse.m_9236_(), this.horse, this.horse.getMagicData(), spell, 48, 0.5f, false);
        }

        // Runs even when the target was null above.
        this.horse.initiateCast(this.spell, SPELL_LEVEL);
        this.horse.triggerSunbeamCooldown();
    }
}
