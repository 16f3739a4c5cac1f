// Stand-in for Iron's Spells 'n Spellbooks spell irons_spellbooks:sunbeam (mod stub, see README).
package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.entity.spells.sunbeam.SunbeamEntity;
import io.redspace.ironsspellbooks.registries.EntityRegistry;
import net.minecraft.world.phys.Vec3;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Calls a sunbeam down on the cast's target, or 12 blocks ahead without one. */
public class SunbeamSpell extends AbstractSpell {
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(SchoolRegistry.HOLY_RESOURCE)
            .setMaxLevel(10)
            .setCooldownSeconds(15.0)
            .build();

    public SunbeamSpell() {
        baseManaCost = 25;
        manaCostPerLevel = 5;
        baseSpellPower = 8;
        spellPowerPerLevel = 1;
        castTime = 0;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return new ResourceLocation("irons_spellbooks", "sunbeam");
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
        SunbeamEntity sunbeam = new SunbeamEntity(EntityRegistry.SUNBEAM.get(), level);
        sunbeam.m_5602_(entity);
        sunbeam.setDamage(getSpellPower(spellLevel, entity));
        Vec3 at = SpellTargets.targetPosition(entity, magicData, 12);
        sunbeam.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        level.m_7967_(sunbeam);
        super.onCast(level, spellLevel, entity, castSource, magicData);
    }
}
