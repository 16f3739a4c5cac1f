// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.item.UniqueSpellBook (mod stub, see README).
package io.redspace.ironsspellbooks.item;

import io.redspace.ironsspellbooks.api.registry.SpellDataRegistryHolder;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.ISpellContainerMutable;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A spellbook that comes with fixed, locked spells. */
public class UniqueSpellBook extends SpellBook {
    private final SpellDataRegistryHolder[] spellDataRegistryHolders;

    public UniqueSpellBook(SpellDataRegistryHolder[] spellDataRegistryHolders, int maxSpells) {
        super(maxSpells, new Item.Properties().m_41487_(1));
        this.spellDataRegistryHolders = spellDataRegistryHolders;
    }

    @Override
    public void initializeSpellContainer(ItemStack itemStack) {
        if (itemStack != null && !ISpellContainer.isSpellContainer(itemStack)) {
            ISpellContainerMutable container = ISpellContainer.create(getMaxSpellSlots(), true, true).mutableCopy();
            for (SpellDataRegistryHolder holder : spellDataRegistryHolders) {
                SpellData data = holder.getSpellData();
                container.addSpell(data.getSpell(), data.getLevel(), true);
            }
            ISpellContainer.set(itemStack, container.toImmutable());
        }
    }
}
