/*
 * Replaces the library sunbeam's hit with one that always lands. On the server it builds a damage
 * source of the true-damage type, credited to the beam's living owner, and clears the target's
 * invulnerability timer for a single hurt call. It then puts the timer back.
 */
package net.rensatra.armor_of_remnants.entity;

import io.redspace.ironsspellbooks.entity.spells.sunbeam.SunbeamEntity;
import io.redspace.ironsspellbooks.registries.EntityRegistry;

import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class ExtendedSunbeamEntity extends SunbeamEntity {

    public ExtendedSunbeamEntity(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    public ExtendedSunbeamEntity(Level level) {
        // Reuses the library's sunbeam entity type, so this subclass spawns under that same
        // registry entry.
        this(EntityRegistry.SUNBEAM.get(), level);
    }

    @Override
    public void applyEffect(LivingEntity target) {
        // Damage is dealt only on the server; on the client the hit does nothing.
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        Entity ownerEntity = this.m_19749_();
        // An owner that is absent or not living leaves the damage source with no attacker.
        LivingEntity owner = (ownerEntity instanceof LivingEntity livingOwner) ? livingOwner : null;

        DamageSource trueDamage = new DamageSource(
                serverLevel.m_9598_().m_175515_(Registries.f_268580_).m_246971_(CatalyticDamageTypes.TRUE_DAMAGE),
                owner
        );

        // Ignore invulnerability frames for this hit, then restore them
        int previousInvulnerableTime = target.f_19802_;
        target.f_19802_ = 0;
        target.m_6469_(trueDamage, this.getDamage());
        target.f_19802_ = previousInvulnerableTime;
    }
}
