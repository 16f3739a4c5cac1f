/*
 * Holds the latest charge count from ChargeCountSyncPacket as one static value for the whole
 * client. It reads 0 until the first packet arrives.
 */
package net.rensatra.armor_of_remnants.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientChargeData {
    private static int charges = 0;

    public static int getCharges() {
        return charges;
    }

    public static void setCharges(int value) {
        charges = value;
    }
}
