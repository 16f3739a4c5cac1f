// Stand-in for Iron's Spells 'n Spellbooks spell irons_spellbooks:lightning_bolt (mod stub, see README).
package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.entity.spells.LightningStrike;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Strikes the cast's target with lightning, or 12 blocks ahead without one. */
public class LightningBoltSpell extends IronsSpell {
    public LightningBoltSpell() {
        super("lightning_bolt", SchoolRegistry.LIGHTNING_RESOURCE, 10, 8.0, 15, 5, 10, 3);
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData magicData) {
        LightningStrike strike = new LightningStrike(level);
        strike.m_5602_(entity);
        strike.setDamage(getSpellPower(spellLevel, entity));
        Vec3 at = targetPosition(entity, magicData, 12);
        strike.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        level.m_7967_(strike);
    }
}
