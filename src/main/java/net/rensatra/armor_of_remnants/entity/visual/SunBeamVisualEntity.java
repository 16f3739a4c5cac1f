/*
 * A sunbeam spell entity kept only for its look: its tick override never calls the parent's tick,
 * so none of the sunbeam's own per-tick logic runs, and it calls m_146870_ once f_19797_ passes
 * 15. Anti-magic ends it through the same call.
 */
package net.rensatra.armor_of_remnants.entity.visual;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.entity.spells.sunbeam.SunbeamEntity;
import io.redspace.ironsspellbooks.registries.EntityRegistry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class SunBeamVisualEntity extends SunbeamEntity
{
    public SunBeamVisualEntity(EntityType<? extends Projectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public SunBeamVisualEntity(Level level) {
        // Reuses the sunbeam entity type from the Iron's Spellbooks registry.
        this(EntityRegistry.SUNBEAM.get(), level);
    }

    @Override
    public void m_8119_() {
        this.m_146867_();
        if (f_19797_ > 15) this.m_146870_();
    }

    // Override to prevent damage being dealt
    public void applyEffect(LivingEntity target) {}

    public void onAntiMagic(MagicData playerMagicData) {
        this.m_146870_();
    }
}
