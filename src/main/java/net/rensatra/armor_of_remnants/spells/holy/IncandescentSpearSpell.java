/*
 * Throws a plain spear. onCast builds a spear with the two-argument constructor and passes it,
 * with the spell power as its damage, to the package-private static launch. launch places, aims,
 * sets damage on and spawns any spear it is given, and ExclusiveTrueDamageIncandescentSpearSpell
 * calls it too, so changing launch changes both spells. getUniqueInfo shows the same getSpellPower
 * value as a damage line, so the shown damage matches the thrown damage for the same level and
 * caster.
 */
package net.rensatra.armor_of_remnants.spells.holy;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import java.util.List;

import net.rensatra.armor_of_remnants.entity.spells.IncandescentSpearProjectile;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Throws an incandescent spear along the caster's look. Its damage is the spell power; worn with
 * the Ancient Incandescent Ring the spear comes out enhanced.
 */
public class IncandescentSpearSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("armor_of_remnants", "incandescent_spear");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.EPIC)
            .setSchoolResource(SchoolRegistry.HOLY_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(12.0)
            .build();

    /**
     * This is a long cast of 20 ticks costing 60 mana plus 10 per level, with a 12 second cooldown
     * set in defaultConfig.
     */
    public IncandescentSpearSpell() {
        manaCostPerLevel = 10;
        baseSpellPower = 12;
        spellPowerPerLevel = 3;
        castTime = 20;
        baseManaCost = 60;
    }

    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // The tooltip's damage line is the same getSpellPower call that onCast uses, so it moves
        // with level and caster just as the real damage does.
        return List.of(Component.m_237110_("ui.irons_spellbooks.damage", getSpellPower(spellLevel, caster)));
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
        // No damage type and no enhanced flag are set here, unlike the true-damage variant.
        IncandescentSpearProjectile spear = new IncandescentSpearProjectile(world, entity);
        // Spawning is handed to launch so that position and aim match the true-damage variant
        // exactly.
        launch(world, entity, spear, getSpellPower(spellLevel, entity));
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    /**
     * Puts the spear at the caster's eyes, aims it along the look and adds it to the level.
     */
    static void launch(Level world, LivingEntity entity, IncandescentSpearProjectile spear, float damage) {
        Vec3 eye = entity.m_146892_();
        // The spear starts a quarter block below eye height.
        spear.m_6034_(eye.f_82479_, eye.f_82480_ - 0.25, eye.f_82481_);
        spear.shoot(entity.m_20154_());
        // Damage is written before the spear is added to the level.
        spear.setDamage(damage);
        // Spawning is the final step, so callers must finish setting up the spear, as the
        // true-damage variant does with setEnhanced, before calling launch.
        world.m_7967_(spear);
    }
}
