/*
 * Runs an alloy furnace with one fuel slot, a set number of ingredient slots and one output slot,
 * all held in a single ItemStackHandler. On each tick, tick burns fuel only while
 * getMatchingRecipe finds a recipe whose result still fits the output. It moves cookTime toward
 * that recipe's cooking time and calls craft when the time is reached. The four counters litTime,
 * litDuration, cookTime and cookTimeTotal are shared with AlloyFurnaceMenu through the data
 * object, and they are saved and loaded under fixed tag keys. The matched recipe is cached, and
 * the cache is cleared when a non-output slot changes or a craft finishes.
 */
package net.rensatra.armor_of_remnants.blocks.alloy_furnance;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AlloyFurnaceBlockEntity extends BlockEntity implements MenuProvider {

    protected static final int FUEL_SLOT = 0;
    protected static final int FIRST_INGREDIENT_SLOT = 1;

    protected final int ingredientSlotCount;
    protected final int outputSlot;
    protected final int inventorySize;

    /**
     * Holds every slot, and both the menu's slots and the item capability point at this same
     * handler.
     */
    protected final ItemStackHandler itemHandler;
    /**
     * Stays empty until onLoad, so a capability request before then gets an empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    /**
     * litTime counts down the ticks left in the current burn, and litDuration keeps the full
     * length of that burn; cookTime counts up toward cookTimeTotal.
     */
    protected int litTime;
    protected int litDuration;
    protected int cookTime;
    protected int cookTimeTotal;

    /**
     * Last matched recipe; null means getMatchingRecipe must search the recipe manager again.
     */
    private AlloyFurnaceRecipe cachedRecipe;

    protected final ContainerData data;

    public AlloyFurnaceBlockEntity(BlockEntityType<?> blockEntityType, BlockPos pos, BlockState state, int ingredientSlotCount) {
        super(blockEntityType, pos, state);

        this.ingredientSlotCount = ingredientSlotCount;
        // Slot layout is fuel at 0, ingredients from 1, then the output. With two ingredient slots
        // the output slot is 3 and inventorySize is 4.
        this.outputSlot = FIRST_INGREDIENT_SLOT + ingredientSlotCount;
        this.inventorySize = outputSlot + 1;

        this.itemHandler = new ItemStackHandler(inventorySize) {
            @Override
            protected void onContentsChanged(int slot) {
                // Called on every slot change. A fuel or ingredient change can alter which recipe
                // matches, but an output change cannot, so only an output change keeps the cache.
                AlloyFurnaceBlockEntity.this.m_6596_();
                if (slot != outputSlot) {
                    AlloyFurnaceBlockEntity.this.cachedRecipe = null;
                }
            }

            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                // Insertion through the handler is refused for the output slot, limited to items
                // with a positive burn time for the fuel slot, and open to anything for the
                // ingredient slots.
                if (slot == outputSlot) return false;
                if (slot == FUEL_SLOT) return ForgeHooks.getBurnTime(stack, RecipeType.f_44108_) > 0;
                return true;
            }

            @Override
            public int getSlotLimit(int slot) {
                return 64;
            }
        };

        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                // Indices 0 to 3 map the four counters in the order that AlloyFurnaceMenu's
                // getters repeat. Other indices read 0 and are ignored on write.
                return switch (index) {
                    case 0 -> litTime;
                    case 1 -> litDuration;
                    case 2 -> cookTime;
                    case 3 -> cookTimeTotal;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0 -> litTime = value;
                    case 1 -> litDuration = value;
                    case 2 -> cookTime = value;
                    case 3 -> cookTimeTotal = value;
                }
            }

            @Override
            public int m_6499_() {
                // Four values, matching the SimpleContainerData(4) that the client-side menu
                // creates.
                return 4;
            }
        };
    }

    public boolean isLit() {
        return litTime > 0;
    }

    public int getIngredientSlotCount() {
        return ingredientSlotCount;
    }

    public int getOutputSlot() {
        return outputSlot;
    }

    public int getInventorySize() {
        return inventorySize;
    }

    /**
     * The list always has ingredientSlotCount entries, with empty slots included, so entry i
     * belongs to slot FIRST_INGREDIENT_SLOT + i.
     */
    private List<ItemStack> getIngredientStacks() {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < ingredientSlotCount; i++) {
            stacks.add(itemHandler.getStackInSlot(FIRST_INGREDIENT_SLOT + i));
        }
        return stacks;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, AlloyFurnaceBlockEntity blockEntity) {
        // Continues only when level.f_46443_ is false, so all burning and crafting happens on that
        // side.
        if (level.f_46443_) return;

        // Lit state is recorded before the decrement so that a burn ending this tick can be
        // detected below.
        boolean wasLit = blockEntity.isLit();
        boolean dirty = false;

        // The burn is decremented before new fuel is considered. A burn at 1 reaches 0, and the
        // next fuel is lit on the same tick, so isLit never drops in between.
        if (blockEntity.litTime > 0) {
            blockEntity.litTime--;
        }

        AlloyFurnaceRecipe recipe = blockEntity.getMatchingRecipe(level);
        boolean hasRecipe = recipe != null;

        if (hasRecipe) {
            // New fuel is lit only when a recipe matches, the burn has run out and the result
            // fits in the output slot.
            if (blockEntity.litTime <= 0 && blockEntity.canOutputFit(recipe)) {
                // An empty slot or a non-fuel item gives a burn time of 0, so nothing is lit and
                // cook progress decays in the branch below.
                ItemStack fuelStack = blockEntity.itemHandler.getStackInSlot(FUEL_SLOT);
                int burnTime = ForgeHooks.getBurnTime(fuelStack, RecipeType.f_44108_);
                if (burnTime > 0) {
                    blockEntity.litDuration = burnTime;
                    blockEntity.litTime = burnTime;
                    if (!fuelStack.m_41619_()) {
                        // An emptied stack reports air, so the fuel item is taken first
                        Item fuelItem = fuelStack.m_41720_();
                        fuelStack.m_41774_(1);
                        if (fuelStack.m_41619_()) {
                            Item craftingRemainder = fuelItem.m_41469_();
                            // When the last item is used, the slot gets the crafting remainder
                            // from m_41469_ if there is one, otherwise the empty stack.
                            blockEntity.itemHandler.setStackInSlot(FUEL_SLOT, craftingRemainder != null ? new ItemStack(craftingRemainder) : ItemStack.f_41583_);
                        }
                    }
                    dirty = true;
                }
            }

            // cookTimeTotal is refreshed from the recipe on every cooking tick. With a cooking
            // time of 200, cookTime reaches 200 on the 200th lit tick, is reset to 0, and one
            // craft runs.
            if (blockEntity.isLit() && blockEntity.canOutputFit(recipe)) {
                blockEntity.cookTimeTotal = recipe.getCookingTime();
                blockEntity.cookTime++;
                if (blockEntity.cookTime >= blockEntity.cookTimeTotal) {
                    blockEntity.cookTime = 0;
                    blockEntity.craft(recipe);
                }
                dirty = true;
            } else if (blockEntity.cookTime > 0) {
                // Progress decays while the furnace cannot cook
                blockEntity.cookTime = Mth.m_14045_(blockEntity.cookTime - 2, 0, blockEntity.cookTimeTotal);
                dirty = true;
            }
        } else if (blockEntity.cookTime > 0) {
            // Same decay when no recipe matches. The clamp stops at 0, so 5 becomes 3, then 1,
            // then 0 rather than -1.
            blockEntity.cookTime = Mth.m_14045_(blockEntity.cookTime - 2, 0, blockEntity.cookTimeTotal);
            dirty = true;
        }

        // A change in lit state is written into the block state by setting
        // BlockStateProperties.f_61443_ to isLit().
        if (wasLit != blockEntity.isLit()) {
            dirty = true;
            level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, blockEntity.isLit()), 3);
        }

        if (dirty) {
            // m_155232_ runs at most once per tick, and only when a counter, a slot or the lit
            // state changed.
            m_155232_(level, pos, state);
        }
    }

    /**
     * If every ingredient slot is empty, the cache is cleared and null is returned without a
     * lookup. Otherwise the cached recipe is reused while it still matches. Only after that is the
     * recipe manager searched, and a failed search stores null.
     */
    private AlloyFurnaceRecipe getMatchingRecipe(Level level) {
        List<ItemStack> ingredients = getIngredientStacks();
        boolean anyPresent = false;
        for (ItemStack stack : ingredients) {
            if (!stack.m_41619_()) { anyPresent = true; break; }
        }
        if (!anyPresent) {
            cachedRecipe = null;
            return null;
        }
        if (cachedRecipe != null && cachedRecipe.matches(ingredients)) {
            return cachedRecipe;
        }
        // The probe holds the ingredient stacks in slot order, empty ones included; the recipe's
        // m_5818_ drops empty ones when it is tested with such a container.
        SimpleContainer probeContainer = new SimpleContainer(ingredients.size());
        for (int i = 0; i < ingredients.size(); i++) {
            probeContainer.m_6836_(i, ingredients.get(i));
        }
        Optional<AlloyFurnaceRecipe> found = level.m_7465_().m_44015_(AlloyFurnaceRecipe.TYPE, probeContainer, level);
        cachedRecipe = found.orElse(null);
        return cachedRecipe;
    }

    /**
     * An empty output always fits. A different item never fits. Otherwise the counts are added:
     * with 60 in the output and a result of 8, the total of 68 exceeds a limit of 64, so the
     * answer is false.
     */
    private boolean canOutputFit(AlloyFurnaceRecipe recipe) {
        ItemStack result = recipe.m_8043_(f_58857_ != null ? f_58857_.m_9598_() : null);
        ItemStack currentOutput = itemHandler.getStackInSlot(outputSlot);
        if (currentOutput.m_41619_()) return true;
        if (!ItemStack.m_150942_(currentOutput, result)) return false;
        return currentOutput.m_41613_() + result.m_41613_() <= currentOutput.m_41741_();
    }

    /**
     * Takes the recipe's counts out of the ingredient stacks and writes each stack back to its
     * slot. It then places the result in an empty output or adds its count to the existing output.
     * There is no fit check here, so tick calls canOutputFit first. The cache is cleared because
     * the reduced slots may no longer match.
     */
    private void craft(AlloyFurnaceRecipe recipe) {
        List<ItemStack> ingredients = getIngredientStacks();
        recipe.consumeIngredients(ingredients);
        // Writing through setStackInSlot also runs onContentsChanged for each ingredient slot.
        for (int i = 0; i < ingredients.size(); i++) {
            itemHandler.setStackInSlot(FIRST_INGREDIENT_SLOT + i, ingredients.get(i));
        }

        ItemStack result = recipe.m_8043_(f_58857_ != null ? f_58857_.m_9598_() : null);
        ItemStack currentOutput = itemHandler.getStackInSlot(outputSlot);
        if (currentOutput.m_41619_()) {
            itemHandler.setStackInSlot(outputSlot, result.m_41777_());
        } else {
            currentOutput.m_41769_(result.m_41613_());
        }
        cachedRecipe = null;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Reads the same keys that m_183515_ writes, so renaming a key on one side only loses that
        // value on reload.
        itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        this.litTime = tag.m_128451_("LitTime");
        this.litDuration = tag.m_128451_("LitDuration");
        this.cookTime = tag.m_128451_("CookTime");
        this.cookTimeTotal = tag.m_128451_("CookTimeTotal");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
        tag.m_128405_("LitTime", litTime);
        tag.m_128405_("LitDuration", litDuration);
        tag.m_128405_("CookTime", cookTime);
        tag.m_128405_("CookTimeTotal", cookTimeTotal);
        super.m_183515_(tag);
    }

    @Override
    public void m_142339_(Level level) {
        super.m_142339_(level);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The handler is wrapped here, and invalidateCaps invalidates this same wrapper when
        // capabilities are torn down.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Served for every side, including null, and exposes all slots; isItemValid still blocks
        // insertion into the output slot.
        if (cap == ForgeCapabilities.ITEM_HANDLER) return lazyItemHandler.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.armor_of_remnants.alloy_furnace");
    }

    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // The server-side menu gets the live data object, so its getters read this block entity's
        // counters directly.
        return new AlloyFurnaceMenu(containerId, playerInventory, this, data);
    }
}
