/*
 * Holds the mod's attribute registry and its single entry, a percent-based spell vamp attribute.
 * Entries reach the game only after register has attached ATTRIBUTES to the mod event bus.
 */
package net.rensatra.armor_of_remnants.registries;

import dev.shadowsoffire.attributeslib.impl.PercentBasedAttribute;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class AORAttributes {

    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.f_256728_, "armor_of_remnants");

    /**
     * Default 0, bounded between -100 and 100.
     */
    public static final RegistryObject<Attribute> SPELL_VAMP = ATTRIBUTES.register("spell_vamp",
            () -> new PercentBasedAttribute("attribute.armor_of_remnants.spell_vamp", 0, -100.0, 100.0).m_22084_(true));

    /**
     * Call this once during mod setup with the mod bus; SPELL_VAMP cannot be resolved before that
     * registration has run.
     */
    public static void register(IEventBus eventBus) {
        ATTRIBUTES.register(eventBus);
    }

}
