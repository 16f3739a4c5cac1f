/*
 * Draws a 30-point charge gauge above the hotbar while the local player wears the full void set.
 * An empty sprite is drawn, and then a filled sprite is cropped from the top according to the
 * client-side unbound energy charge. Registration happens on the client mod bus during overlay
 * setup.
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
public class UnboundEnergyChargeOverlay {

    private static final ResourceLocation ARMOR_OVERLAY =
            new ResourceLocation("armor_of_remnants", "textures/gui/armor_overlay.png");

    // sprite source in atlas
    private static final int SRC_X = 66;
    private static final int SRC_Y_EMPTY = 0;
    private static final int SRC_Y_FILLED = 26;

    private static final int ICON_W = 60;
    private static final int ICON_H = 25;

    /**
     * Runs each HUD frame. There is no output without a player, when m_21224_ is true, or without
     * the full set.
     */
    public static final IGuiOverlay VOID_CHARGE_BAR = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || player.m_21224_()) return;

        if (!ArmorItems.isWearingFullVoidSet(player)) return;

        // The charge is read from UnboundEnergyChargeData and never changed here.
        float charge = UnboundEnergyChargeData.getCharge();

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
        float percent = charge / 30f;
        // Charge 12 gives 25 * 0.4 = 10 rows. A charge below 1.2 truncates to 0, so the filled
        // sprite is skipped.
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
        // It is registered above the hotbar under "void_charge_bar".
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "void_charge_bar", VOID_CHARGE_BAR);
    }
}
