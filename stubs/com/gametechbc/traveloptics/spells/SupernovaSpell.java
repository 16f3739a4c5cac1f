// Stand-in for Traveloptics spell traveloptics:supernova (mod stub, see README).
package com.gametechbc.traveloptics.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.damage.DamageSources;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** A star bursts around the caster and strikes every other living thing within 6 blocks. */
public class SupernovaSpell extends AbstractSpell {
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(SchoolRegistry.FIRE_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(150.0)
            .build();

    public SupernovaSpell() {
        baseManaCost = 100;
        manaCostPerLevel = 20;
        baseSpellPower = 20;
        spellPowerPerLevel = 5;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return new ResourceLocation("traveloptics", "supernova");
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData magicData) {
        for (LivingEntity hit : level.m_6443_(LivingEntity.class, entity.m_20191_().m_82377_(6, 6, 6), e -> e != entity)) {
            DamageSources.applyDamage(hit, getSpellPower(spellLevel, entity), getDamageSource(entity));
        }
        super.onCast(level, spellLevel, entity, castSource, magicData);
    }
}
