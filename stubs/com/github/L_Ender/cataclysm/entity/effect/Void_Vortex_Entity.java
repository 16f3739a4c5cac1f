// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.entity.effect.Void_Vortex_Entity (host stub, see README).
package com.github.L_Ender.cataclysm.entity.effect;

import com.github.L_Ender.cataclysm.init.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** A vortex that lasts its lifespan in ticks, then goes away. */
public class Void_Vortex_Entity extends Entity {
    private LivingEntity caster;
    private int lifespan = 300;

    public Void_Vortex_Entity(EntityType<? extends Void_Vortex_Entity> type, Level level) {
        super(type, level);
    }

    public Void_Vortex_Entity(Level level, double x, double y, double z, float yRot, LivingEntity caster, int lifespan) {
        this(ModEntities.VOID_VORTEX, level);
        this.caster = caster;
        this.lifespan = lifespan;
        m_146922_(yRot);
        m_6034_(x, y, z);
    }

    public int getLifespan() {
        return lifespan;
    }

    /**
     * Only counts the lifespan down and then removes itself, while Cataclysm's vortex also pulls
     * in and hurts entities nearby.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (--lifespan <= 0) {
            m_146870_();
        }
    }
}
