/*
 * Draws the dark draconic charge bar above the hotbar for a local player who is alive and wears
 * the full set. It first draws the empty bar sprite, then draws part of the filled sprite over it,
 * taken from the bottom up in proportion to charge / max charge. The charge comes from
 * DarkDraconicChargeData, which the sync packet keeps up to date.
 */
package net.rensatra.armor_of_remnants.armor_abilities.dark_draconic;

import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armor_of_remnants", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DarkDraconicChargeOverlay {

    private static final ResourceLocation ARMOR_OVERLAY =
            new ResourceLocation("armor_of_remnants", "textures/gui/armor_overlay.png");

    // Source sprite coords in the 256×256 sheet
    private static final int SRC_X       = 0;
    /**
     * The two sprites sit at the same x. The filled bar starts 44 rows below the empty one on the
     * sheet.
     */
    private static final int SRC_Y_EMPTY  = 52;   // Empty bar
    private static final int SRC_Y_FILLED = 96;   // Filled bar

    // Icon size
    private static final int ICON_W = 104;
    private static final int ICON_H = 42;

    @SubscribeEvent
    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAbove(
                VanillaGuiOverlay.HOTBAR.id(),
                "dark_draconic_charge_bar",
                DARK_DRACONIC_CHARGE_BAR
        );
    }

    public static final IGuiOverlay DARK_DRACONIC_CHARGE_BAR = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || player.m_21224_()) return;

        if (!ArmorItems.isWearingFullDarkDraconicSet(player)) return;

        float charge = DarkDraconicChargeData.getCharge();

        // Centres the icon and puts its bottom edge 50 px above the screen's bottom. For a 480×270
        // screen, x = 240 - 52 = 188 and y = 270 - 50 - 42 = 178.
        int x = screenWidth / 2 - (ICON_W / 2);
        int y = screenHeight - 50 - ICON_H;

        // Draw empty icon
        guiGraphics.m_280163_(ARMOR_OVERLAY,
                x, y,
                0.0F, 52.0F,
                104, 42,
                256, 256
        );

        // Draw filled portion, revealed from the bottom
        float percent = Math.min(charge / DarkDraconic.LordOfDarkLightning.getMaxCharge(player), 1.0f);
        // At half charge, fillHeight = (int)(42 * 0.5) = 21. cropTop is then 21, so source rows
        // 117 to 137 are drawn at y + 21, filling the lower half. Math.min only caps the top; a
        // negative or zero fill fails the check below, and nothing is drawn.
        int fillHeight = (int) (ICON_H * percent);
        if (fillHeight > 0) {
            int cropTop = 42 - fillHeight;
            guiGraphics.m_280163_(ARMOR_OVERLAY,
                    x, y + cropTop,
                    0.0F, 96 + cropTop,
                    104, fillHeight,
                    256, 256
            );
        }
    };

}
