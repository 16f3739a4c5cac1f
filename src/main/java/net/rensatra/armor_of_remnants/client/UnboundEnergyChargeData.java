/*
 * Holds the latest unbound energy charge from UnboundEnergyChargeSyncPacket as one static float
 * for the whole client. It is 0 until the first update.
 */
package net.rensatra.armor_of_remnants.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class UnboundEnergyChargeData {
    private static float charge = 0f;

    public static float getCharge() {
        return charge;
    }

    public static void setCharge(float value) {
        charge = value;
    }
}
