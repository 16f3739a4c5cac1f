// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.Slot: one container slot at a screen position (host stub, see README).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    private final Container container;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    /** mayPlace */
    public boolean m_5857_(ItemStack stack) { return true; }

    /** getItem */
    public ItemStack m_7993_() { return container.m_8020_(slot); }

    /** hasItem */
    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    /** set */
    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }

    /** setChanged */
    public void m_6654_() { container.m_6596_(); }

    /** getMaxStackSize for a stack */
    public int m_5866_(ItemStack stack) { return Math.min(64, stack.m_41741_()); }
}
