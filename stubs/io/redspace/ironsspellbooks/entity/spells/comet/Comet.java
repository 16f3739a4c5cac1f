// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.spells.comet.Comet (mod stub, see README).
package io.redspace.ironsspellbooks.entity.spells.comet;

import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;
import io.redspace.ironsspellbooks.registries.EntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/** A falling star; ends on impact. */
public class Comet extends AbstractMagicProjectile {
    public Comet(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    public Comet(Level level, LivingEntity shooter) {
        this(EntityRegistry.COMET.get(), level);
        m_5602_(shooter);
    }

    /**
     * Impact deals no damage in this stub, only particles, sound and removal, while the mod's
     * comet hurts entities where it lands.
     */
    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        discardHelper(hitResult);
    }
}
