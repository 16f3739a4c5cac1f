/*
 * Renders the falling strike on the client as two quads from IncandescentSpearRenderer.quad, each
 * tipped a quarter turn so its length leaves the entity's position along the tipped axis. Both are
 * spun with f_19797_ about the axis the spear renderers use for yaw.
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
 * Draws the falling strike as crossed glowing quads pointing down its path.
 */
@OnlyIn(Dist.CLIENT)
public class PyrosanguineStrikeRenderer extends EntityRenderer<PyrosanguineStrikeEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("armor_of_remnants", "textures/entity/pyrosanguine_strike.png");

    public PyrosanguineStrikeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(PyrosanguineStrikeEntity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(PyrosanguineStrikeEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(TEXTURE));
        for (int i = 0; i < 2; i++) {
            poseStack.m_85836_();
            // The angle is 90 * i + f_19797_ * 10, so the pair turns 10 per tick with the second
            // quad always 90 ahead; at f_19797_ 3 they sit at 30 and 120. Only whole ticks feed
            // it, so the spin moves in steps of 10.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(90f * i + entity.f_19797_ * 10f));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90f));
            PoseStack.Pose pose = poseStack.m_85850_();
            // Half width 0.4 and length 2.5 make each quad 0.8 wide, reaching 2.5 out from the
            // entity's position.
            IncandescentSpearRenderer.quad(pose.m_252922_(), pose.m_252943_(), consumer, 0.4f, 2.5f);
            poseStack.m_85849_();
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
