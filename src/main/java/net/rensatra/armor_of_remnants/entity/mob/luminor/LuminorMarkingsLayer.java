/*
 * Draws the parent's horse model a second time, using a markings texture chosen from the horse's
 * LuminorMarkings value. The lookup maps NONE to null. m_6494_ draws nothing when the lookup gives
 * null or when horse.m_20145_() is true. Otherwise it gets a vertex consumer for that texture and
 * renders the parent model into it.
 */
package net.rensatra.armor_of_remnants.entity.mob.luminor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.model.HorseModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Renders the Luminor's markings overlay using custom textures.
 */
@OnlyIn(Dist.CLIENT)
public class LuminorMarkingsLayer extends RenderLayer<LuminorHorse, HorseModel<LuminorHorse>> {

    /**
     * NONE is stored with an explicit null, so the render check treats it like a missing key.
     * LuminorMarkings.byId turns unknown ids into NONE, so unknown ids also draw no overlay. For
     * example, GOLDROBE resolves to luminor_markings_goldrobe.png.
     */
    private static final Map<LuminorMarkings, ResourceLocation> LOCATION_BY_MARKINGS =
            Util.m_137469_(new EnumMap<>(LuminorMarkings.class), map -> {
                map.put(LuminorMarkings.NONE, null);
                map.put(LuminorMarkings.GOLDROBE,
                        new ResourceLocation("armor_of_remnants", "textures/entity/luminor/luminor_markings_goldrobe.png"));
                map.put(LuminorMarkings.ROAYL_PURPLE,
                        new ResourceLocation("armor_of_remnants", "textures/entity/luminor/luminor_markings_royal_purple.png"));
                map.put(LuminorMarkings.BLUE_MANTLE,
                        new ResourceLocation("armor_of_remnants", "textures/entity/luminor/luminor_markings_blue_mantle.png"));
            });

    public LuminorMarkingsLayer(RenderLayerParent<LuminorHorse, HorseModel<LuminorHorse>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                         LuminorHorse horse, float limbSwing, float limbSwingAmount,
                         float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ResourceLocation texture = LOCATION_BY_MARKINGS.get(horse.getLuminorMarkings());
        // Both conditions exit before any buffer is requested, so a horse without markings adds no
        // render type at all.
        if (texture == null || horse.m_20145_()) return;

        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110473_(texture));
        // Reuses the parent's model object from m_117386_() instead of a separate model. It passes
        // the value of LivingEntityRenderer.m_115338_(horse, 0.0f) and four 1.0f arguments
        // unchanged.
        this.m_117386_().m_7695_(poseStack, consumer, packedLight,
                LivingEntityRenderer.m_115338_(horse, 0.0f), 1.0f, 1.0f, 1.0f, 1.0f);
    }
}
