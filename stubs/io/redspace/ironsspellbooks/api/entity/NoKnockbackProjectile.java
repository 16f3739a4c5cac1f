// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.entity.NoKnockbackProjectile (mod stub, see README).
package io.redspace.ironsspellbooks.api.entity;

/** Marks projectiles whose hits cause no knockback. */
public interface NoKnockbackProjectile {
}
