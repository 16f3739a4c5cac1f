// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.spells.SpellContainer (mod stub, see README).
package io.redspace.ironsspellbooks.api.spells;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;

/** A list of spells with a size limit, saved to a CompoundTag. */
public class SpellContainer implements ISpellContainerMutable {
    private final int maxSpells;
    private final boolean spellWheel;
    private final boolean mustEquip;
    private final List<SpellData> spells = new ArrayList<>();

    public SpellContainer(int maxSpells, boolean spellWheel, boolean mustEquip) {
        this.maxSpells = maxSpells;
        this.spellWheel = spellWheel;
        this.mustEquip = mustEquip;
    }

    @Override
    public boolean addSpell(AbstractSpell spell, int level, boolean locked) {
        if (spell == null || spells.size() >= maxSpells) {
            return false;
        }
        spells.add(new SpellData(spell, level, locked));
        return true;
    }

    @Override
    public ISpellContainer toImmutable() {
        return copy();
    }

    @Override
    public ISpellContainerMutable mutableCopy() {
        return copy();
    }

    private SpellContainer copy() {
        SpellContainer c = new SpellContainer(maxSpells, spellWheel, mustEquip);
        c.spells.addAll(spells);
        return c;
    }

    @Override
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("maxSpells", maxSpells);
        tag.m_128379_("spellWheel", spellWheel);
        tag.m_128379_("mustEquip", mustEquip);
        tag.m_128405_("count", spells.size());
        for (int i = 0; i < spells.size(); i++) {
            SpellData d = spells.get(i);
            // This stub writes spells under flat numbered keys next to a count, unlike Iron's
            // Spells, which saves them as a list of compound tags.
            tag.m_128359_("id" + i, d.getSpell().getSpellId());
            tag.m_128405_("level" + i, d.getLevel());
            tag.m_128379_("locked" + i, d.isLocked());
        }
        return tag;
    }
}
