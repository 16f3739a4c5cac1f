/*
 * Renders the draconic spear projectile on the client by turning the pose to the entity's yaw and
 * pitch, then drawing two quads through renderModel, which uses IncandescentSpearRenderer.quad for
 * the geometry. renderModel is static and needs only a pose, a buffer and a tick count, so it
 * draws a spear wherever the caller has set up the pose.
 */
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
 * Draws the draconic lightning spear as crossed glowing quads along its flight direction.
 */
@OnlyIn(Dist.CLIENT)
public class DraconicLightningSpearRenderer extends EntityRenderer<DraconicLightningSpearProjectile> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("armor_of_remnants", "textures/entity/draconic_lightning_spear.png");

    public DraconicLightningSpearRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(DraconicLightningSpearProjectile entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(DraconicLightningSpearProjectile entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Yaw is negated and applied before pitch, the same pair of turns
        // IncandescentSpearRenderer uses, so both spears line up with their headings the same way.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.m_146908_()));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.m_146909_()));
        renderModel(poseStack, buffer, entity.getAge());
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Also used by DraconicLightningSpearCastlayer for the spears held while casting. The quads
     * flicker with tickCount.
     */
    public static void renderModel(PoseStack poseStack, MultiBufferSource buffer, int tickCount) {
        // Width alternates in two-tick steps: tick counts 0 and 1 give half width 0.3, and 2 and 3
        // give 0.25, so the spear is 0.6 or 0.5 wide. A negative tickCount leaves a remainder from
        // 0 to -3, all under 2, so it stays at 0.3.
        float halfWidth = (tickCount % 4 < 2) ? 0.3f : 0.25f;
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(TEXTURE));
        // Two passes, the second turned 90 about the length, cross the quads so the spear shows
        // width from either side; each pass saves and restores the pose so the turn does not build
        // up.
        for (int i = 0; i < 2; i++) {
            poseStack.m_85836_();
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90f * i));
            PoseStack.Pose pose = poseStack.m_85850_();
            // Length is fixed at 2.0 here, whatever the tick count.
            IncandescentSpearRenderer.quad(pose.m_252922_(), pose.m_252943_(), consumer, halfWidth, 2.0f);
            poseStack.m_85849_();
        }
    }
}
