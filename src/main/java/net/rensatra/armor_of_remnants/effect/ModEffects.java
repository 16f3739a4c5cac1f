/*
 * Registers the mod's mob effects through a Forge deferred register, which takes effect only after
 * register attaches it to the given event bus.
 */
package net.rensatra.armor_of_remnants.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "armor_of_remnants");

    /**
     * The supplier builds a beneficial PyrosanguineStormEffect when the registry fires, passing
     * the integer through unchanged.
     */
    public static final RegistryObject<MobEffect> PYROSANGUINE_STORM = EFFECTS.register("pyrosanguine_storm",
            () -> new PyrosanguineStormEffect(MobEffectCategory.BENEFICIAL, 13121034));

    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
