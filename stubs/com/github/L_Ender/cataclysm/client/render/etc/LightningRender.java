// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.client.render.etc.LightningRender (host stub, see README).
package com.github.L_Ender.cataclysm.client.render.etc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;

/** Keeps the bolts given per owner until the next render, which draws nothing and lets them go. */
public class LightningRender {
    private final Map<Object, List<LightningBoltData>> bolts = new HashMap<>();

    public void update(Object owner, LightningBoltData bolt, float partialTicks) {
        bolts.computeIfAbsent(owner, k -> new ArrayList<>()).add(bolt);
    }

    public void render(float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource) {
        bolts.clear();
    }
}
