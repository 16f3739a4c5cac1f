// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.MultiBufferSource (host stub, see README).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

@FunctionalInterface
public interface MultiBufferSource {
    /** getBuffer. */
    VertexConsumer m_6299_(RenderType type);
}
