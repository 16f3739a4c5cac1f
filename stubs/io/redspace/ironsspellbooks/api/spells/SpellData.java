// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.spells.SpellData (mod stub, see README).
package io.redspace.ironsspellbooks.api.spells;

/** A spell at a level, as held in a spell container. */
public class SpellData {
    private final AbstractSpell spell;
    private final int level;
    private final boolean locked;

    public SpellData(AbstractSpell spell, int level, boolean locked) {
        this.spell = spell;
        this.level = level;
        this.locked = locked;
    }

    public SpellData(AbstractSpell spell, int level) {
        this(spell, level, false);
    }

    public AbstractSpell getSpell() {
        return spell;
    }

    public int getLevel() {
        return level;
    }

    public boolean isLocked() {
        return locked;
    }
}
