// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.capabilities.magic.RecastResult (mod stub, see README).
package io.redspace.ironsspellbooks.capabilities.magic;

public enum RecastResult {
    TIMEOUT, USED_ALL_RECASTS
}
