// Stand-in for Traveloptics com.gametechbc.traveloptics.init.TravelopticsAttributes (host stub, see README).
package com.gametechbc.traveloptics.init;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

/** Traveloptics' attributes, registered under traveloptics:<name> when this class loads. */
public class TravelopticsAttributes {
    /** A spell-power multiplier: base 1, from 0 to 10. */
    public static final Supplier<Attribute> AQUA_SPELL_POWER = Registry.supplier(BuiltInRegistries.registry(Registries.f_256728_), "traveloptics", "aqua_spell_power", new RangedAttribute("attribute.traveloptics.aqua_spell_power", 1.0D, 0.0D, 10.0D).m_22084_(true));
}
