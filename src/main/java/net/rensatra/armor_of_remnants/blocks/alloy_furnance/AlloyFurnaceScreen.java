/*
 * Draws the alloy furnace window. The panel is 192 by 192 and centred on screen, with a flame and
 * a progress arrow laid over it. Both sizes are derived from the menu's lit and cook counters on
 * every background pass. The tooltip is drawn once the main render has finished.
 */
package net.rensatra.armor_of_remnants.blocks.alloy_furnance;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class AlloyFurnaceScreen extends AbstractContainerScreen<AlloyFurnaceMenu> {

    /**
     * Flame and arrow sprites sit in the same 192x192 texture to the right of the panel, at these
     * U/V offsets.
     */
    private static final int FLAME_U = 176;
    private static final int FLAME_V = 0;
    private static final int FLAME_WIDTH = 13;
    private static final int FLAME_HEIGHT = 13;

    private static final int ARROW_U = 177;
    private static final int ARROW_V = 21;
    private static final int ARROW_WIDTH = 14;
    private static final int ARROW_HEIGHT = 2;

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "armor_of_remnants", "textures/gui/container/alloy_furnace.png");

    public AlloyFurnaceScreen(AlloyFurnaceMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // These two fields are the panel size used in the centring math below.
        this.f_97726_ = 192;
        this.f_97727_ = 192;
        this.f_97731_ = this.f_97727_ - 94;  // Inventory label Y position
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Centring: on a screen 480 wide, x = (480 - 192) / 2 = 144.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Draw background
        guiGraphics.m_280411_(TEXTURE, x, y, this.f_97726_, this.f_97727_, 0, 0, f_97726_, f_97727_, 192, 192);

        // Draw lit flame if lit, growing from the bottom
        if (this.f_97732_.isLit()) {
            int flameHeight = getFlameHeight();
            int flameX = x + 56;
            // The flame shrinks from the top. Its screen Y and its texture V are both pushed down
            // by the unlit rows, so the lowest part of the sprite stays in place. A flame 6 high
            // starts 7 rows down.
            int flameY = y + 36 + (FLAME_HEIGHT - flameHeight);
            int flameU = FLAME_U;
            int flameV = FLAME_V + (FLAME_HEIGHT - flameHeight);

            guiGraphics.m_280411_(TEXTURE, flameX, flameY, FLAME_WIDTH, flameHeight,
                    flameU, flameV, FLAME_WIDTH, flameHeight, 192, 192);
        }

        // Draw progress arrow
        int progressWidth = getProgressArrowWidth();
        // The arrow is only 2 pixels tall and grows left to right. At width 0 nothing shows.
        guiGraphics.m_280411_(TEXTURE, x + 79, y + 34, progressWidth, ARROW_HEIGHT,
                ARROW_U, ARROW_V, progressWidth, ARROW_HEIGHT, 192, 192);
    }

    private int getFlameHeight() {
        int litDuration = this.f_97732_.getLitDuration();
        // A duration of zero would divide by zero, so 200 is used instead.
        if (litDuration == 0) litDuration = 200; // default
        // Integer division rounds down. With litTime 100 of 200: 100 * 13 / 200 = 6 rows.
        return  (this.f_97732_.getLitTime() * FLAME_HEIGHT) / litDuration;
    }

    private int getProgressArrowWidth() {
        int cookTime = this.f_97732_.getCookTime();
        int cookTimeTotal = this.f_97732_.getCookTimeTotal();
        // With cookTime 100 of 200: 100 * 14 / 200 = 7 pixels. A total of zero gives no arrow.
        return cookTimeTotal != 0 ? (cookTime * ARROW_WIDTH) / cookTimeTotal : 0;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The tooltip is drawn after the rest of the screen, so it lands on top of everything
        // else.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY); // draw tooltip
    }
}
