// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.client.render.CMRenderTypes (host stub, see README).
package com.github.L_Ender.cataclysm.client.render;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class CMRenderTypes {
    /** A full-bright, see-through render type for the texture (drawing does nothing here). */
    public static RenderType getGlowingEffect(ResourceLocation texture) {
        return new RenderType("cataclysm_glowing_effect", texture) {
        };
    }
}
