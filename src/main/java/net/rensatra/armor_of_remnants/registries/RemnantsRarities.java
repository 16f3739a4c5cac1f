/*
 * Creates one extra item rarity, shown in aqua, once when this class is first loaded.
 */
package net.rensatra.armor_of_remnants.registries;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Rarity;

public class RemnantsRarities {
    public static final Rarity RADIANT_UNIQUE = Rarity.create("armor_of_remnants:radiant_unique", ChatFormatting.AQUA);
}
