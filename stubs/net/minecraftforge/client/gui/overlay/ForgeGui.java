// Stand-in for Forge 47 net.minecraftforge.client.gui.overlay.ForgeGui (host stub, see README).
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/** The in-game HUD: overlays in drawing order (vanilla ones first, registered ones placed relative to them). */
public class ForgeGui {
    private final List<ResourceLocation> order = new ArrayList<>();
    private final Map<ResourceLocation, IGuiOverlay> overlays = new HashMap<>();

    public ForgeGui() {
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            order.add(overlay.id());
        }
    }

    /** Puts the overlay just after `other` in drawing order (at the end when `other` is unknown). */
    public void addAbove(ResourceLocation other, ResourceLocation id, IGuiOverlay overlay) {
        if (overlays.containsKey(id)) {
            throw new IllegalStateException("Overlay already registered: " + id);
        }
        int at = order.indexOf(other);
        order.add(at < 0 ? order.size() : at + 1, id);
        overlays.put(id, overlay);
    }

    public List<ResourceLocation> getOrder() {
        return order;
    }

    public IGuiOverlay getOverlay(ResourceLocation id) {
        return overlays.get(id);
    }

    /** Runs every registered overlay in order (their drawing calls do nothing). */
    public void render(GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        for (ResourceLocation id : order) {
            IGuiOverlay overlay = overlays.get(id);
            if (overlay != null) {
                overlay.render(this, guiGraphics, partialTick, screenWidth, screenHeight);
            }
        }
    }
}
