package net.rensatra.armor_of_remnants.spells.blood;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.rensatra.armor_of_remnants.api.combat_helpers.CombatHelper;
import net.rensatra.armor_of_remnants.effect.ModEffects;
import net.rensatra.armor_of_remnants.entity.spells.PyrosanguineStrikeEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

/**
 * Calls down a storm of pyrosanguine strikes: the caster gets the Pyrosanguine Storm effect, which
 * brings a strike down on a hostile near them every few ticks while it lasts.
 */
public class PyrosanguineStormSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("armor_of_remnants", "pyrosanguine_storm");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.LEGENDARY)
            .setSchoolResource(SchoolRegistry.BLOOD_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(45.0)
            .build();

    /** How far from the caster the storm finds its targets. */
    public static final double STORM_RADIUS = 12.0;

    public PyrosanguineStormSpell() {
        manaCostPerLevel = 15;
        baseSpellPower = 6;
        spellPowerPerLevel = 2;
        castTime = 40;
        baseManaCost = 100;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // Four seconds of storm, one more per level; the amplifier carries the level to the effect.
        // Its first tick brings the first strike.
        entity.m_7292_(new MobEffectInstance(ModEffects.PYROSANGUINE_STORM.get(), 80 + spellLevel * 20, spellLevel - 1));
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    /**
     * Brings one strike down on a hostile within STORM_RADIUS of the caster, never one of its
     * allies; none when there is no hostile. Returns whether a strike was spawned.
     */
    public boolean strikeNearestHostile(Level world, int spellLevel, LivingEntity caster) {
        LivingEntity nearest = null;
        for (LivingEntity target : world.m_6443_(LivingEntity.class, caster.m_20191_().m_82400_(STORM_RADIUS),
                living -> living instanceof Enemy && living.m_6084_() && !CombatHelper.isAlly(living, caster))) {
            if (nearest == null || target.m_20280_(caster) < nearest.m_20280_(caster)) nearest = target;
        }
        if (nearest == null) return false;
        PyrosanguineStrikeEntity strike = new PyrosanguineStrikeEntity(world, caster);
        strike.m_6034_(nearest.m_20185_(), nearest.m_20186_(), nearest.m_20189_());
        strike.setDamage(getSpellPower(spellLevel, caster));
        world.m_7967_(strike);
        return true;
    }
}
