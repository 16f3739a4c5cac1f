// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.spells.LightningStrike (mod stub, see README).
package io.redspace.ironsspellbooks.entity.spells;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.registries.EntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/** A bolt from above: hits what stands within 2 blocks once, 10 ticks after appearing. */
public class LightningStrike extends AoeEntity {
    public LightningStrike(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
        this.radius = 2.0f;
        this.duration = 15;
    }

    public LightningStrike(Level level) {
        this(EntityRegistry.LIGHTNING_STRIKE.get(), level);
    }

    @Override
    public void applyEffect(LivingEntity target) {
        DamageSources.applyDamage(target, getDamage(), SpellRegistry.LIGHTNING_BOLT_SPELL.get().getDamageSource(this, m_19749_()));
    }
}
