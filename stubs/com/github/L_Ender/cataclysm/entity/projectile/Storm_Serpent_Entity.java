// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.entity.projectile.Storm_Serpent_Entity (host stub, see README).
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.init.ModDamageTypes;
import com.github.L_Ender.cataclysm.init.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * A serpent that waits its delay, then for 20 ticks calls damage(...) on every living entity
 * touching it (one block around its box), then goes away.
 */
public class Storm_Serpent_Entity extends Entity {
    private static final int STRIKE_TICKS = 20;
    private int delay;
    private LivingEntity caster;
    private float damage;
    private LivingEntity target;
    private boolean flip;

    public Storm_Serpent_Entity(EntityType<? extends Storm_Serpent_Entity> type, Level level) {
        super(type, level);
    }

    public Storm_Serpent_Entity(Level level, double x, double y, double z, float yRot, int delay, LivingEntity caster, float damage, LivingEntity target, boolean flip) {
        this(ModEntities.STORM_SERPENT, level);
        this.delay = delay;
        this.caster = caster;
        this.damage = damage;
        this.target = target;
        this.flip = flip;
        m_146922_(yRot);
        m_6034_(x, y, z);
    }

    public LivingEntity getCaster() {
        return caster;
    }

    public float getDamage() {
        return damage;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().m_5776_() || f_19797_ <= delay) {
            return;
        }
        for (LivingEntity hit : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(1.0D))) {
            damage(hit);
        }
        if (f_19797_ > delay + STRIKE_TICKS) {
            m_146870_();
        }
    }

    protected void damage(LivingEntity hit) {
        if (!hit.m_6084_() || hit == caster || (caster != null && caster.m_7307_(hit))) {
            return;
        }
        hit.m_6469_(ModDamageTypes.source(this, caster), damage);
    }
}
