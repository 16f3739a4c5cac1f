// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.spells.ISpellContainer (mod stub, see README).
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** The spells an item holds, kept in the stack's NBT under "ISB_Spells". */
public interface ISpellContainer {
    String TAG = "ISB_Spells";

    ISpellContainerMutable mutableCopy();

    CompoundTag save();

    static ISpellContainer create(int maxSpells, boolean spellWheel, boolean mustEquip) {
        return new SpellContainer(maxSpells, spellWheel, mustEquip);
    }

    static boolean isSpellContainer(ItemStack stack) {
        return stack != null && stack.m_41783_() != null && stack.m_41783_().m_128441_(TAG);
    }

    static void set(ItemStack stack, ISpellContainer container) {
        stack.m_41784_().m_128365_(TAG, container.save());
    }
}
