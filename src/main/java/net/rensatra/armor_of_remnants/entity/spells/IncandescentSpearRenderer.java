/*
 * Renders the incandescent spear projectile and holds the quad and vertex helpers that the
 * draconic spear, slash and strike renderers call. m_7392_ turns the pose to the entity's heading
 * and calls renderModel, which picks length and texture from the enhanced flag and draws two
 * crossed quads. Each quad is four vertices running from z 0 to z length, so the spear grows
 * forward from the pose origin.
 */
package net.rensatra.armor_of_remnants.entity.spells;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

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
 * Draws the spear as two crossed glowing quads along its flight direction. The enhanced spear uses
 * its own texture and is drawn longer.
 */
@OnlyIn(Dist.CLIENT)
public class IncandescentSpearRenderer extends EntityRenderer<IncandescentSpearProjectile> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("armor_of_remnants", "textures/entity/incandescent_spear.png");
    private static final ResourceLocation ENHANCED_TEXTURE = new ResourceLocation("armor_of_remnants", "textures/entity/incandescent_spear_enhanced.png");

    public IncandescentSpearRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(IncandescentSpearProjectile entity) {
        // renderModel picks the texture again from its own enhanced argument rather than calling
        // this, so a texture change here must be made there too.
        return entity.isEnhanced() ? ENHANCED_TEXTURE : TEXTURE;
    }

    @Override
    public void m_7392_(IncandescentSpearProjectile entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Turned to the projectile's heading, so the quads lie along the flight path.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.m_146908_()));
        // Pitch keeps its sign while yaw is negated, and it goes on after the yaw turn.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.m_146909_()));
        renderModel(poseStack, buffer, entity.getAge(), entity.isEnhanced());
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Also used by IncandescentSpearCastLayer to draw the spear in the caster's hand. The quads
     * pulse with tickCount.
     */
    public static void renderModel(PoseStack poseStack, MultiBufferSource buffer, int tickCount, boolean enhanced) {
        float length = enhanced ? 2.5f : 2.0f;
        // Half width pulses between 0.22 and 0.28 as sin(tickCount * 0.5) swings; at tickCount 0
        // it is 0.25, and one full pulse takes about 12.6 ticks (2π / 0.5).
        float halfWidth = 0.25f + 0.03f * (float) Math.sin(tickCount * 0.5f);
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(enhanced ? ENHANCED_TEXTURE : TEXTURE));
        for (int i = 0; i < 2; i++) {
            poseStack.m_85836_();
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90f * i));
            PoseStack.Pose pose = poseStack.m_85850_();
            // Each pass restores the pose afterwards, so the second quad is turned 90 from the
            // first and not 180.
            quad(pose.m_252922_(), pose.m_252943_(), consumer, halfWidth, length);
            poseStack.m_85849_();
        }
    }

    /**
     * Draws the whole texture height, with v running from 0 to 1.
     */
    static void quad(Matrix4f matrix, Matrix3f normals, VertexConsumer consumer, float halfWidth, float length) {
        quad(matrix, normals, consumer, halfWidth, length, 0, 1);
    }

    /** Draws the texture rows v0 to v1 along the quad's length, e.g. one frame of an animated strip. */
    static void quad(Matrix4f matrix, Matrix3f normals, VertexConsumer consumer, float halfWidth, float length, float v0, float v1) {
        // Vertices go near-left, far-left, far-right, near-right; v0 sits at the near end (z 0)
        // and v1 at the far end. For the slash's frame 3, v runs from 0.375 to 0.5.
        vertex(matrix, normals, consumer, -halfWidth, 0, 0, v0);
        vertex(matrix, normals, consumer, -halfWidth, 0, length, v1);
        vertex(matrix, normals, consumer, halfWidth, 0, length, v1);
        vertex(matrix, normals, consumer, halfWidth, 0, 0, v0);
    }

    /**
     * U comes from the sign of x, 0 for the left edge and 1 for the right, so callers pass only v.
     * A halfWidth of 0 puts both edges at x 0, and both then get U 1.
     */
    private static void vertex(Matrix4f matrix, Matrix3f normals, VertexConsumer consumer, float x, float y, float z, float v) {
        // Colour is opaque white, light is the fixed 0xF000F0 rather than a caller's packedLight,
        // and the normal is +y through normals, the same as for the sigil.
        consumer.m_252986_(matrix, x, y, z).m_85950_(1.0f, 1.0f, 1.0f, 1.0f).m_7421_(x < 0 ? 0 : 1, v)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_252939_(normals, 0.0F, 1.0F, 0.0F).m_5752_();
    }
}
