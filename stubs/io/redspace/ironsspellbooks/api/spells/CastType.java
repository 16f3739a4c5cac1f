// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.spells.CastType (mod stub, see README).
package io.redspace.ironsspellbooks.api.spells;

public enum CastType {
    INSTANT, LONG
}
