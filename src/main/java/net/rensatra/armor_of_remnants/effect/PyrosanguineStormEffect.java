package net.rensatra.armor_of_remnants.effect;

import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.rensatra.armor_of_remnants.spells.blood.PyrosanguineStormSpell;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Put on the caster by the Pyrosanguine Storm spell. While it lasts, a strike falls on a hostile
 * near them every STRIKE_INTERVAL ticks; the amplifier is the spell level less one.
 */
public class PyrosanguineStormEffect extends MobEffect {
    private static final int STRIKE_INTERVAL = 10;

    public PyrosanguineStormEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration % STRIKE_INTERVAL == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().f_46443_) return;
        if (AORSpellRegistry.PYROSANGUINE_STORM_SPELL.get() instanceof PyrosanguineStormSpell storm) {
            storm.strikeNearestHostile(entity.m_9236_(), amplifier + 1, entity);
        }
    }
}
