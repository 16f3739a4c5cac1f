/*
 * Draws a vertical fill meter for Frost Oath charge above the hotbar on the client. The overlay
 * reads the local player's maximum charge from FrostOathDominion and the last synced value from
 * FrostChargeData. It draws an empty sprite and then a cropped strip of a filled sprite whose
 * height follows the charge fraction. onRegisterOverlays, run on the mod bus, places the overlay
 * above the vanilla hotbar layer.
 */
package net.rensatra.armor_of_remnants.armor_abilities.frost_oath;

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

@Mod.EventBusSubscriber(
        modid = "armor_of_remnants",
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class FrostOathChargeOverlay {

    private static final ResourceLocation ARMOR_OVERLAY = new ResourceLocation("armor_of_remnants", "textures/gui/armor_overlay.png");

    /**
     * Source coordinates in the 256×256 texture: both layers share SRC_X, width and height and
     * differ only in their source Y.
     */
    private static final int SRC_X = 105;
    private static final int SRC_Y_EMPTY = 52;
    private static final int SRC_Y_FILLED = 96;
    private static final int ICON_W = 104;
    private static final int ICON_H = 40;

    public static final IGuiOverlay FROST_OATH_CHARGE_BAR = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;

        if (player == null || player.m_21224_()) return;
        if (!ArmorItems.isWearingFullFrostOathSet(player)) return;

        float max = FrostOath.FrostOathDominion.getMaxCharge(player);
        // A maximum of zero or less draws nothing, which also keeps the division below from
        // dividing by zero.
        if (max <= 0) return;

        float charge = FrostChargeData.getCharge();

        // Centres the 104-pixel-wide icon horizontally and places its bottom edge 50 pixels above
        // the bottom of the screen.
        int x = screenWidth / 2 - ICON_W / 2;
        int y = screenHeight - 50 - ICON_H;

        // Render the empty layer
        guiGraphics.m_280163_(ARMOR_OVERLAY, x, y, (float) SRC_X, (float) SRC_Y_EMPTY, ICON_W, ICON_H, 256, 256);

        // Reveal glowing layer proportional to charge (clamped to ICON_H)
        float percent = Math.min(charge / max, 1.0f);
        // A charge of 30 out of 60 gives 0.5, so filledPx is 20. A charge above the maximum is
        // clamped to the full 40.
        int filledPx = (int) (ICON_H * percent);

        if (filledPx > 0) {
            // Crop the filled layer from the top so it rises from the bottom
            int srcFilledStart = SRC_Y_FILLED + (ICON_H - filledPx);
            guiGraphics.m_280163_(ARMOR_OVERLAY, x, y + (ICON_H - filledPx), (float) SRC_X, (float) srcFilledStart, ICON_W, filledPx, 256, 256);
        }
    };

    @SubscribeEvent
    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAbove(
                VanillaGuiOverlay.HOTBAR.id(),
                "frost_oath_charge_bar",
                FROST_OATH_CHARGE_BAR
        );
    }
}
