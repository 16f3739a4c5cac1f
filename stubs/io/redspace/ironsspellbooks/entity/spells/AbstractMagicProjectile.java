// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile (mod stub, see README).
package io.redspace.ironsspellbooks.entity.spells;

import io.redspace.ironsspellbooks.entity.mobs.AntiMagicSusceptible;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

/** A spell projectile: damage, explosion radius, speed; shoot() sets its velocity, each tick moves it. */
public abstract class AbstractMagicProjectile extends Projectile implements AntiMagicSusceptible {
    protected float damage;
    protected float explosionRadius;

    public AbstractMagicProjectile(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    public void trailParticles() {
    }

    public void impactParticles(double x, double y, double z) {
    }

    public float getSpeed() {
        return 1.0f;
    }

    public Optional<Supplier<SoundEvent>> getImpactSound() {
        return Optional.empty();
    }

    public float getDamage() {
        return damage;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public float getExplosionRadius() {
        return explosionRadius;
    }

    public void setExplosionRadius(float explosionRadius) {
        this.explosionRadius = explosionRadius;
    }

    /** Flies along the direction at getSpeed(). */
    public void shoot(Vec3 rotation) {
        m_20256_(rotation.m_82541_().m_82490_(getSpeed()));
    }

    public void shoot(Vec3 rotation, float inaccuracy) {
        shoot(rotation);
    }

    /** On the server: impact particles and sound, then removal. */
    protected void discardHelper(HitResult hitResult) {
        if (!m_9236_().f_46443_) {
            Vec3 at = hitResult.m_82450_();
            impactParticles(at.f_82479_, at.f_82480_, at.f_82481_);
            getImpactSound().ifPresent(this::doImpactSound);
            m_146870_();
        }
    }

    protected void doImpactSound(Supplier<SoundEvent> sound) {
    }

    /** On the server, hits the first block or entity along this tick's velocity (ProjectileImpactEvent first); then moves by it. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
            if (hit.m_6662_() != HitResult.Type.MISS && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this))) {
                m_6532_(hit);
            }
        } else {
            trailParticles();
        }
        if (!m_213877_()) {
            m_146884_(m_20182_().m_82549_(m_20184_()));
        }
    }

    /** Never its own caster. */
    @Override
    protected boolean m_5603_(Entity target) {
        return super.m_5603_(target) && target != m_19749_();
    }
}
