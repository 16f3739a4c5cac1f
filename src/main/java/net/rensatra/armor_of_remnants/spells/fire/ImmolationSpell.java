/*
 * onCast places two rings of ERUPTIONS_PER_RING eruption entities around the caster's feet, at
 * radius 2 and 4. Each entity gets its angle, a per-ring value, the caster and one shared damage
 * figure, and is tagged with this spell. The spell is instant with no cast time, so every eruption
 * is spawned in the one onCast call.
 */
package net.rensatra.armor_of_remnants.spells.fire;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.rensatra.armor_of_remnants.entity.PyrosanguisEruptionEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Sets the ground around the caster ablaze: two rings of pyrosanguis eruptions, the inner one at
 * once and the outer one a few ticks later. Cast by the Remnant of Roses cuirass on its blocked
 * fourth hit.
 */
public class ImmolationSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("armor_of_remnants", "immolation");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.EPIC)
            .setSchoolResource(SchoolRegistry.FIRE_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(20.0)
            .build();

    private static final int ERUPTIONS_PER_RING = 8;

    public ImmolationSpell() {
        manaCostPerLevel = 10;
        baseSpellPower = 8;
        spellPowerPerLevel = 2;
        castTime = 0;
        baseManaCost = 50;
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
        // Read once, so all sixteen eruptions carry the same damage.
        float damage = getSpellPower(spellLevel, entity);
        // Rings are numbered 1 and 2, not 0 and 1, so the radius and the per-ring value below both
        // come straight from the ring number.
        for (int ring = 1; ring <= 2; ring++) {
            // Ring 1 sits 2 blocks out and ring 2 sits 4 blocks out.
            double radius = 2.0 * ring;
            for (int i = 0; i < ERUPTIONS_PER_RING; i++) {
                // Angles step by 2π / 8: i 0 is 0 and i 2 is π/2. With sin for x and cos for z, i
                // 0 lands along +z and i 2 along +x, so at radius 4 the i 2 eruption sits 4 blocks
                // along +x.
                float angle = (float) (Math.PI * 2 * i / ERUPTIONS_PER_RING);
                // Y is the caster's own, so on uneven ground the eruptions sit at the caster's
                // height. (ring - 1) * 4 is 0 for the inner ring and 4 for the outer one, the same
                // slot UltimateIgnitionSpell fills with 0 and 5.
                PyrosanguisEruptionEntity eruption = new PyrosanguisEruptionEntity(world,
                        entity.m_20185_() + Math.sin(angle) * radius, entity.m_20186_(), entity.m_20189_() + Math.cos(angle) * radius,
                        angle, (ring - 1) * 4, entity, damage);
                // Its hits are this spell's damage.
                eruption.setSpell(this);
                world.m_7967_(eruption);
            }
        }
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }
}
