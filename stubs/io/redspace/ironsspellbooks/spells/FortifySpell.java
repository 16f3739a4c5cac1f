// Stand-in for Iron's Spells 'n Spellbooks spell irons_spellbooks:fortify (mod stub, see README).
package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Gives the caster absorption equal to its spell power (keeping more it already has). */
public class FortifySpell extends IronsSpell {
    public FortifySpell() {
        super("fortify", SchoolRegistry.HOLY_RESOURCE, 10, 35.0, 20, 10, 4, 2);
        castTime = 40;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData magicData) {
        entity.m_7911_(Math.max(entity.m_6103_(), getSpellPower(spellLevel, entity)));
    }
}
