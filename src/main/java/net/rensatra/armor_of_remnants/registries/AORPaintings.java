/*
 * Declares one 16 by 16 painting variant, "chinchilla", in a deferred register typed for painting
 * variants; nothing is registered until register(eventBus) attaches the register to the event bus.
 */
package net.rensatra.armor_of_remnants.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class AORPaintings {
    public static final DeferredRegister<PaintingVariant> PAINTINGS_VARIANTS =
            DeferredRegister.create(Registries.f_256836_, "armor_of_remnants");

    public static final RegistryObject<PaintingVariant> CHINCHILLA = PAINTINGS_VARIANTS.register("chinchilla",
            () -> new PaintingVariant(16, 16));


    public static void register(IEventBus eventBus) {
        PAINTINGS_VARIANTS.register(eventBus);
    }
}
