// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.RecipeType (host stub, see README).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    /** smelting; the fuel slot of a furnace asks burn times for this type */
    RecipeType<?> f_44108_ = new RecipeType<>() {
    };
}
