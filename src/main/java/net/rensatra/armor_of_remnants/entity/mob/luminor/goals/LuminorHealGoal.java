/*
 * Casts the registry's Heal spell at its maximum level when the horse is not casting,
 * isHealReady() holds, and m_21223_() is below m_21233_(). It needs no target. m_8056_ casts and
 * then calls triggerHealCooldown(). m_8045_ is constantly false.
 */
package net.rensatra.armor_of_remnants.entity.mob.luminor.goals;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.EnumSet;

import net.rensatra.armor_of_remnants.entity.mob.luminor.LuminorHorse;
import net.minecraft.world.entity.ai.goal.Goal;

public class LuminorHealGoal extends Goal {

    private final LuminorHorse horse;
    private final AbstractSpell spell;
    private static final int SPELL_LEVEL = SpellRegistry.HEAL_SPELL.get().getMaxLevel();

    public LuminorHealGoal(LuminorHorse horse) {
        this.horse = horse;
        this.spell = SpellRegistry.HEAL_SPELL.get();
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.horse.m_9236_().f_46443_) return false;
        if (this.horse.isCasting()) return false;
        if (!this.horse.isHealReady()) return false;
        // A strict less-than, so equal values block the cast. Nothing here refers to m_5448_().
        return this.horse.m_21223_() < this.horse.m_21233_();
    }

    @Override
    public boolean m_8045_() {
        return false;
    }

    @Override
    public void m_8056_() {
        this.horse.initiateCast(this.spell, SPELL_LEVEL);
        this.horse.triggerHealCooldown();
    }
}
