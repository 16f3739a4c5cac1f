// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.spells.SpellRarity (mod stub, see README).
package io.redspace.ironsspellbooks.api.spells;

public enum SpellRarity {
    RARE, EPIC, LEGENDARY
}
