// Stand-in for Iron's Spells 'n Spellbooks spell irons_spellbooks:heal (mod stub, see README).
package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Heals the caster by its spell power. */
public class HealSpell extends IronsSpell {
    public HealSpell() {
        super("heal", SchoolRegistry.HOLY_RESOURCE, 10, 25.0, 10, 10, 4, 1);
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData magicData) {
        entity.m_5634_(getSpellPower(spellLevel, entity));
    }
}
