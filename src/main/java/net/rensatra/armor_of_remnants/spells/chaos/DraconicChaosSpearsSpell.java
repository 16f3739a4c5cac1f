/*
 * onCast builds a frame from the caster's look and throws one spear from the eye position and one
 * from each RING_OFFSETS entry placed in that frame. All go through
 * DraconicLightningSpearSpell.throwSpear with the same damage. RING_OFFSETS is a public array read
 * on each cast, so its contents at cast time set how many spears fly; with five entries a cast
 * throws six.
 */
package net.rensatra.armor_of_remnants.spells.chaos;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.rensatra.armor_of_remnants.registries.AORSchoolRegistry;
import net.rensatra.armor_of_remnants.spells.eldritch.DraconicLightningSpearSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The chaos school's draconic spears: one spear from the caster's eyes and one from each point of
 * a ring around them, all flying along the look.
 */
public class DraconicChaosSpearsSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("armor_of_remnants", "draconic_chaos_spears");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.LEGENDARY)
            .setSchoolResource(AORSchoolRegistry.CHAOS_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(25.0)
            .build();

    /**
     * One {x, y, z} per ring spear, in blocks: x to the caster's right, y up, z forward.
     * DraconicLightningSpearCastlayer draws a held spear at each of these too.
     */
    public static float[][] RING_OFFSETS = {
            {-1.0f, 0.5f, 0.0f},
            {1.0f, 0.5f, 0.0f},
            {-0.7f, 1.2f, 0.0f},
            {0.7f, 1.2f, 0.0f},
            {0.0f, 1.6f, 0.0f}
    };

    public DraconicChaosSpearsSpell() {
        manaCostPerLevel = 15;
        baseSpellPower = 10;
        spellPowerPerLevel = 2;
        castTime = 30;
        baseManaCost = 120;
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
        // Read once per cast, so every spear gets the same spell power.
        float damage = getSpellPower(spellLevel, entity);
        Vec3 eye = entity.m_146892_();
        Vec3 forward = entity.m_20154_();
        Vec3 right = forward.m_82537_(new Vec3(0, 1, 0)).m_82541_();
        // up is derived from right and forward rather than taken as world up, so the ring tilts
        // with the caster's pitch; both vectors are rebuilt on each cast, so the ring turns with
        // the caster.
        Vec3 up = right.m_82537_(forward).m_82541_();
        // The centre spear starts at the eye itself; throwSpear then lowers every start point by
        // 0.25.
        DraconicLightningSpearSpell.throwSpear(world, entity, eye, damage);
        for (float[] offset : RING_OFFSETS) {
            // Each offset scales right, up and forward and adds them to the eye: for {0.7, 1.2, 0}
            // the spear starts 0.7 right of and 1.2 above the eye, before throwSpear drops it
            // 0.25. Every entry has z 0, so all starts lie in one plane through the eye, across
            // the look.
            Vec3 from = eye.m_82549_(right.m_82490_(offset[0])).m_82549_(up.m_82490_(offset[1])).m_82549_(forward.m_82490_(offset[2]));
            // Each spear is aimed along the caster's look, not at a target, so all of them fly
            // parallel.
            DraconicLightningSpearSpell.throwSpear(world, entity, from, damage);
        }
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }
}
