// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.AbstractContainerMenu: slots, data slots and stack moving for quick-move (host stub, see README).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    @Nullable
    private final MenuType<?> menuType;
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final List<Integer> remoteData = new ArrayList<>();
    private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    /** addSlot: the slot's index is its position in the menu */
    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    /** addDataSlots */
    protected void m_38884_(ContainerData data) {
        dataSlots.add(data);
    }

    /** setSynchronizer: every data slot value goes to it now, later only the changed ones */
    public void m_150416_(ContainerSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
        remoteData.clear();
        m_38946_();
    }

    /** broadcastChanges: data slots (numbered over all added data) whose value changed go to the synchronizer */
    public void m_38946_() {
        if (synchronizer == null) return;
        int id = 0;
        for (ContainerData data : dataSlots) {
            for (int i = 0; i < data.m_6499_(); i++, id++) {
                int value = data.m_6413_(i);
                if (id == remoteData.size()) remoteData.add(null);
                if (!Integer.valueOf(value).equals(remoteData.get(id))) {
                    remoteData.set(id, value);
                    synchronizer.sendDataChange(this, id, value);
                }
            }
        }
    }

    /** setData: the data slot with that number */
    public void m_7511_(int id, int value) {
        for (ContainerData data : dataSlots) {
            if (id < data.m_6499_()) {
                data.m_8050_(id, value);
                return;
            }
            id -= data.m_6499_();
        }
    }

    /** quickMoveStack (shift-click); nothing moves by default */
    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    /** stillValid */
    public boolean m_6875_(Player player) { return true; }

    /**
     * moveItemStackTo: merges into matching stacks of slots [start, end) first, then into the first
     * empty slot that accepts it; shrinks the given stack by what moved. True when anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41741_() > 1) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack target = slot.m_7993_();
                if (target.m_41619_() || !ItemStack.m_150942_(stack, target)) continue;
                int max = Math.min(slot.m_5866_(stack), stack.m_41741_());
                int total = target.m_41613_() + stack.m_41613_();
                if (total <= max) {
                    stack.m_41764_(0);
                    target.m_41764_(total);
                } else if (target.m_41613_() < max) {
                    stack.m_41774_(max - target.m_41613_());
                    target.m_41764_(max);
                } else {
                    continue;
                }
                slot.m_6654_();
                moved = true;
            }
        }
        if (!stack.m_41619_()) {
            for (int n = 0; n < end - start; n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                if (!slot.m_7993_().m_41619_() || !slot.m_5857_(stack)) continue;
                slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                moved = true;
                break;
            }
        }
        return moved;
    }
}
