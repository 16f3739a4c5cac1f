/*
 * Registers the alloy furnace's menu type in a deferred register under the armor_of_remnants
 * namespace, which holds the entry until register(eventBus) attaches it to the mod event bus. The
 * factory passes the container id, player inventory and extra data buffer straight to the
 * AlloyFurnaceMenu constructor.
 */
package net.rensatra.armor_of_remnants.registries;

import net.rensatra.armor_of_remnants.blocks.alloy_furnance.AlloyFurnaceMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AORMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "armor_of_remnants");


    public static final RegistryObject<MenuType<AlloyFurnaceMenu>> ALLOY_FURNACE_MENU =
            MENUS.register("alloy_furnace", () -> IForgeMenuType.create((containerId, inventory, data) -> new AlloyFurnaceMenu(containerId, inventory, data)));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
