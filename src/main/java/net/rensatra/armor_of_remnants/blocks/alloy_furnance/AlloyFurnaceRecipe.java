/*
 * Describes an alloy recipe as a list of ingredient-and-count requirements, a result stack and a
 * cooking time, and decides whether a set of ingredient slots satisfies it. matches checks that
 * every occupied slot is used by some requirement and that the slot counts can cover every count.
 * consumeIngredients then takes those counts out of the same stacks in place.
 * AlloyFurnaceBlockEntity calls both directly on its ingredient slots, while m_5818_ lets the
 * recipe manager test a container by dropping its empty stacks first.
 */
package net.rensatra.armor_of_remnants.blocks.alloy_furnance;

import java.util.ArrayList;
import java.util.List;

import net.rensatra.armor_of_remnants.registries.AORRecipes;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class AlloyFurnaceRecipe implements Recipe<Container> {

    /**
     * Read from the registry object once, when this class initialises.
     */
    public static final RecipeType<AlloyFurnaceRecipe> TYPE = AORRecipes.ALLOY_FURNACE_TYPE.get();

    private final ResourceLocation id;
    private final List<Requirement> requirements;
    private final ItemStack result;
    private final int cookingTime;

    public AlloyFurnaceRecipe(ResourceLocation id, List<Requirement> requirements, ItemStack result, int cookingTime) {
        this.id = id;
        this.result = result;
        this.requirements = requirements;
        this.cookingTime = cookingTime;
    }

    public List<Requirement> getRequirements() {
        return requirements;
    }

    public int getCookingTime() {
        return cookingTime;
    }

    /**
     * Sum of all requirement counts; copper×3 and tin×1 give 4.
     */
    public int getTotalRequiredItems() {
        int total = 0;
        for (Requirement r : requirements) total += r.count();
        return total;
    }

    /**
     * Slot order does not matter, because each requirement draws from any slot that passes its
     * test. With no requirements, an all-empty list returns true and any occupied slot fails the
     * first loop.
     */
    public boolean matches(List<ItemStack> ingredientSlots) {
        // Every occupied slot must hold something the recipe uses
        for (ItemStack stack : ingredientSlots) {
            if (stack.m_41619_()) continue;
            boolean matchesAnyRequirement = false;
            for (Requirement req : requirements) {
                if (req.ingredient.test(stack)) {
                    matchesAnyRequirement = true;
                    break;
                }
            }
            if (!matchesAnyRequirement) {
                return false;
            }
        }

        // Every requirement must be coverable by the slot counts
        int[] remaining = new int[ingredientSlots.size()];
        // remaining tracks what each slot has left after earlier requirements took their share, so
        // one stack is never counted twice.
        for (int i = 0; i < ingredientSlots.size(); i++) {
            remaining[i] = ingredientSlots.get(i).m_41613_();
        }

        // Requirements are served greedily in list order, each taking from the earliest slots
        // first. For copper×3 and tin×1 against slots of copper 2 and copper 2, copper takes 2 and
        // then 1. The 1 copper left fails the tin test, so needed stays 1 and the result is false.
        for (Requirement r : requirements) {
            int needed = r.count();
            for (int i = 0; i < ingredientSlots.size() && needed > 0; i++) {
                ItemStack slotStack = ingredientSlots.get(i);
                if (remaining[i] <= 0 || slotStack.m_41619_()) continue;
                if (r.ingredient().test(slotStack)) {
                    int take = Math.min(needed, remaining[i]);
                    remaining[i] -= take;
                    needed -= take;
                }
            }
            if (needed > 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Changes the given stacks through m_41774_, so callers must write them back to their slots.
     * Slots are visited in order, and each requirement in list order draws up to its remaining
     * need. Copper×3 and tin×1 against copper 5 and tin 2 leave copper 2 and tin 1. There is no
     * check that every need reaches 0, so it depends on matches having passed.
     */
    public void consumeIngredients(List<ItemStack> ingredientSlots) {
        int[] remainingNeed = new int[requirements.size()];
        for (int i = 0; i < requirements.size(); i++) remainingNeed[i] = requirements.get(i).count();

        for (ItemStack slotStack : ingredientSlots) {
            if (slotStack.m_41619_()) continue;
            for (int r = 0; r < requirements.size(); r++) {
                if (remainingNeed[r] <= 0) continue;
                Requirement req = requirements.get(r);
                if (req.ingredient().test(slotStack)) {
                    int take = Math.min(remainingNeed[r], slotStack.m_41613_());
                    slotStack.m_41774_(take);
                    remainingNeed[r] -= take;
                    // Once a stack is used up, the loop moves on to the next slot.
                    if (slotStack.m_41619_()) break;
                }
            }
        }
    }

    @Override
    public boolean m_5818_(@NotNull Container container, @NotNull Level level) {
        // Empty container slots are left out first; matches skips empty stacks anyway, so the
        // result is the same.
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) stacks.add(stack);
        }
        return matches(stacks);
    }

    @Override
    public @NotNull ItemStack m_5874_(@NotNull Container container, @NotNull RegistryAccess registryAccess) {
        // Returns result.m_41777_(), while m_8043_ returns the stored stack itself, which
        // AlloyFurnaceBlockEntity only reads or passes to m_41777_ before placing it.
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public @NotNull ItemStack m_8043_(@NotNull RegistryAccess registryAccess) {
        return result;
    }

    @Override
    public @NotNull ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public @NotNull RecipeType<?> m_6671_() {
        return TYPE;
    }

    @Override
    public @NotNull RecipeSerializer<?> m_7707_() {
        return AORRecipes.ALLOY_FURNACE_SERIALIZER.get();
    }

    /**
     * count is the total number of matching items needed across all ingredient slots, not a
     * per-slot amount.
     */
    public record Requirement(Ingredient ingredient, int count) {}
}
