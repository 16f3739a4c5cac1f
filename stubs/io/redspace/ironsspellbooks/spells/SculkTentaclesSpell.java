// Stand-in for Iron's Spells 'n Spellbooks spell irons_spellbooks:sculk_tentacles (mod stub, see README).
package io.redspace.ironsspellbooks.spells;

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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Tentacles rise at the cast's target (or 12 blocks ahead) and strike every other living thing within 2 blocks. */
public class SculkTentaclesSpell extends AbstractSpell {
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(SchoolRegistry.ELDRITCH_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(30.0)
            .build();

    public SculkTentaclesSpell() {
        baseManaCost = 50;
        manaCostPerLevel = 10;
        baseSpellPower = 6;
        spellPowerPerLevel = 2;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return new ResourceLocation("irons_spellbooks", "sculk_tentacles");
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData magicData) {
        Vec3 at = SpellTargets.targetPosition(entity, magicData, 12);
        for (LivingEntity hit : level.m_6443_(LivingEntity.class, new AABB(at, at).m_82377_(2, 2, 2), e -> e != entity)) {
            DamageSources.applyDamage(hit, getSpellPower(spellLevel, entity), getDamageSource(entity));
        }
        super.onCast(level, spellLevel, entity, castSource, magicData);
    }
}
