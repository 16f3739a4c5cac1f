// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.mobs.IMagicSummon (mod stub, see README).
package io.redspace.ironsspellbooks.entity.mobs;

import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** A summoned mob: its summoner comes from SummonManager; it spares its summoner and allies. */
public interface IMagicSummon extends AntiMagicSusceptible {
    default LivingEntity getSummoner() {
        return SummonManager.getOwner((Entity) this) instanceof LivingEntity owner ? owner : null;
    }

    /** The summoner, anything allied to it, or another summon of the same summoner. */
    default boolean isAlliedHelper(Entity entity) {
        LivingEntity owner = getSummoner();
        if (owner == null || entity == null) {
            return false;
        }
        return entity == owner || owner.m_7307_(entity) || SummonManager.getOwner(entity) == owner;
    }

    /** Damage from an ally is ignored. */
    default boolean shouldIgnoreDamage(DamageSource source) {
        return source.m_7639_() != null && isAlliedHelper(source.m_7639_());
    }

    default void onDeathHelper() {
    }

    default void onRemovedHelper(Entity entity) {
        SummonManager.setOwner(entity, null);
    }

    default void onUnSummon() {
        ((Entity) this).m_146870_();
    }
}
