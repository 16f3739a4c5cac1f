/*
 * Builds the alloy furnace's container menu and moves stacks between the furnace and the player on
 * shift-click. On the server it is built from the block entity and its live data. On the client,
 * the second constructor reads a block position from the buffer, finds the block entity there, and
 * uses its own four-value data holder. Furnace slots come first in handler order, then 27
 * inventory slots and 9 hotbar slots, and m_7648_ depends on that order to tell furnace slots from
 * player slots.
 */
package net.rensatra.armor_of_remnants.blocks.alloy_furnance;

import net.rensatra.armor_of_remnants.registries.AORMenuTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class AlloyFurnaceMenu extends AbstractContainerMenu {

    public final AlloyFurnaceBlockEntity blockEntity;
    private final ContainerData data;
    private final Level level;

    public AlloyFurnaceMenu(int containerId, Inventory playerInventory, AlloyFurnaceBlockEntity blockEntity, ContainerData data) {
        super((MenuType<?>) AORMenuTypes.ALLOY_FURNACE_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        this.level = playerInventory.f_35978_.m_9236_();
        this.data = data;

        // This order matters because m_7648_ treats menu indices below getInventorySize as furnace
        // slots and every later index as a player slot.
        addFurnaceSlots(blockEntity);
        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
        m_38884_(data);
    }

    public AlloyFurnaceMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        // Client path: the four counters come from a new SimpleContainerData(4) rather than from
        // the block entity's data object.
        this(containerId, playerInventory, getBlockEntity(playerInventory, extraData), new SimpleContainerData(4));
    }

    private static AlloyFurnaceBlockEntity getBlockEntity(Inventory playerInventory, FriendlyByteBuf extraData) {
        BlockEntity be = playerInventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_());
        if (be instanceof AlloyFurnaceBlockEntity alloyFurnaceBlockEntity) {
            return alloyFurnaceBlockEntity;
        }
        // Thrown when the position read from the buffer holds no AlloyFurnaceBlockEntity.
        throw new IllegalStateException("No AlloyFurnaceBlockEntity found at synced position");
    }

    private void addFurnaceSlots(AlloyFurnaceBlockEntity blockEntity) {
        IItemHandler handler = blockEntity.itemHandler;

        this.m_38897_(new SlotItemHandler(handler, AlloyFurnaceBlockEntity.FUEL_SLOT, 56, 53));

        int ingredientCount = blockEntity.getIngredientSlotCount();
        // Only two ingredient positions exist, at x 47 and 65 with y 16, so ingredient slots past
        // the second get no menu slot.
        final int[] ingredientX = new int[] {47, 65};
        for (int i = 0; i < ingredientCount && i < ingredientX.length; i++) {
            int slotIndex = AlloyFurnaceBlockEntity.FIRST_INGREDIENT_SLOT + i;
            this.m_38897_(new SlotItemHandler(handler, slotIndex, ingredientX[i], 16));
        }

        // m_5857_ returns false for every stack in the output slot.
        this.m_38897_(new SlotItemHandler(handler, blockEntity.getOutputSlot(), 116, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });
    }

    private void addPlayerInventory(Inventory playerInventory) {
        // Inventory indices 9 to 35 sit in three rows of nine, 18 apart. For example, row 2,
        // column 8 is index 35 at x 152, y 120.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        // Hotbar indices 0 to 8 sit on a single row at y 142.
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /**
     * Same index order as the block entity's data: 0 lit time, 1 lit duration, 2 cook time, 3 cook
     * time total.
     */
    public boolean isLit() { return data.m_6413_(0) > 0; }
    public int getLitTime() { return data.m_6413_(0); }
    public int getLitDuration() { return data.m_6413_(1); }
    public int getCookTime() { return data.m_6413_(2); }
    public int getCookTimeTotal() { return data.m_6413_(3); }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack resultStack = ItemStack.f_41583_;
        Slot sourceSlot = this.f_38839_.get(index);
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;

        ItemStack sourceStack = sourceSlot.m_7993_();
        resultStack = sourceStack.m_41777_();

        int furnaceSlotCount = blockEntity.getInventorySize();

        if (index < furnaceSlotCount) {
            if (!this.m_38903_(sourceStack, furnaceSlotCount, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else {
            int fuelBurnTime = ForgeHooks.getBurnTime(sourceStack, RecipeType.f_44108_);
            int outputSlotIndex = blockEntity.getOutputSlot();
            if (fuelBurnTime > 0) {
                if (!this.m_38903_(sourceStack, AlloyFurnaceBlockEntity.FUEL_SLOT, AlloyFurnaceBlockEntity.FUEL_SLOT + 1, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(sourceStack, AlloyFurnaceBlockEntity.FIRST_INGREDIENT_SLOT, outputSlotIndex, false)) {
                return ItemStack.f_41583_;
            }
        }

        // An emptied source slot is set to the empty stack; otherwise m_6654_ is called on it.
        if (sourceStack.m_41619_()) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }

        return resultStack;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid while m_123331_ between the block position and the player's
        // position is at most 64.0.
        return blockEntity.m_58899_().m_123331_(player.m_20183_()) <= 64.0;
    }
}
