// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.entity.projectile.Spark_Entity (host stub, see README).
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.init.ModDamageTypes;
import com.github.L_Ender.cataclysm.init.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

/**
 * A spark flying by its velocity: the entity it hits (not its owner) takes damage plus hpDamage
 * times its max health; on any hit spawnArea then hurts everything within areaRadius for
 * areaDamage and the spark goes away. It burns out after 100 ticks.
 */
public class Spark_Entity extends Projectile {
    private static final int MAX_AGE = 100;
    private float damage;
    private float hpDamage;
    private float areaDamage;
    private float areaRadius;

    public Spark_Entity(EntityType<? extends Spark_Entity> type, Level level) {
        super(type, level);
    }

    public Spark_Entity(Level level, LivingEntity owner) {
        this(ModEntities.SPARK, level);
        m_5602_(owner);
        m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1D, owner.m_20189_());
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setHpDamage(float hpDamage) {
        this.hpDamage = hpDamage;
    }

    public void setAreaDamage(float areaDamage) {
        this.areaDamage = areaDamage;
    }

    public void setAreaRadius(float areaRadius) {
        this.areaRadius = areaRadius;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this))) {
            m_6532_(hit);
        }
        if (!m_213877_()) {
            m_146884_(m_20182_().m_82549_(m_20184_()));
        }
        if (f_19797_ > MAX_AGE) {
            m_146870_();
        }
    }

    /** Never the owner. */
    @Override
    protected boolean m_5603_(Entity target) {
        return super.m_5603_(target) && target != m_19749_();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        if (m_9236_().m_5776_() || target == m_19749_()) {
            return;
        }
        float extra = target instanceof LivingEntity living ? living.m_21233_() * hpDamage : 0.0F;
        target.m_6469_(ModDamageTypes.source(this, m_19749_()), damage + extra);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!m_9236_().m_5776_()) {
            spawnArea(m_20185_(), m_20189_(), m_20186_() - 1.0D, m_20186_() + 1.0D);
            m_146870_();
        }
    }

    protected void spawnArea(double x, double z, double minY, double maxY) {
        if (areaRadius <= 0.0F) {
            return;
        }
        AABB area = new AABB(x - areaRadius, minY, z - areaRadius, x + areaRadius, maxY, z + areaRadius);
        for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, area)) {
            if (target != m_19749_()) {
                target.m_6469_(ModDamageTypes.source(this, m_19749_()), areaDamage);
            }
        }
    }
}
