// Stand-in for Forge 47 net.minecraftforge.client.gui.overlay.VanillaGuiOverlay (host stub, see README).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    /**
     * Only HOTBAR exists here, unlike Forge's full list.
     */
    HOTBAR("hotbar");

    private final ResourceLocation id;

    VanillaGuiOverlay(String path) {
        this.id = new ResourceLocation("minecraft", path);
    }

    public ResourceLocation id() {
        return id;
    }
}
