// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.GuiGraphics (host stub, see README).
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;

/** Drawing target of screens and overlays; drawing calls do nothing. */
public class GuiGraphics {
    /** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight). */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
    }

    /** blit(texture, x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight). */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int uWidth, int vHeight, int textureWidth, int textureHeight) {
    }
}
