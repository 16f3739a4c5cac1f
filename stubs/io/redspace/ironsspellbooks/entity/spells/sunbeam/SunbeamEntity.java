// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.spells.sunbeam.SunbeamEntity (mod stub, see README).
package io.redspace.ironsspellbooks.entity.spells.sunbeam;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.AoeEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/** A beam of light: hits what stands in it once, 10 ticks after appearing, then fades. */
public class SunbeamEntity extends AoeEntity {
    public SunbeamEntity(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
        this.radius = 1.5f;
        this.duration = 15;
    }

    @Override
    public void applyEffect(LivingEntity target) {
        DamageSources.applyDamage(target, getDamage(), SpellRegistry.SUNBEAM_SPELL.get().getDamageSource(this, m_19749_()));
    }
}
