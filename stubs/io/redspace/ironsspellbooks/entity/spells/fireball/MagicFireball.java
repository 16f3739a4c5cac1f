// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.spells.fireball.MagicFireball (mod stub, see README).
package io.redspace.ironsspellbooks.entity.spells.fireball;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;
import io.redspace.ironsspellbooks.registries.EntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** A fireball; hurts what it hits for its damage as fire spell damage, and ends on impact. */
public class MagicFireball extends AbstractMagicProjectile {
    public MagicFireball(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    public MagicFireball(Level level, LivingEntity shooter) {
        this(EntityRegistry.MAGIC_FIREBALL.get(), level);
        m_5602_(shooter);
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        DamageSources.applyDamage(hitResult.m_82443_(), damage, SpellRegistry.FIREBALL_SPELL.get().getDamageSource(this, m_19749_()));
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        discardHelper(hitResult);
    }
}
