// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.spells.blood_needle.BloodNeedle (mod stub, see README).
package io.redspace.ironsspellbooks.entity.spells.blood_needle;

import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.damage.ISSDamageTypes;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;
import io.redspace.ironsspellbooks.registries.EntityRegistry;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** A small blood projectile dealing blood magic damage on hit. */
public class BloodNeedle extends AbstractMagicProjectile {
    public BloodNeedle(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    public BloodNeedle(Level level, LivingEntity shooter) {
        this(EntityRegistry.BLOOD_NEEDLE.get(), level);
        m_5602_(shooter);
    }

    /**
     * Ignores the scale in this stub, while the mod's needle stores it and sizes itself by it.
     */
    public void setScale(float scale) {
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        // A plain DamageSource rather than a SpellDamageSource, so applyDamage skips
        // SpellDamageEvent, school resistance and the friendly-fire check and hurts directly.
        DamageSource source = new DamageSource(DamageSources.typeHolder(m_9236_(), ISSDamageTypes.BLOOD_MAGIC), this, m_19749_());
        DamageSources.applyDamage(hitResult.m_82443_(), damage, source);
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        discardHelper(hitResult);
    }
}
