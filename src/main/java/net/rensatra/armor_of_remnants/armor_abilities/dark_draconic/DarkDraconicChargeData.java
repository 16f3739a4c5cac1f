/*
 * Holds the client's copy of the dark draconic state in static fields. The sync packet handler
 * writes the charge and invulnerability flag, and the charge overlay reads the charge each frame.
 */
package net.rensatra.armor_of_remnants.armor_abilities.dark_draconic;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DarkDraconicChargeData {
    /**
     * Raw charge as last received. It is not clamped here; readers divide by the player's max
     * charge themselves.
     */
    private static float charge = 0f;
    private static boolean invulnActive = false;
    /**
     * Defaults to true and is not changed by the charge sync packet.
     */
    private static boolean lightningStrikeEnabled = true;

    public static float getCharge() {
        return charge;
    }

    public static void setCharge(float value) {
        charge = value;
    }

    public static boolean isInvulnActive() {
        return invulnActive;
    }

    public static void setInvulnActive(boolean value) {
        invulnActive = value;
    }

    public static boolean isLightningStrikeEnabled() {
        return lightningStrikeEnabled;
    }

    public static void setLightningStrikeEnabled(boolean value) {
        lightningStrikeEnabled = value;
    }

}
