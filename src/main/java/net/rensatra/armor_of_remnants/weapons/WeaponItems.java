/*
 * Collects the mod's three weapon items in one deferred item register under the armor_of_remnants
 * namespace and attaches it to an event bus.
 */
package net.rensatra.armor_of_remnants.weapons;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WeaponItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,
            "armor_of_remnants");

    /**
     * The constructor references are stored, not called; each item is created only when the
     * register fires during registration.
     */
    public static final RegistryObject<Item> FLAME_ROSE = ITEMS.register("flame_rose", FlameRoseItem::new);
    public static final RegistryObject<Item> STAR_CRUSHER = ITEMS.register("star_crusher", StarCrusherItem::new);
    public static final RegistryObject<Item> SOL_INCANDESCENCE = ITEMS.register("sol_incandescence", SoLIncandescenceItem::new);

    /**
     * Must be called with the mod's event bus, or none of the three entries is registered.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

}
