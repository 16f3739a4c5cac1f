/*
 * Shows a three-charge gauge above the hotbar, but only while the local player wears the full
 * Remnant of Roses set. The empty sprite is drawn first, and then the filled sprite is cropped
 * from the top in proportion to the client-side charge count. The class subscribes on the client
 * mod bus and registers the gauge at overlay setup.
 */
package net.rensatra.armor_of_remnants.client;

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
public class AntiqueCuirassOverlay {

    private static final ResourceLocation CHARGE_ICON =
            new ResourceLocation("armor_of_remnants", "textures/gui/armor_overlay.png");

    /**
     * Runs on every HUD frame. Nothing is drawn when there is no player or when m_21224_ returns
     * true.
     */
    public static final IGuiOverlay CHARGE_BAR = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || player.m_21224_()) return;

        if (!ArmorItems.isWearingFullRemnantOfRosesSet(player)) return;

        // The charge value is read from ClientChargeData, which is client-side state; this overlay
        // never changes it.
        int charges = ClientChargeData.getCharges();

        // Icon rect in the PNG: 0,0  64x25
        int iconW = 64;
        int iconH = 25;

        int srcYEmpty = 0;   // empty state starts at y=0
        // Both states share the same 64-pixel-wide column, stacked vertically in the texture.
        int srcYFilled = 25;  // filled state starts at y=25

        // Position on screen
        int x = screenWidth / 2 - iconW / 2;
        int y = screenHeight - 50 - iconH; // 50px above bottom like hotbar-ish

        // Draw empty icon
        guiGraphics.m_280163_(
                CHARGE_ICON,
                x, y,
                0f, (float)srcYEmpty,
                iconW, iconH,
                256, 256
        );

        // 3 charges fill the icon completely
        float percent = charges / 3f;
        // The cast truncates. With 2 charges: 25 * 0.667 gives 16 rows, and 1 charge gives 8.
        int fillHeight = (int)(iconH * percent);

        if (fillHeight > 0) {
            // With 16 rows filled, cropTop is 9. Texture rows 34 to 49 are drawn at screen y + 9,
            // so the bar fills upward from the bottom.
            int cropTop = iconH - fillHeight;

            guiGraphics.m_280163_(
                    CHARGE_ICON,
                    x, y + cropTop,
                    0f, srcYFilled + cropTop,
                    iconW, fillHeight,
                    256, 256
            );
        }
    };

    @SubscribeEvent
    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        // It is registered above the vanilla hotbar under the id "charge_bar".
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "charge_bar", CHARGE_BAR);
    }
}
