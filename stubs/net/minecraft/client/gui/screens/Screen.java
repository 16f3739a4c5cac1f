// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.screens.Screen (host stub, see README).
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    /** Host: whether SHIFT is held (read by hasShiftDown). */
    public static boolean shiftDown;

    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
    }

    /** render: draws nothing. */
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    /** hasShiftDown. */
    public static boolean m_96638_() {
        return shiftDown;
    }
}
