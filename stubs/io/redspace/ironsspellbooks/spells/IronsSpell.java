// Stand-in for Iron's Spells 'n Spellbooks: what the spells in this package share (mod stub, see README).
package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/** One of Iron's spells: id irons_spellbooks:name, its school, max level, cooldown, mana cost and spell power. */
abstract class IronsSpell extends AbstractSpell {
    private final ResourceLocation resource;
    private final DefaultConfig defaultConfig;

    IronsSpell(String name, ResourceLocation school, int maxLevel, double cooldownSeconds,
               int baseManaCost, int manaCostPerLevel, int baseSpellPower, int spellPowerPerLevel) {
        this.resource = new ResourceLocation("irons_spellbooks", name);
        this.defaultConfig = new DefaultConfig().setSchoolResource(school).setMaxLevel(maxLevel).setCooldownSeconds(cooldownSeconds);
        this.baseManaCost = baseManaCost;
        this.manaCostPerLevel = manaCostPerLevel;
        this.baseSpellPower = baseSpellPower;
        this.spellPowerPerLevel = spellPowerPerLevel;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return resource;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    /** Where a targeted spell lands: the cast data's target, else a point straight ahead. */
    static Vec3 targetPosition(LivingEntity caster, MagicData magicData, double ahead) {
        if (magicData != null && magicData.getAdditionalCastData() instanceof TargetEntityCastData data && data.getTarget() != null) {
            return data.getTarget().m_20182_();
        }
        return caster.m_20182_().m_82549_(caster.m_20154_().m_82542_(1, 0, 1).m_82541_().m_82490_(ahead));
    }
}
