/*
 * Sets up the alloy furnace recipe plumbing: a serializer and a recipe type, each in its own
 * deferred register under the armor_of_remnants namespace and the same name, "alloy_furnace".
 * register(modEventBus) attaches both registers, and until that has happened and the registry
 * events have fired, the RegistryObject fields hold no value to get.
 */
package net.rensatra.armor_of_remnants.registries;

import net.rensatra.armor_of_remnants.blocks.alloy_furnance.AlloyFurnaceRecipe;
import net.rensatra.armor_of_remnants.blocks.alloy_furnance.AlloyFurnaceRecipeSerializer;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AORRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "armor_of_remnants");
    public static final DeferredRegister<RecipeType<?>> TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "armor_of_remnants");

    public static final RegistryObject<AlloyFurnaceRecipeSerializer> ALLOY_FURNACE_SERIALIZER
            = SERIALIZERS.register("alloy_furnace", AlloyFurnaceRecipeSerializer::new);
    public static final RegistryObject<RecipeType<AlloyFurnaceRecipe>> ALLOY_FURNACE_TYPE
            = TYPES.register("alloy_furnace", () -> new RecipeType<>(){
        // The anonymous type overrides only toString, and this string is typed out by hand, so it
        // has to be kept in step with the namespace and the "alloy_furnace" name used in the
        // register call.
        @Override
        public String toString() {
            return "armor_of_remnants:alloy_furnace";
        }
    });

    public static void register(IEventBus modEventBus){
        SERIALIZERS.register(modEventBus);
        TYPES.register(modEventBus);
    }
}
