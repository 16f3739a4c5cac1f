/*
 * Deals spell damage belonging to two schools at once. applyHybridDamage posts an Iron's Spells
 * SpellDamageEvent for living targets, scales the possibly changed amount by getHybridResist,
 * applies the knockback and friendly-fire rules from DamageSources, deals the damage, and on a hit
 * may add an Epic Fight knockdown. createCustomDamageSource builds a DamageSource from a registry
 * key, with a fallback type.
 */
package net.rensatra.armor_of_remnants.api.combat_helpers;

import io.redspace.ironsspellbooks.api.entity.NoKnockbackProjectile;
import io.redspace.ironsspellbooks.api.events.SpellDamageEvent;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import java.util.Optional;

import net.rensatra.armor_of_remnants.compat.EpicFightCompat;
import net.rensatra.armor_of_remnants.events.CombatEvents;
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
import net.minecraftforge.fml.ModList;

public class AORDamageSources {

    public static boolean applyHybridDamage(Entity target, float baseAmount,
            SpellDamageSource eventSource, DamageSource actualSource,
            SchoolType schoolA, SchoolType schoolB) {
        if (target instanceof LivingEntity livingTarget) {
            SpellDamageEvent e = new SpellDamageEvent(livingTarget, baseAmount, eventSource);
            // post returns true when a listener cancels, and then no damage is dealt; listeners
            // may also change the amount, which is read back before scaling.
            if (MinecraftForge.EVENT_BUS.post(e)) return false;
            baseAmount = e.getAmount();

            // E.g. 10 damage with a factor of 0.8 deals 8.
            float adjustedDamage = baseAmount * getHybridResist(livingTarget, schoolA, schoolB);

            if (actualSource.m_7640_() instanceof NoKnockbackProjectile) {
                DamageSources.ignoreNextKnockback(livingTarget);
            }
            if (actualSource.m_7639_() instanceof LivingEntity livingAttacker) {
                // An allied attacker and target end the call with false before m_21335_ or any
                // damage.
                if (DamageSources.isFriendlyFireBetween(livingAttacker, livingTarget)) return false;
                livingAttacker.m_21335_(target);
            }

            boolean hit = livingTarget.m_6469_(actualSource, adjustedDamage);
            // The mod check comes before EpicFightCompat is touched, and the spell id must be in
            // CombatEvents.KNOCKDOWN_SPELLS.
            if (hit && livingTarget.m_6084_() && !livingTarget.m_9236_().m_5776_()
                    && ModList.get().isLoaded("epicfight")
                    && CombatEvents.KNOCKDOWN_SPELLS.contains(eventSource.spell().getSpellId())) {
                EpicFightCompat.applyKnockdown(livingTarget);
            }
            return hit;
        }
        // Non-living targets skip the event, resist and friendly-fire steps and take baseAmount
        // unchanged.
        return target.m_6469_(actualSource, baseAmount);
    }

    public static DamageSource createCustomDamageSource(Level level, Entity directEntity, Entity causingEntity,
                                                        ResourceKey<DamageType> damageType) {
        Registry<DamageType> registry = level.m_9598_()
                .m_175515_(Registries.f_268580_);
        Optional<Holder.Reference<DamageType>> option = registry.m_203636_(damageType);
        Holder<DamageType> holder;
        if (option.isPresent()) {
            holder = option.get();
        } else {
            // A key missing from the registry falls back to the holder from
            // m_269111_().m_287172_(), so a source is always returned.
            holder = level.m_269111_().m_287172_().m_269150_();
        }
        return new DamageSource(holder, directEntity, causingEntity);
    }

    public static float getHybridResist(LivingEntity entity, SchoolType a, SchoolType b) {
        double base = entity.m_21133_(
                AttributeRegistry.SPELL_RESIST.get());
        double resistA = a.getResistanceFor(entity);
        double resistB = b.getResistanceFor(entity);
        // The geometric mean of the two school resistances, e.g. 1.0 and 1.44 give 1.2, is
        // multiplied by SPELL_RESIST, soft-capped, and subtracted from 2: a soft-capped 1 gives a
        // factor of 1, and 0.8 gives 1.2.
        double combined = Math.sqrt(resistA * resistB);
        return 2.0f - (float) Utils.softCapFormula(combined * base);
    }
}
