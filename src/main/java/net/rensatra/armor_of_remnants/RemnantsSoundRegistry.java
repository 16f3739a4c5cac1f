/*
 * Registers the mod's custom sound events with Forge through one DeferredRegister under the
 * "armor_of_remnants" namespace. Each constant is a RegistryObject handle whose supplier builds
 * the SoundEvent from a ResourceLocation with the same path as its registry name. The suppliers
 * only run once the register is attached to the mod event bus by register(IEventBus) and Forge
 * fires its registration event. Until then, calling get() on any handle fails.
 */
package net.rensatra.armor_of_remnants;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RemnantsSoundRegistry {
    /**
     * All sound constants below are added to this register. Their registry names must stay unique
     * within the namespace, because a duplicate name makes DeferredRegister reject the second
     * entry.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "armor_of_remnants");

    /**
     * The registry name and the ResourceLocation path are kept identical in every entry. This
     * means the sound id the game looks up matches the entry registered here.
     */
    public static final RegistryObject<SoundEvent> ANTIQUE_CUIRASS_BLOCK =
            SOUNDS.register("antique_cuirass_block",
                    () -> SoundEvent.m_262824_(new ResourceLocation("armor_of_remnants", "antique_cuirass_block")));

    public static final RegistryObject<SoundEvent> SOUL_CAPTURE =
            SOUNDS.register("soul_capture",
                    () -> SoundEvent.m_262824_(new ResourceLocation("armor_of_remnants", "soul_capture")));

    public static final RegistryObject<SoundEvent> PYROSANGUINE_BEAM =
            SOUNDS.register("pyrosanguine_beam",
                    () -> SoundEvent.m_262824_(new ResourceLocation("armor_of_remnants", "pyrosanguine_beam")));

    public static final RegistryObject<SoundEvent> DIMENSION_BREAK =
            SOUNDS.register("dimension_break",
                    () -> SoundEvent.m_262824_(new ResourceLocation("armor_of_remnants", "dimension_break")));

    public static final RegistryObject<SoundEvent> INCANDESCENT_SPEAR_CAST =
            SOUNDS.register("incandescent_spear_cast",
                    () -> SoundEvent.m_262824_(new ResourceLocation("armor_of_remnants", "incandescent_spear_cast")));

    public static final RegistryObject<SoundEvent> INCANDESCENT_SPEAR_CHARGE =
            SOUNDS.register("incandescent_spear_charge",
                    () -> SoundEvent.m_262824_(new ResourceLocation("armor_of_remnants", "incandescent_spear_charge")));

    public static final RegistryObject<SoundEvent> DRACONIC_LIGHTNING_SPEAR_CAST =
            SOUNDS.register("draconic_lightning_spear_cast",
                    () -> SoundEvent.m_262824_(new ResourceLocation("armor_of_remnants", "draconic_lightning_spear_cast")));

    public static final RegistryObject<SoundEvent> DRACONIC_LIGHTNING_SPEAR_CHARGE =
            SOUNDS.register("draconic_lightning_spear_charge",
                    () -> SoundEvent.m_262824_(new ResourceLocation("armor_of_remnants", "draconic_lightning_spear_charge")));

    public static final RegistryObject<SoundEvent> INCANDESCENT_SPEAR_IMPACT =
            SOUNDS.register("incandescent_spear_impact",
                    () -> SoundEvent.m_262824_(new ResourceLocation("armor_of_remnants", "incandescent_spear_impact")));

    public static final RegistryObject<SoundEvent> DRACONIC_LIGHTNING_SPEAR_IMPACT =
            SOUNDS.register("draconic_lightning_spear_impact",
                    () -> SoundEvent.m_262824_(new ResourceLocation("armor_of_remnants", "draconic_lightning_spear_impact")));

    /**
     * This must be called once during mod construction, before the sound registry event fires. If
     * it is called late, none of the suppliers above run and every handle stays empty.
     */
    public static void register(IEventBus modEventBus) {
        SOUNDS.register(modEventBus);
    }
}
