/*
 * Holds one accessory slot name, "arcania", as a public static string that is not final, so any
 * code can reassign it.
 */
package net.rensatra.armor_of_remnants.registries;

public class Curios {
    public static String ARCANIA_SLOT = "arcania";
}
