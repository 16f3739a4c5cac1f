// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.spells.CastSource (mod stub, see README).
package io.redspace.ironsspellbooks.api.spells;

public enum CastSource {
    SPELLBOOK, SCROLL, SWORD, MOB
}
