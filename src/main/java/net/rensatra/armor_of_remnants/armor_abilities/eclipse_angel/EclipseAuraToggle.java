package net.rensatra.armor_of_remnants.armor_abilities.eclipse_angel;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The client's Total Eclipse aura state. It starts on, as the server's does, and each toggle is
 * sent to the server with EclipseAuraTogglePacket.
 */
@OnlyIn(Dist.CLIENT)
public class EclipseAuraToggle {
    private static boolean enabled = true;

    public static void toggle() {
        enabled = !enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
