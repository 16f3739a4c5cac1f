/*
 * onCast makes one call to throwSpear from the caster's eye, using getSpellPower for the level as
 * damage. throwSpear is public and static so other spells can launch the same projectile from any
 * start point; DraconicChaosSpearsSpell uses it for its spears. Each call creates, places, aims
 * and sets damage on one DraconicLightningSpearProjectile, then adds it to the given level.
 */
package net.rensatra.armor_of_remnants.spells.eldritch;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.rensatra.armor_of_remnants.entity.spells.DraconicLightningSpearProjectile;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Hurls a draconic lightning spear along the caster's look; it leaves lightning storms under its
 * path and splits its damage between eldritch and lightning.
 */
public class DraconicLightningSpearSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("armor_of_remnants", "draconic_lightning_spear");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.EPIC)
            .setSchoolResource(SchoolRegistry.ELDRITCH_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(15.0)
            .build();

    public DraconicLightningSpearSpell() {
        manaCostPerLevel = 10;
        baseSpellPower = 14;
        spellPowerPerLevel = 3;
        castTime = 20;
        baseManaCost = 70;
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
        throwSpear(world, entity, entity.m_146892_(), getSpellPower(spellLevel, entity));
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    /**
     * Starts one spear at the given point, aimed along the caster's look.
     */
    public static void throwSpear(Level world, LivingEntity entity, Vec3 from, float damage) {
        DraconicLightningSpearProjectile spear = new DraconicLightningSpearProjectile(world, entity);
        // The spear starts 0.25 below the given point, with x and z kept; from an eye at y 65.62
        // it starts at 65.37.
        spear.m_6034_(from.f_82479_, from.f_82480_ - 0.25, from.f_82481_);
        // Aimed along the caster's look at the moment of the call rather than from the start point
        // toward anything, so spears thrown from different points in one cast fly parallel.
        spear.shoot(entity.m_20154_());
        // Damage is set before the spear is added to the level.
        spear.setDamage(damage);
        world.m_7967_(spear);
    }
}
