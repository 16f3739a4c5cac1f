/*
 * Builds an incandescent spear with the true-damage type passed to its constructor, marks it
 * enhanced, and gives it to the static launch helper in IncandescentSpearSpell. Eye offset, aim,
 * damage assignment and spawning therefore stay shared with the ordinary spear spell. The spell is
 * registered under its own id with a legendary minimum rarity and an 8 second cooldown, so it is a
 * separate spell from the regular spear.
 */
package net.rensatra.armor_of_remnants.spells.holy;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.rensatra.armor_of_remnants.entity.spells.IncandescentSpearProjectile;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * The Frost Oath set's own incandescent spear: always enhanced, and its hits deal true damage
 * instead of holy spell damage.
 */
public class ExclusiveTrueDamageIncandescentSpearSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("armor_of_remnants", "exclusive_incandescent_spear");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.LEGENDARY)
            .setSchoolResource(SchoolRegistry.HOLY_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(8.0)
            .build();

    public ExclusiveTrueDamageIncandescentSpearSpell() {
        // Both the base and the per-level mana cost are zero, so casting it costs no mana at any
        // level.
        manaCostPerLevel = 0;
        baseSpellPower = 15;
        spellPowerPerLevel = 4;
        castTime = 20;
        baseManaCost = 0;
    }

    @Override
    public CastType getCastType() {
        // A LONG cast uses the 20-tick castTime set in the constructor before onCast runs.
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
        IncandescentSpearProjectile spear = new IncandescentSpearProjectile(world, entity, CatalyticDamageTypes.TRUE_DAMAGE);
        // The flag is set before launch because launch adds the spear to the level, so the spear
        // enters the world already enhanced.
        spear.setEnhanced(true);
        // Damage is this spell's own power for the given level and caster, not the regular spear
        // spell's power.
        IncandescentSpearSpell.launch(world, entity, spear, getSpellPower(spellLevel, entity));
        // The base class's cast handling runs only after the spear has been spawned.
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }
}
