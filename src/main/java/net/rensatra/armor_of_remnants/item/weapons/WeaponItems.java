/*
 * Registers the four weapon items under the armor_of_remnants namespace through a Forge
 * DeferredRegister, which register must attach to the event bus before registration runs.
 */
package net.rensatra.armor_of_remnants.item.weapons;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WeaponItems {
 
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "armor_of_remnants");

    /**
     * Each supplier builds a new item only when registration calls it, giving ids such as
     * armor_of_remnants:flame_rose.
     */
    public static final RegistryObject<Item> FLAME_ROSE = ITEMS.register("flame_rose", () -> new FlameRoseItem());
    public static final RegistryObject<Item> STAR_CRUSHER = ITEMS.register("star_crusher", () -> new StarCrusherItem());
    public static final RegistryObject<Item> SOL_INCANDESCENCE = ITEMS.register("sol_incandescence", () -> new SoLIncandescenceItem());
    public static final RegistryObject<Item> DRACONIC_SWORD = ITEMS.register("draconic_sword", () -> new DraconicSwordItem());

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
