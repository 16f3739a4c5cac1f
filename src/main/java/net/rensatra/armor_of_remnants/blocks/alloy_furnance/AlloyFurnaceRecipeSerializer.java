/*
 * Builds alloy furnace recipes from data-pack JSON and moves them between server and client as
 * bytes. The JSON path checks its input and fills in defaults. The two byte methods must stay
 * exact mirrors of each other, in the same order: requirement count, then each ingredient followed
 * by its count, then the result stack, then the cooking time.
 */
package net.rensatra.armor_of_remnants.blocks.alloy_furnance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class AlloyFurnaceRecipeSerializer implements RecipeSerializer<AlloyFurnaceRecipe> {

    @Override
    public AlloyFurnaceRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
        // The "requirements" array must be present. Each element is an ingredient object that may
        // also carry a "count" field.
        JsonArray requirementsArray = GsonHelper.m_13933_(json, "requirements");

        List<AlloyFurnaceRecipe.Requirement> requirements = new ArrayList<>();

        for (JsonElement element : requirementsArray) {
            JsonObject reqObject = element.getAsJsonObject();
            Ingredient ingredient = Ingredient.m_43917_(reqObject);
            // A missing "count" means 1. For example, an element with "count": 2 becomes a
            // requirement of two matching items.
            int count = GsonHelper.m_13824_(reqObject, "count", 1);
            // Zero or negative counts are rejected here rather than producing a requirement that
            // can never be met.
            if (count < 1) {
                throw new JsonSyntaxException("Requirement must be at least 1");
            }
            requirements.add(new AlloyFurnaceRecipe.Requirement(ingredient, count));
        }

        // An empty array also fails, so every recipe that loads from JSON needs at least one
        // input.
        if (requirements.isEmpty()) {
            throw new JsonSyntaxException("Alloy furnace recipe must have at least one requirement");
        }

        String resultItemId = GsonHelper.m_13906_(json, "result");
        // The result is read as a plain item id string. An id that is not in the item registry
        // makes loading fail with that id in the message.
        Item resultItem = BuiltInRegistries.f_257033_
                .m_6612_(new ResourceLocation(resultItemId))
                .orElseThrow(() -> new JsonSyntaxException("Unknown item id: " + resultItemId));

        // If "result_count" and "cookingtime" are left out, the recipe yields one item and takes
        // 200.
        int resultCount = GsonHelper.m_13824_(json, "result_count", 1);
        ItemStack result = new ItemStack(resultItem, resultCount);

        int cookingTime = GsonHelper.m_13824_(json, "cookingtime", 200);

        return new AlloyFurnaceRecipe(recipeId, requirements, result, cookingTime);
    }

    @Override
    public AlloyFurnaceRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        // The byte reader does not validate anything: counts and the list size are taken from the
        // buffer exactly as the writer sent them.
        int requirementCount = buffer.m_130242_();

        List<AlloyFurnaceRecipe.Requirement> requirements = new ArrayList<>();

        for (int i = 0; i < requirementCount; i++) {
            Ingredient ingredient = Ingredient.m_43940_(buffer);
            int count = buffer.m_130242_();
            requirements.add(new AlloyFurnaceRecipe.Requirement(ingredient, count));
        }

        ItemStack result = buffer.m_130267_();
        int cookingTime = buffer.m_130242_();

        return new AlloyFurnaceRecipe(recipeId, requirements, result, cookingTime);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, AlloyFurnaceRecipe recipe) {
        // The size goes first so the reader knows how many ingredient/count pairs come next.
        buffer.m_130130_(recipe.getRequirements().size());

        for (AlloyFurnaceRecipe.Requirement req : recipe.getRequirements()) {
            req.ingredient().m_43923_(buffer);
            buffer.m_130130_(req.count());
        }

        // The result is fetched through m_8043_ with a null argument and written as a full stack,
        // so its count travels with it.
        buffer.m_130055_(recipe.m_8043_(null));
        buffer.m_130130_(recipe.getCookingTime());
    }
}
