// Stand-in for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageSources (host stub, see README).
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;

/** A level's factory of damage sources, looked up in the damage type registry. */
public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess access) {
        this.damageTypes = access.m_175515_(Registries.f_268580_);
    }

    /** source(key). */
    public DamageSource m_269079_(ResourceKey<DamageType> key) {
        return new DamageSource(damageTypes.m_246971_(key));
    }

    public DamageSource m_287172_() {
        return m_269079_(DamageTypes.f_286979_);
    }

    /** playerAttack. */
    public DamageSource m_269075_(net.minecraft.world.entity.player.Player player) {
        return new DamageSource(damageTypes.m_246971_(DamageTypes.f_268464_), player);
    }

    /** mobAttack. */
    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource(damageTypes.m_246971_(DamageTypes.f_268566_), mob);
    }
}
