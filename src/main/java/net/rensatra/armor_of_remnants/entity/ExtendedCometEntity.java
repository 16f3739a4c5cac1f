/*
 * Replaces the comet's impact. On the server only, it plays impact particles and sound, then deals
 * this.damage as TRUE_DAMAGE attributed to the owner to each living entity whose box lies within
 * the explosion radius of the impact point, and calls discardHelper last. The owner, entities with
 * m_20147_ set and entities for which m_5603_ is false are skipped.
 */
package net.rensatra.armor_of_remnants.entity;

import io.redspace.ironsspellbooks.entity.spells.comet.Comet;

import java.util.List;

import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

public class ExtendedCometEntity extends Comet {
    public ExtendedCometEntity(Level level, LivingEntity living) {
        super(level, living);
    }

    protected void m_6532_(HitResult hitResult) {
        if (this.m_9236_().f_46443_)
            return;
        this.impactParticles(this.f_19790_, this.f_19791_, this.f_19792_);
        this.getImpactSound().ifPresent(sound -> doImpactSound(sound));
        float explosionRadius = getExplosionRadius();
        float explosionRadiusSqr = explosionRadius * explosionRadius;
        LivingEntity owner = (LivingEntity) m_19749_();
        List<Entity> entities = this.m_9236_().m_45933_(this, this.m_20191_().m_82400_(explosionRadius));
        for (Entity target : entities) {
            AABB aabb = target.m_20191_();
            // dx, dy and dz are the gaps from the impact point to the target's box on each axis,
            // and each is zero on an axis where the point lies between the box bounds. For a box
            // from 2 to 3 on x, a point at 0 gives dx 2 and a point at 2.5 gives 0.
            double dx = Math.max(aabb.f_82288_ - this.f_19790_, Math.max(0.0D, this.f_19790_ - aabb.f_82291_));
            double dy = Math.max(aabb.f_82289_ - this.f_19791_, Math.max(0.0D, this.f_19791_ - aabb.f_82292_));
            double dz = Math.max(aabb.f_82290_ - this.f_19792_, Math.max(0.0D, this.f_19792_ - aabb.f_82293_));
            double distSqr = dx * dx + dy * dy + dz * dz;
            // Squared values are compared, so no square root is needed. With radius 3 (squared 9),
            // gaps of dx 2 and dy 2 give 8, which is a hit.
            if (distSqr < explosionRadiusSqr) {
                if (m_5603_(target) &&
                        target instanceof LivingEntity livingTarget &&
                        livingTarget.m_6084_() && !livingTarget.m_20147_() && livingTarget != owner &&
                        this.m_9236_() instanceof ServerLevel serverLevel) {
                    DamageSource ds = new DamageSource(serverLevel.m_9598_().m_175515_(Registries.f_268580_).m_246971_(CatalyticDamageTypes.TRUE_DAMAGE), owner);
                    // f_19802_ is zeroed only for the m_6469_ call and restored after it, so each
                    // target keeps its earlier value.
                    int prev = livingTarget.f_19802_;
                    livingTarget.f_19802_ = 0;
                    livingTarget.m_6469_(ds, this.damage);
                    livingTarget.f_19802_ = prev;
                }
            }
        }
        discardHelper(hitResult);
    }
}
