// Stand-in for catalytic_library net.rensatra.catalytic_library.init.CatalyticDamageTypes (host stub, see README).
package net.rensatra.catalytic_library.init;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/** Keys of catalytic_library's damage types; the types are registered when this class loads. */
public class CatalyticDamageTypes {
    public static final ResourceKey<DamageType> TRUE_DAMAGE = register("true_damage");
    public static final ResourceKey<DamageType> ARCANE = register("arcane");

    private static ResourceKey<DamageType> register(String name) {
        ResourceLocation id = new ResourceLocation("catalytic_library", name);
        Registry<DamageType> registry = BuiltInRegistries.registry(Registries.f_268580_);
        if (!registry.m_7804_(id)) {
            registry.register(id, new DamageType("catalytic_library." + name, 0.0F));
        }
        return ResourceKey.m_135785_(Registries.f_268580_, id);
    }
}
