/*
 * Pairs an item with optional NBT for one spell equipment slot. EMPTY marks an unused slot, and
 * toItemStack builds a new stack from the template.
 */
package net.rensatra.armor_of_remnants.api.spell_equipment_system;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public record SpellEquipmentStack(Item item, @Nullable CompoundTag nbt) {

    public static final SpellEquipmentStack EMPTY = new SpellEquipmentStack(Items.f_41852_, null);

    public boolean isEmpty() {
        // Compares identity with Items.f_41852_, so EMPTY and any stack loaded with that same item
        // both count as empty.
        return item == Items.f_41852_;
    }

    /** Builds an ItemStack from this template; the stack gets its own copy of the NBT. */
    public ItemStack toItemStack() {
        if (isEmpty()) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(item);
        if (nbt != null && !nbt.m_128456_()) {
            stack.m_41751_(nbt.m_6426_());
        }
        return stack;
    }
}
