/*
 * Replaces both hit handlers of the abyss fireball. On the server, and only once getFired is true,
 * it detonates an IgnisExplosion of size 2 that keeps blocks, with the owner's m_20331_ flag
 * forced on for the explosion and then put back. An entity hit also needs a living owner and a
 * customDamage of zero or more. It then deals customDamage plus a tenth of the target's m_21233_
 * as TRUE_DAMAGE, and heals the owner 5 when the hit lands.
 */
package net.rensatra.armor_of_remnants.entity;

import com.github.L_Ender.cataclysm.entity.projectile.Ignis_Abyss_Fireball_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Ignis_Fireball_Entity;
import com.github.L_Ender.cataclysm.util.CustomExplosion.IgnisExplosion;

import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class ExtendedIgnisAbyssFireballEntity extends Ignis_Abyss_Fireball_Entity {
    /**
     * -1 means unset: m_5790_ returns without damage or explosion while this stays negative.
     */
    private float customDamage = -1.0F;

    public ExtendedIgnisAbyssFireballEntity(Level level, LivingEntity shooter) {
        super(level, shooter);
    }

    public void setCustomDamage(float damage) {
        this.customDamage = damage;
    }

    protected void m_5790_(EntityHitResult r) {
        if (this.m_9236_().m_5776_())
            return;
        if (this.customDamage < 0.0F)
            return;
        Entity owner = m_19749_();
        if (!(owner instanceof LivingEntity self))
            return;
        if (!getFired())
            return;
        Entity target = r.m_82443_();
        // Other Ignis fireballs and the owner are ignored without exploding.
        if (target instanceof Ignis_Fireball_Entity || target instanceof Ignis_Abyss_Fireball_Entity)
            return;
        if (target == self)
            return;
        float damage = this.customDamage;
        if (target instanceof LivingEntity livingTarget)
            damage += livingTarget.m_21233_() * 0.1F;
        DamageSource ds = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(CatalyticDamageTypes.TRUE_DAMAGE), self);
        boolean hit = target.m_6469_(ds, damage);
        if (hit) {
            m_19970_(self, target);
            self.m_5634_(5.0F);
        }
        // The prior m_20147_ value is restored rather than cleared, so an owner that already had
        // the flag keeps it.
        boolean wasInvulnerable = self.m_20147_();
        self.m_20331_(true);
        IgnisExplosion explosion = new IgnisExplosion(this.m_9236_(), this, null, null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.0F, false, Explosion.BlockInteraction.KEEP);
        explosion.m_46061_();
        explosion.finalizeExplosion(3, 0.75D);
        self.m_20331_(wasInvulnerable);
        m_146870_();
    }

    protected void m_8060_(BlockHitResult r) {
        if (this.m_9236_().m_5776_())
            return;
        if (!getFired())
            return;
        Entity owner = m_19749_();
        // The owner may be gone by the time the fireball lands
        boolean wasInvulnerable = owner != null && owner.m_20147_();
        if (owner != null)
            owner.m_20331_(true);
        // The owner may be null here and is passed through to the explosion as is.
        IgnisExplosion explosion = new IgnisExplosion(this.m_9236_(), owner, null, null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.0F, false, Explosion.BlockInteraction.KEEP);
        explosion.m_46061_();
        explosion.finalizeExplosion(3, 0.75D);
        if (owner != null)
            owner.m_20331_(wasInvulnerable);
        m_146870_();
    }
}
