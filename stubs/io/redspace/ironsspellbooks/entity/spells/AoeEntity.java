// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.spells.AoeEntity (mod stub, see README).
package io.redspace.ironsspellbooks.entity.spells;

import io.redspace.ironsspellbooks.entity.mobs.AntiMagicSusceptible;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * An area effect: every reapplicationDelay ticks applyEffect hits the living entities within
 * radius (horizontally) of it; it is removed after duration ticks.
 */
public abstract class AoeEntity extends Projectile implements AntiMagicSusceptible {
    protected float damage;
    protected float radius = 1.0f;
    protected int duration = 600;
    protected int reapplicationDelay = 10;

    public AoeEntity(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            if (f_19797_ % reapplicationDelay == 0) {
                checkHits();
            }
            if (f_19797_ > duration) {
                m_146870_();
            }
        } else {
            ambientParticles();
        }
    }

    public void checkHits() {
        Vec3 inflation = getInflation();
        AABB area = m_20191_().m_82377_(radius + inflation.f_82479_, inflation.f_82480_, radius + inflation.f_82481_);
        for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, area)) {
            double dx = target.m_20185_() - m_20185_();
            double dz = target.m_20189_() - m_20189_();
            double reach = radius + inflation.f_82479_ + target.m_20205_() / 2;
            if (dx * dx + dz * dz <= reach * reach && m_5603_(target) && canHitTargetForGroundContext(target)) {
                applyEffect(target);
            }
        }
    }

    protected boolean canHitTargetForGroundContext(LivingEntity target) {
        return true;
    }

    /**
     * Does nothing in this stub, while in the mod subclasses must supply the effect.
     */
    public void applyEffect(LivingEntity target) {
    }

    protected Vec3 getInflation() {
        return Vec3.f_82478_;
    }

    public void ambientParticles() {
    }

    public float getDamage() {
        return damage;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public float getRadius() {
        return radius;
    }
}
