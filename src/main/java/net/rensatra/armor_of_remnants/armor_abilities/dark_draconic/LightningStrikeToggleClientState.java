package net.rensatra.armor_of_remnants.armor_abilities.dark_draconic;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The client's view of the Dark Draconic lightning-strike toggle. The flag itself lives in
 * DarkDraconicChargeData, beside the other synced Dark Draconic state.
 */
@OnlyIn(Dist.CLIENT)
public class LightningStrikeToggleClientState {

    public static boolean isEnabled() {
        return DarkDraconicChargeData.isLightningStrikeEnabled();
    }

    public static void setEnabled(boolean value) {
        DarkDraconicChargeData.setLightningStrikeEnabled(value);
    }
}
