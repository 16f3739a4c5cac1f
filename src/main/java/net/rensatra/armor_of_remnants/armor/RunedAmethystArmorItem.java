/*
 * Declares an empty class with no fields, methods or supertype.
 */
package net.rensatra.armor_of_remnants.armor;

public class RunedAmethystArmorItem {}
