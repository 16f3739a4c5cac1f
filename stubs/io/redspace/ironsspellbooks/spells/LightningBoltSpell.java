// Stand-in for Iron's Spells 'n Spellbooks spell irons_spellbooks:lightning_bolt (mod stub, see README).
package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.entity.spells.LightningStrike;
import net.minecraft.world.phys.Vec3;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Strikes the cast's target with lightning, or 12 blocks ahead without one. */
public class LightningBoltSpell extends AbstractSpell {
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(SchoolRegistry.LIGHTNING_RESOURCE)
            .setMaxLevel(10)
            .setCooldownSeconds(8.0)
            .build();

    public LightningBoltSpell() {
        baseManaCost = 15;
        manaCostPerLevel = 5;
        baseSpellPower = 10;
        spellPowerPerLevel = 3;
        castTime = 0;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return new ResourceLocation("irons_spellbooks", "lightning_bolt");
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData magicData) {
        LightningStrike strike = new LightningStrike(level);
        strike.m_5602_(entity);
        strike.setDamage(getSpellPower(spellLevel, entity));
        Vec3 at = SpellTargets.targetPosition(entity, magicData, 12);
        strike.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        level.m_7967_(strike);
        super.onCast(level, spellLevel, entity, castSource, magicData);
    }
}
