// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.spells.ICastDataSerializable (mod stub, see README).
package io.redspace.ironsspellbooks.api.spells;

/** Extra data a cast carries (targets, summons). */
public interface ICastDataSerializable {
}
