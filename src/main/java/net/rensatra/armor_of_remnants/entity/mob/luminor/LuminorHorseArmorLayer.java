/*
 * Client-side render layer that draws the armor a LuminorHorse wears on top of the horse. When the
 * stack from horse.m_30722_() holds a HorseArmorItem, a separate HorseModel is brought in line
 * with the parent renderer's model and posed for the frame. It is then drawn with the armor's
 * texture, tinted by the dye colour for dyeable armor and left white otherwise.
 */
package net.rensatra.armor_of_remnants.entity.mob.luminor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.DyeableHorseArmorItem;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LuminorHorseArmorLayer extends RenderLayer<LuminorHorse, HorseModel<LuminorHorse>> {
    private final HorseModel<LuminorHorse> model;

    public LuminorHorseArmorLayer(
            RenderLayerParent<LuminorHorse, HorseModel<LuminorHorse>> parent, EntityModelSet entityModelSet
    ) {
        super(parent);
        // This layer owns a separate HorseModel baked from a vanilla model layer, so drawing armor
        // never changes the parent renderer's model.
        this.model = new HorseModel<>(entityModelSet.m_171103_(ModelLayers.f_171187_));
    }

    @Override
    public void m_6494_(
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            LuminorHorse horse,
            float limbSwing,
            float limbSwingAmount,
            float partialTick,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        ItemStack itemStack = horse.m_30722_();
        // Nothing is drawn when the stack's item is not a HorseArmorItem, such as an empty slot.
        if (itemStack.m_41720_() instanceof HorseArmorItem horseArmorItem) {
            // The parent model is passed into this.model, and both model updates then run with
            // this frame's animation values, so the armor follows the horse's pose.
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(horse, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(horse, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            float r;
            float g;
            float b;
            if (horseArmorItem instanceof DyeableHorseArmorItem dyeableHorseArmorItem) {
                int color = dyeableHorseArmorItem.m_41121_(itemStack);
                // Unpacks 0xRRGGBB into 0–1 channels. For example, 0xFF8000 gives r = 1.0, g ≈
                // 0.502 and b = 0.
                r = (float)(color >> 16 & 0xFF) / 255.0F;
                g = (float)(color >> 8 & 0xFF) / 255.0F;
                b = (float)(color & 0xFF) / 255.0F;
            } else {
                // Armor that cannot be dyed is drawn untinted.
                r = 1.0F;
                g = 1.0F;
                b = 1.0F;
            }

            VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(horseArmorItem.m_41367_()));
            // Uses the default overlay and full alpha, so armor is never drawn translucent.
            this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, r, g, b, 1.0F);
        }
    }
}
