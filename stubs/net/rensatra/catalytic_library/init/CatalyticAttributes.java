// Stand-in for catalytic_library net.rensatra.catalytic_library.init.CatalyticAttributes (host stub, see README).
package net.rensatra.catalytic_library.init;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

/** catalytic_library's attributes, registered under catalytic_library:<name> when this class loads. */
public class CatalyticAttributes {
    public static final Supplier<Attribute> LIGHTNING_DAMAGE = register("lightning_damage", new RangedAttribute("attribute.catalytic_library.lightning_damage", 0.0D, 0.0D, 1024.0D));
    public static final Supplier<Attribute> MAGIC_RESISTANCE = register("magic_resistance", new RangedAttribute("attribute.catalytic_library.magic_resistance", 0.0D, 0.0D, 1024.0D));

    private static Supplier<Attribute> register(String name, Attribute attribute) {
        return Registry.supplier(BuiltInRegistries.registry(Registries.f_256728_), "catalytic_library", name, attribute.m_22084_(true));
    }
}
