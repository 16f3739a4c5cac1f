/*
 * Builds resource keys for the mod's damage types. register only pairs the damage type registry
 * with a namespaced id, and adds nothing to any registry; for example, ELDRITCH_LIGHTNING becomes
 * armor_of_remnants:eldritch_lightning_magic.
 */
package net.rensatra.armor_of_remnants.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class AORDamageTypes{

    public static ResourceKey<DamageType> register(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation.fromNamespaceAndPath("armor_of_remnants", name));
    }

    public static final ResourceKey<DamageType> ELDRITCH_LIGHTNING = register("eldritch_lightning_magic");

}
