/*
 * Spawns one slash projectile just below the caster's eyes, aims it with the caster's direction,
 * sets its damage to the spell power and adds it to the level. applyAbsorptionToCaster is a
 * separate public hook that raises the caster's absorption without lowering it. The slash is an
 * instant cast with a 10 second cooldown, costing 40 mana plus 8 per level.
 */
package net.rensatra.armor_of_remnants.spells.holy;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.rensatra.armor_of_remnants.entity.spells.IncandescentSlashProjectile;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Sends a widening slash of holy light along the caster's look. Every target it cuts grants the
 * caster absorption through applyAbsorptionToCaster.
 */
public class IncandescentSlashSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("armor_of_remnants", "incandescent_slash");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.EPIC)
            .setSchoolResource(SchoolRegistry.HOLY_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(10.0)
            .build();

    public IncandescentSlashSpell() {
        manaCostPerLevel = 8;
        baseSpellPower = 10;
        spellPowerPerLevel = 2;
        castTime = 0;
        baseManaCost = 40;
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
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
        // Only the level and the caster go to the constructor; the damage is set further down.
        IncandescentSlashProjectile slash = new IncandescentSlashProjectile(world, entity);
        Vec3 eye = entity.m_146892_();
        // The slash starts half a block below eye height, lower than the spear's quarter-block
        // offset in IncandescentSpearSpell.launch.
        slash.m_6034_(eye.f_82479_, eye.f_82480_ - 0.5, eye.f_82481_);
        slash.shoot(entity.m_20154_());
        // Damage is set after aiming but before spawning, so the projectile already carries it
        // when it enters the level.
        slash.setDamage(getSpellPower(spellLevel, entity));
        // Adding the slash to the level comes last so that position, direction and damage are all
        // set first.
        world.m_7967_(slash);
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    /**
     * Adds the amount to the caster's absorption, up to half their max health; each target cut
     * grants its own.
     */
    public void applyAbsorptionToCaster(LivingEntity caster, float amount, long gameTime) {
        // For example, a caster with 40 max health gets a cap of 20.
        float cap = caster.m_21233_() * 0.5f;
        // min clamps the new total to the cap, and max keeps the current value if it is already
        // higher. With a cap of 20: 18 + 5 gives 20; a current 25 stays 25, so absorption never
        // drops.
        caster.m_7911_(Math.max(caster.m_6103_(), Math.min(cap, caster.m_6103_() + amount)));
    }
}
