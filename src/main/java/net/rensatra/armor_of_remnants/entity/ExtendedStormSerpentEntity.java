/*
 * Storm serpent whose damage hook deals getDamage as TRUE_DAMAGE, with this serpent and its caster
 * in the source, to each qualifying target at most once. When the hit lands and a caster exists,
 * it adds EFFECTWETNESS for 150 ticks at amplifier 4.
 */
package net.rensatra.armor_of_remnants.entity;

import com.github.L_Ender.cataclysm.entity.projectile.Storm_Serpent_Entity;
import com.github.L_Ender.cataclysm.init.ModEffect;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ExtendedStormSerpentEntity extends Storm_Serpent_Entity {
    /**
     * Holds UUIDs; the add call doubles as the duplicate check.
     */
    private final Set<UUID> alreadyHit = new HashSet<>();

    public ExtendedStormSerpentEntity(Level level, double x, double y, double z, float yRot, int delay, LivingEntity caster, float damage, LivingEntity targetToRemember, boolean flip) {
        super(level, x, y, z, yRot, delay, caster, damage, targetToRemember, flip);
    }

    protected void damage(LivingEntity hit) {
        LivingEntity caster = getCaster();
        if (!hit.m_6084_())
            return;
        if (hit.m_20147_())
            return;
        if (hit == caster)
            return;
        // Alliance is checked in both directions through m_7307_, and only when a caster exists.
        if (caster != null && (caster.m_7307_(hit) || hit.m_7307_(caster)))
            return;
        // Entities turned away by the earlier checks are never recorded, so they can still be hit
        // on a later call.
        if (!this.alreadyHit.add(hit.m_20148_()))
            return;
        DamageSource ds = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(CatalyticDamageTypes.TRUE_DAMAGE), this, caster);
        if (hit.m_6469_(ds, getDamage()) && caster != null)
            hit.m_7292_(new MobEffectInstance((MobEffect) ModEffect.EFFECTWETNESS.get(), 150, 4, false, true, true));
    }
}
