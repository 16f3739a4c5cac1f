/*
 * Draws a 0–100 charge gauge above the hotbar while the local player wears the full Eclipse Angel
 * set. An empty sprite is drawn, then a filled sprite cropped from the top according to the
 * client-side charge. The gauge is registered above the hotbar during overlay setup on the client
 * mod bus.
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
public class EclipseChargeOverlay {

    private static final ResourceLocation ARMOR_OVERLAY =
            new ResourceLocation("armor_of_remnants", "textures/gui/armor_overlay.png");

    // sprite source in atlas
    private static final int SRC_X = 127;
    private static final int SRC_Y_EMPTY = 0;
    private static final int SRC_Y_FILLED = 26;

    private static final int ICON_W = 64;
    private static final int ICON_H = 25;

    /**
     * Called each HUD frame. It returns early when there is no player, when m_21224_ is true, or
     * when the set is incomplete.
     */
    public static final IGuiOverlay ECLIPSE_CHARGE_BAR = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || player.m_21224_()) return;

        if (!ArmorItems.isWearingFullEclipseAngelSet(player)) return;

        // The charge is read from EclipseChargeData; nothing here writes to it.
        float charge = EclipseChargeData.getCharge();

        // x position
        int x = screenWidth / 2 - (ICON_W / 2);

        // 50px above the bottom of the screen
        int y = screenHeight - 50 - ICON_H;

        // empty icon
        guiGraphics.m_280163_(
                ARMOR_OVERLAY,
                x, y,
                (float) SRC_X, (float) SRC_Y_EMPTY,
                ICON_W, ICON_H,
                256, 256
        );

        // filled icon, partial
        float percent = charge / 100f;
        // Charge 50 gives 25 * 0.5 = 12.5, which truncates to 12 rows. Any charge under 4 fills no
        // rows, so the filled sprite is skipped.
        int fillHeight = (int) (ICON_H * percent);

        if (fillHeight > 0) {
            // crop top part
            int cropTop = ICON_H - fillHeight;

            guiGraphics.m_280163_(
                    ARMOR_OVERLAY,
                    x, y + cropTop,
                    (float) SRC_X, (float) (SRC_Y_FILLED + cropTop),
                    ICON_W, fillHeight,
                    256, 256
            );
        }
    };

    @SubscribeEvent
    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        // The id "eclipse_charge_bar" keeps it apart from the other gauges registered above the
        // hotbar.
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "eclipse_charge_bar", ECLIPSE_CHARGE_BAR);
    }
}
