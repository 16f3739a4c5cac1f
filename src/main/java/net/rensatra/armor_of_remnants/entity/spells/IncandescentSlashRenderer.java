package net.rensatra.armor_of_remnants.entity.spells;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the slash as a flat arc quad as wide as its synced radius, turned to its heading and
 * cycling through eight frames of its texture by animationTime.
 */
@OnlyIn(Dist.CLIENT)
public class IncandescentSlashRenderer extends EntityRenderer<IncandescentSlashProjectile> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("armor_of_remnants", "textures/entity/incandescent_slash.png");

    public IncandescentSlashRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(IncandescentSlashProjectile entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(IncandescentSlashProjectile entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.m_146908_()));
        // The seed tilts each slash differently so repeated casts do not look identical.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(entity.animationSeed % 30 - 15));
        float radius = entity.getRadius();
        poseStack.m_85841_(radius, radius, radius);
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(m_5478_(entity)));
        PoseStack.Pose pose = poseStack.m_85850_();
        IncandescentSpearRenderer.quad(pose.m_252922_(), pose.m_252943_(), consumer, 1.0f, 1.0f, entity.animationTime % 8 / 8f, (entity.animationTime % 8 + 1) / 8f);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
