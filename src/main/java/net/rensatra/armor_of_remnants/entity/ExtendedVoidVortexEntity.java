/*
 * Wraps the library void vortex so it removes itself once its remaining lifespan is 1 or less,
 * skipping the parent's tick for that final step.
 */
package net.rensatra.armor_of_remnants.entity;

import com.github.L_Ender.cataclysm.entity.effect.Void_Vortex_Entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ExtendedVoidVortexEntity extends Void_Vortex_Entity {

    public ExtendedVoidVortexEntity(EntityType<?> entityTypeIn, Level worldIn) {
        super((EntityType) entityTypeIn, worldIn);
    }

    public ExtendedVoidVortexEntity(Level worldIn, double x, double y, double z, float yRot, LivingEntity player, int span) {
        super(worldIn, x, y, z, yRot, player, span);
    }

    @Override
    public void m_8119_() {
        // Checked before the parent tick, so at lifespan 1 or below the parent's own handling of
        // that tick is never reached.
        if (this.getLifespan() <= 1) {
            m_146870_();
            return;
        }
        super.m_8119_();
    }
}
