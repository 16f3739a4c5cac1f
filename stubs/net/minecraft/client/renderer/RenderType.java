// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.RenderType (host stub, see README).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A named draw state with its texture; nothing is drawn with it here. */
public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** entityCutoutNoCull. */
    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    /** entityTranslucent. */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
