/*
 * Holds the one shared SpellEquipmentLoader and offers a lookup that throws IllegalStateException
 * instead of returning null, both before any table is loaded and for a file that failed to parse.
 */
package net.rensatra.armor_of_remnants.api.spell_equipment_system;

import net.minecraft.resources.ResourceLocation;

public final class SpellEquipmentRegistry {

    private SpellEquipmentRegistry() {}

    public static final SpellEquipmentLoader LOADER = new SpellEquipmentLoader();

    public static SpellEquipmentTable get(ResourceLocation id) {
        SpellEquipmentTable table = LOADER.get(id);
        if (table == null) {
            throw new IllegalStateException("No spell equipment table loaded for id: " + id);
        }
        return table;
    }
}
