/*
 * Client-only static store for the latest Frost Oath charge, written by FrostChargeSyncPacket and
 * read by FrostOathChargeOverlay. It starts at 0.
 */
package net.rensatra.armor_of_remnants.armor_abilities.frost_oath;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FrostChargeData {

    private static float charge = 0f;

    public static float getCharge() {
        return charge;
    }

    public static void setCharge(float value) {
        charge = value;
    }

}
