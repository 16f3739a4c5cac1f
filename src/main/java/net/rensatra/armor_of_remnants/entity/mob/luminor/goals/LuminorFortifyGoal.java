/*
 * Casts the registry's Fortify spell at its maximum level when the horse has a target, is not
 * casting and isFortifyReady() holds. m_8056_ starts the cast and then calls
 * triggerFortifyCooldown(). m_8045_ always returns false.
 */
package net.rensatra.armor_of_remnants.entity.mob.luminor.goals;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.EnumSet;

import net.rensatra.armor_of_remnants.entity.mob.luminor.LuminorHorse;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class LuminorFortifyGoal extends Goal {

    private final LuminorHorse horse;
    private final AbstractSpell spell;
    /**
     * Evaluated once, at class initialization. It holds whatever getMaxLevel() returned then, not
     * a per-cast value.
     */
    private static final int SPELL_LEVEL = SpellRegistry.FORTIFY_SPELL.get().getMaxLevel();

    public LuminorFortifyGoal(LuminorHorse horse) {
        this.horse = horse;
        this.spell = SpellRegistry.FORTIFY_SPELL.get();
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Returns false whenever the level's f_46443_ flag is set.
        if (this.horse.m_9236_().f_46443_) return false;
        if (this.horse.isCasting()) return false;
        if (!this.horse.isFortifyReady()) return false;
        LivingEntity target = this.horse.m_5448_();
        // Only a non-null target is required. Unlike the slash, spear and sunbeam goals, neither
        // m_6084_() nor distance is checked.
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        return false;
    }

    @Override
    public void m_8056_() {
        this.horse.initiateCast(this.spell, SPELL_LEVEL);
        this.horse.triggerFortifyCooldown();
    }
}
