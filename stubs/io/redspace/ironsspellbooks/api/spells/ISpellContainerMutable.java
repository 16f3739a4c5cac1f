// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.spells.ISpellContainerMutable (mod stub, see README).
package io.redspace.ironsspellbooks.api.spells;

public interface ISpellContainerMutable extends ISpellContainer {
    boolean addSpell(AbstractSpell spell, int level, boolean locked);

    ISpellContainer toImmutable();
}
