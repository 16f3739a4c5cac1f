// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.damage.DamageSources (mod stub, see README).
package io.redspace.ironsspellbooks.damage;

import io.redspace.ironsspellbooks.api.events.SpellDamageEvent;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

/** Spell damage: posts SpellDamageEvent, scales by the target's school resistance, then hurts. */
public class DamageSources {
    public static boolean applyDamage(Entity target, float amount, DamageSource source) {
        if (target instanceof LivingEntity living && source instanceof SpellDamageSource spellSource) {
            SpellDamageEvent event = new SpellDamageEvent(living, amount, spellSource);
            if (MinecraftForge.EVENT_BUS.post(event)) {
                return false;
            }
            amount = event.getAmount();
            SchoolType school = spellSource.spell() == null ? null : spellSource.spell().getSchoolType();
            if (school != null) {
                amount *= (float) (2 - school.getResistanceFor(living));
            }
            if (source.m_7639_() instanceof LivingEntity attacker && isFriendlyFireBetween(attacker, living)) {
                return false;
            }
        }
        return target.m_6469_(source, amount);
    }

    /** The host has no knockback, so there is none to skip. */
    public static void ignoreNextKnockback(LivingEntity entity) {
    }

    /** Same team, or one summoned by the other. */
    public static boolean isFriendlyFireBetween(Entity attacker, Entity target) {
        if (attacker == null || target == null) {
            return false;
        }
        if (attacker.m_7307_(target)) {
            return true;
        }
        return SummonManager.getOwner(target) == attacker || SummonManager.getOwner(attacker) == target;
    }

    /** The level's holder for a damage type, registering a plain one if the data has none. */
    public static Holder<DamageType> typeHolder(Level level, ResourceKey<DamageType> key) {
        Registry<DamageType> registry = level.m_9598_().m_175515_(Registries.f_268580_);
        if (registry.m_203636_(key).isEmpty()) {
            registry.register(key.location(), new DamageType(key.location().m_135815_(), 0.1f));
        }
        return registry.m_246971_(key);
    }
}
