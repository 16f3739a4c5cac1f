/*
 * Declares one item tag key, CHAOS_FOCUS, created through the mod's id helper from the path
 * "chaos_focus".
 */
package net.rensatra.armor_of_remnants.api;

import net.rensatra.armor_of_remnants.ArmorOfRemnants;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

// Item tags for Armor of Remnants.
public class AORTags {

    public static final TagKey<Item> CHAOS_FOCUS = ItemTags.create(ArmorOfRemnants.id("chaos_focus"));

}
