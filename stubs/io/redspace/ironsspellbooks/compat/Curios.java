// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.compat.Curios (mod stub, see README).
package io.redspace.ironsspellbooks.compat;

/** Curios slot identifiers. */
public class Curios {
    public static final String RING_SLOT = "ring";
    public static final String NECKLACE_SLOT = "necklace";
}
