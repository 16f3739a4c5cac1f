// Stand-in for Iron's Spells 'n Spellbooks spell irons_spellbooks:fortify (mod stub, see README).
package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Gives the caster absorption equal to its spell power (keeping more it already has). */
public class FortifySpell extends AbstractSpell {
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(SchoolRegistry.HOLY_RESOURCE)
            .setMaxLevel(10)
            .setCooldownSeconds(35.0)
            .build();

    public FortifySpell() {
        baseManaCost = 20;
        manaCostPerLevel = 10;
        baseSpellPower = 4;
        spellPowerPerLevel = 2;
        castTime = 40;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return new ResourceLocation("irons_spellbooks", "fortify");
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData magicData) {
        entity.m_7911_(Math.max(entity.m_6103_(), getSpellPower(spellLevel, entity)));
        super.onCast(level, spellLevel, entity, castSource, magicData);
    }
}
