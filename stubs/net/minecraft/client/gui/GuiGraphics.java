// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.GuiGraphics (host stub, see README).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** Drawing target of screens and overlays; drawing calls do nothing but note the blits asked for. */
public class GuiGraphics {
    /** Host: a blit asked for this frame (its height). */
    public record Blit(int height) {
    }

    /** Host: the blits asked for, in order. */
    public final List<Blit> blits = new ArrayList<>();

    /** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight). */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        blits.add(new Blit(height));
    }

    /** blit(texture, x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight). */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int uWidth, int vHeight, int textureWidth, int textureHeight) {
        blits.add(new Blit(height));
    }
}
