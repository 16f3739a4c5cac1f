// Stand-in for Forge 47 net.minecraftforge.client.gui.overlay.ForgeGui (host stub, see README).
package net.minecraftforge.client.gui.overlay;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** The in-game HUD: the registered overlays by id. */
public class ForgeGui {
    private final Map<ResourceLocation, IGuiOverlay> overlays = new HashMap<>();

    /** Registers the overlay (drawing order is not kept: nothing is drawn). */
    public void addAbove(ResourceLocation other, ResourceLocation id, IGuiOverlay overlay) {
        if (overlays.putIfAbsent(id, overlay) != null) {
            throw new IllegalStateException("Overlay already registered: " + id);
        }
    }

    public IGuiOverlay getOverlay(ResourceLocation id) {
        return overlays.get(id);
    }
}
