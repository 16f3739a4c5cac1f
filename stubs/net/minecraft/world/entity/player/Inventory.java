// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.player.Inventory (host stub, see README).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** 36 item slots (0-8 hotbar); container slots 36-39 are the player's feet..head armor, 40 the offhand. */
public class Inventory implements Container {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};

    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /** getSelected: the stack in the selected hotbar slot. */
    public ItemStack m_36056_() {
        return f_35974_.get(f_35977_);
    }

    /** tick: each held, worn and offhand item's inventoryTick (slot index within its part). */
    public void m_36068_() {
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack stack = m_8020_(i);
            int slot = i < 36 ? i : i < 40 ? i - 36 : 0;
            if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, f_35978_.m_9236_(), f_35978_, slot, i == f_35977_);
        }
    }

    @Override
    public int m_6643_() {
        return 41;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        if (slot < 36) return f_35974_.get(slot);
        return f_35978_.m_6844_(slot == 40 ? EquipmentSlot.OFFHAND : ARMOR[slot - 36]);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 36) f_35974_.set(slot, stack);
        else f_35978_.m_8061_(slot == 40 ? EquipmentSlot.OFFHAND : ARMOR[slot - 36], stack);
    }
}
