/*
 * Stores one level range of a table together with the stack for each of six equipment slots.
 */
package net.rensatra.armor_of_remnants.api.spell_equipment_system;

import net.minecraft.world.entity.EquipmentSlot;

public record SpellEquipmentTier(
        int minLevel,
        int maxLevel,
        SpellEquipmentStack mainhand,
        SpellEquipmentStack offhand,
        SpellEquipmentStack helmet,
        SpellEquipmentStack chestplate,
        SpellEquipmentStack leggings,
        SpellEquipmentStack boots
) {

    public boolean matchesLevel(int level) {
        // Both bounds are inclusive: with min 1 and max 10, levels 1 and 10 match and 11 does not.
        // If min is greater than max, no level matches.
        return level >= minLevel && level <= maxLevel;
    }

    public SpellEquipmentStack getForSlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> mainhand;
            case OFFHAND -> offhand;
            case HEAD -> helmet;
            case CHEST -> chestplate;
            case LEGS -> leggings;
            case FEET -> boots;
            // Any EquipmentSlot value not listed above gets EMPTY.
            default -> SpellEquipmentStack.EMPTY;
        };
    }
}
