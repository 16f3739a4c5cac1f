/*
 * Lightning spear whose entity hit, on the server, deals getDamage as TRUE_DAMAGE from a living
 * owner to any living target other than the owner. The target's f_19802_ is zeroed for the hit and
 * then restored, and its motion is multiplied by zero. The constructor fixes the last superclass
 * argument at 0.1.
 */
package net.rensatra.armor_of_remnants.entity;

import com.github.L_Ender.cataclysm.entity.projectile.Lightning_Spear_Entity;

import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ExtendedLightningSpear extends Lightning_Spear_Entity {
    public ExtendedLightningSpear(LivingEntity shooter, Vec3 direction, Level level, float damage) {
        super(shooter, direction, level, damage, 0.1D);
    }

    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        if (!(target instanceof LivingEntity livingTarget))
            return;
        if (target == m_19749_())
            return;
        if (this.m_9236_().m_5776_())
            return;
        // Without a living owner there is no damage source, so the hit does nothing.
        if (!(m_19749_() instanceof LivingEntity owner))
            return;
        DamageSource ds = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(CatalyticDamageTypes.TRUE_DAMAGE), owner);
        int prev = livingTarget.f_19802_;
        livingTarget.f_19802_ = 0;
        livingTarget.m_6469_(ds, getDamage());
        livingTarget.m_20256_(livingTarget.m_20184_().m_82542_(0.0D, 0.0D, 0.0D));
        livingTarget.f_19802_ = prev;
    }
}
