// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.mobs.AntiMagicSusceptible (mod stub, see README).
package io.redspace.ironsspellbooks.entity.mobs;

import io.redspace.ironsspellbooks.api.magic.MagicData;

/** Things counterspell affects (nothing casts it here). */
public interface AntiMagicSusceptible {
    default void onAntiMagic(MagicData magicData) {
    }
}
