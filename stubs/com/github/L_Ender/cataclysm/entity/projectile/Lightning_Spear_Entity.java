// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.entity.projectile.Lightning_Spear_Entity (host stub, see README).
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.init.ModDamageTypes;
import com.github.L_Ender.cataclysm.init.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

/**
 * A spear that speeds up along its direction by the acceleration each tick (with 5% drag). The
 * entity it hits (not its owner) takes damage plus hpDamage times its max health; on any hit
 * everything within areaRadius takes areaDamage. It goes away on hitting, or after 100 ticks.
 */
public class Lightning_Spear_Entity extends Projectile {
    private static final int MAX_AGE = 100;
    private Vec3 acceleration = new Vec3(0.0D, 0.0D, 0.0D);
    private float damage;
    private float hpDamage;
    private float areaDamage;
    private float areaRadius;

    public Lightning_Spear_Entity(EntityType<? extends Lightning_Spear_Entity> type, Level level) {
        super(type, level);
    }

    public Lightning_Spear_Entity(LivingEntity shooter, Vec3 direction, Level level, float damage, double acceleration) {
        this(ModEntities.LIGHTNING_SPEAR, level);
        m_5602_(shooter);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
        this.acceleration = direction.m_82541_().m_82490_(acceleration);
        this.damage = damage;
    }

    public float getDamage() {
        return damage;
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
        m_20256_(m_20184_().m_82549_(acceleration).m_82490_(0.95D));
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
        if (m_9236_().m_5776_()) {
            return;
        }
        if (areaRadius > 0.0F) {
            for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(areaRadius))) {
                if (target != m_19749_()) {
                    target.m_6469_(ModDamageTypes.source(this, m_19749_()), areaDamage);
                }
            }
        }
        m_146870_();
    }
}
