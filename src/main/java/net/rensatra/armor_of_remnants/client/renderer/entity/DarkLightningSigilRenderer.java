/*
 * Renders the sigil entity on the client as one flat textured square centred on the entity, but
 * only while isSee() is true. m_7392_ sets up the pose: it lifts the square, turns it by an angle
 * that grows with f_19797_, and scales it by getRadius(). It then hands the four corners to
 * vertex, which writes each one with white colour, the corner's UV, a fixed light value and a
 * normal along +y.
 */
package net.rensatra.armor_of_remnants.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.rensatra.armor_of_remnants.entity.DarkLightningSigilEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Draws the sigil as a flat, slowly turning square on the ground, as wide as its synced radius.
 * It stays hidden until the sigil's DATA_SEE flag is set.
 */
@OnlyIn(Dist.CLIENT)
public class DarkLightningSigilRenderer extends EntityRenderer<DarkLightningSigilEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("armor_of_remnants", "textures/entity/dark_lightning_sigil.png");

    public DarkLightningSigilRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(DarkLightningSigilEntity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(DarkLightningSigilEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // When isSee() is false nothing of the sigil is drawn, but the super call below still
        // runs.
        if (entity.isSee()) {
            float radius = entity.getRadius();
            poseStack.m_85836_();
            // Lifted a little so the quad does not fight with the ground.
            poseStack.m_85837_(0.0, 0.01, 0.0);
            // The angle is (f_19797_ + partialTicks) * 2, so it climbs 2 per tick and moves
            // smoothly between ticks: at f_19797_ 45 and partialTicks 0.5 it is 91.
            poseStack.m_252781_(Axis.f_252436_.m_252977_((entity.f_19797_ + partialTicks) * 2f));
            VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(TEXTURE));
            PoseStack.Pose pose = poseStack.m_85850_();
            Matrix4f matrix = pose.m_252922_();
            Matrix3f normals = pose.m_252943_();
            // Corners run round the square in order (-r,-r), (-r,r), (r,r), (r,-r), with UVs
            // covering the texture from 0 to 1, so each side is twice getRadius(): for radius 3
            // the square spans 6 units each way.
            vertex(matrix, normals, consumer, -radius, -radius, 0, 0);
            vertex(matrix, normals, consumer, -radius, radius, 0, 1);
            vertex(matrix, normals, consumer, radius, radius, 1, 1);
            vertex(matrix, normals, consumer, radius, -radius, 1, 0);
            // Pairs with the m_85836_ call at the top of the branch; both sit inside the if, so a
            // hidden sigil leaves the stack untouched.
            poseStack.m_85849_();
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Writes one corner at height 0 of the current pose. It uses the light value 0xF000F0 instead
     * of packedLight, so the sigil ignores the light passed to m_7392_.
     */
    private static void vertex(Matrix4f matrix, Matrix3f normals, VertexConsumer consumer, float x, float z, float u, float v) {
        consumer.m_252986_(matrix, x, 0, z).m_85950_(1.0f, 1.0f, 1.0f, 1.0f).m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_252939_(normals, 0.0F, 1.0F, 0.0F).m_5752_();
    }
}
