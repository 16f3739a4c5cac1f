// Stand-in for Iron's Spells 'n Spellbooks spell irons_spellbooks:sunbeam (mod stub, see README).
package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.entity.spells.sunbeam.SunbeamEntity;
import io.redspace.ironsspellbooks.registries.EntityRegistry;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Calls a sunbeam down on the cast's target, or 12 blocks ahead without one. */
public class SunbeamSpell extends IronsSpell {
    public SunbeamSpell() {
        super("sunbeam", SchoolRegistry.HOLY_RESOURCE, 10, 15.0, 25, 5, 8, 1);
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData magicData) {
        SunbeamEntity sunbeam = new SunbeamEntity(EntityRegistry.SUNBEAM.get(), level);
        sunbeam.m_5602_(entity);
        sunbeam.setDamage(getSpellPower(spellLevel, entity));
        Vec3 at = targetPosition(entity, magicData, 12);
        sunbeam.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        level.m_7967_(sunbeam);
    }
}
