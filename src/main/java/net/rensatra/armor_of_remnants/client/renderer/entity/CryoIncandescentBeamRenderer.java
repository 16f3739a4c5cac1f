/*
 * Draws the beam entity each frame by interpolating its start, hit point, yaw and pitch across
 * partial ticks. It draws textured strips along the beam, a camera-facing quad at the hit point,
 * and a second quad lying on the struck block face when one is set. Once the entity is past twenty
 * ticks, it also draws two lightning bolts from start to hit point. The fields halfWidth and
 * clearerView are set at the top of the render method and read by the drawing helpers, so they
 * must be set before anything is drawn.
 */
package net.rensatra.armor_of_remnants.client.renderer.entity;

import com.github.L_Ender.cataclysm.client.render.CMRenderTypes;
import com.github.L_Ender.cataclysm.client.render.etc.LightningBoltData;
import com.github.L_Ender.cataclysm.client.render.etc.LightningRender;
import com.github.L_Ender.cataclysm.util.CMMathUtil;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.rensatra.armor_of_remnants.entity.CryoIncandescentBeamEntity;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector4f;

@OnlyIn(Dist.CLIENT)
public class CryoIncandescentBeamRenderer extends EntityRenderer<CryoIncandescentBeamEntity> {
    /**
     * Overwritten with half the entity's width on every render. Every quad spans from -halfWidth
     * to +halfWidth across its width.
     */
    private float halfWidth = 0.75f;

    private static final ResourceLocation RING_TEXTURE = new ResourceLocation("armor_of_remnants", "textures/entity/frost_oath_sigil.png");

    private static final ResourceLocation TEXTURE = new ResourceLocation("armor_of_remnants", "textures/entity/cryo_incandescent_beam.png");
    /**
     * True only for the local player's own unfixed beam seen in first person. While set, the beam
     * is drawn as a single unrotated strip that starts one unit behind the origin.
     */
    private boolean clearerView = false;

    /**
     * One LightningRender per beam, keyed by entity UUID, so each beam keeps its own bolt state
     * between frames.
     */
    private final Map<UUID, LightningRender> lightningRenderMap = new HashMap<>();

    public CryoIncandescentBeamRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation m_5478_(CryoIncandescentBeamEntity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(CryoIncandescentBeamEntity cryoIncandescentBeam, float entityYaw, float partialTicks, PoseStack matrix, MultiBufferSource bufferIn, int packedLightIn) {
        this.halfWidth = cryoIncandescentBeam.getWidth() * 0.5f;

        // The caster's own unfixed beam in first person is drawn flat so it does not block the view
        this.clearerView = !cryoIncandescentBeam.isFixed() && cryoIncandescentBeam.caster instanceof Player && Minecraft.m_91087_().f_91074_ == cryoIncandescentBeam.caster
                && Minecraft.m_91087_().f_91066_.m_92176_() == CameraType.FIRST_PERSON;

        // Hit point blended between the previous and current tick. For example, prev 10, current
        // 12 and partialTicks 0.25 give 10.5.
        double beamRenderX = cryoIncandescentBeam.prevCollidePosX + (cryoIncandescentBeam.collidePosX - cryoIncandescentBeam.prevCollidePosX) * (double) partialTicks;
        double beamRenderY = cryoIncandescentBeam.prevCollidePosY + (cryoIncandescentBeam.collidePosY - cryoIncandescentBeam.prevCollidePosY) * (double) partialTicks;
        double beamRenderZ = cryoIncandescentBeam.prevCollidePosZ + (cryoIncandescentBeam.collidePosZ - cryoIncandescentBeam.prevCollidePosZ) * (double) partialTicks;
        // Beam start, blended the same way from the entity's previous and current position.
        double startRenderX = cryoIncandescentBeam.f_19854_ + (cryoIncandescentBeam.m_20185_() - cryoIncandescentBeam.f_19854_) * (double) partialTicks;
        double startRenderY = cryoIncandescentBeam.f_19855_ + (cryoIncandescentBeam.m_20186_() - cryoIncandescentBeam.f_19855_) * (double) partialTicks;
        double startRenderZ = cryoIncandescentBeam.f_19856_ + (cryoIncandescentBeam.m_20189_() - cryoIncandescentBeam.f_19856_) * (double) partialTicks;

        float yaw = cryoIncandescentBeam.prevYaw + (cryoIncandescentBeam.renderYaw - cryoIncandescentBeam.prevYaw) * partialTicks;
        float pitch = cryoIncandescentBeam.prevPitch + (cryoIncandescentBeam.renderPitch - cryoIncandescentBeam.prevPitch) * partialTicks;
        // Straight-line distance from start to hit point, used as the length of the strips.
        float beamLength = (float) Math.sqrt(Math.pow(beamRenderX - startRenderX, 2) + Math.pow(beamRenderY - startRenderY, 2) + Math.pow(beamRenderZ - startRenderZ, 2));
        // The frame advances two steps per tick of the appear timer. For example, timer 3 with
        // partialTicks 0.5 gives floor((3 - 1 + 0.5) * 2) = 5. Timer 0 with partialTicks 0.5 gives
        // -1, which falls back to frame 6.
        int frame = Mth.m_14143_((cryoIncandescentBeam.appear.getTimer() - 1 + partialTicks) * 2.0f);
        if (frame < 0) {
            frame = 6;
        }
        // Every quad for the beam and its ends shares this one glowing render type built from the
        // beam texture.
        VertexConsumer vertexConsumer = bufferIn.m_6299_(CMRenderTypes.getGlowingEffect(m_5478_(cryoIncandescentBeam)));

        // 57.295776 converts the stored radians to degrees for the rotation helper.
        renderBeam(beamLength, 57.295776f * yaw, 57.295776f * pitch, frame, matrix, vertexConsumer, packedLightIn);
        matrix.m_85836_();
        // Moves to the hit point relative to the start so the end quads sit where the beam lands.
        // The surrounding push and pop keep this offset away from the lightning.
        matrix.m_85837_(beamRenderX - startRenderX, beamRenderY - startRenderY, beamRenderZ - startRenderZ);
        renderEnd(frame, cryoIncandescentBeam.blockSide, matrix, vertexConsumer, packedLightIn);
        matrix.m_85849_();
        this.renderLightning(partialTicks, matrix, cryoIncandescentBeam, bufferIn);
    }

    private void renderFlatQuad(int frame, PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn) {
        // Each frame takes one sixteenth of the texture width in the top half of the texture. For
        // example, frame 6 covers u from 0.375 to 0.4375 and v from 0 to 0.5.
        float minU = 0.0F + 0.0625F * (float) frame;
        float minV = 0.0F;
        float maxU = minU + 0.0625F;
        float maxV = minV + 0.5f;
        PoseStack.Pose pose = matrixStackIn.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();
        this.drawVertex(matrix4f, matrix3f, bufferIn, -halfWidth, -halfWidth, 0, minU, minV, 1.0f, packedLightIn);
        this.drawVertex(matrix4f, matrix3f, bufferIn, -halfWidth, halfWidth, 0, minU, maxV, 1.0f, packedLightIn);
        this.drawVertex(matrix4f, matrix3f, bufferIn, halfWidth, halfWidth, 0, maxU, maxV, 1.0f, packedLightIn);
        this.drawVertex(matrix4f, matrix3f, bufferIn, halfWidth, -halfWidth, 0, maxU, minV, 1.0f, packedLightIn);
    }

    private void renderLightning(float partialTicks, PoseStack matrixStackIn, CryoIncandescentBeamEntity cryoIncandescentBeam, MultiBufferSource bufferIn) {
        double x = Mth.m_14139_((double) partialTicks, cryoIncandescentBeam.f_19790_, cryoIncandescentBeam.m_20185_());
        double y = Mth.m_14139_((double) partialTicks, cryoIncandescentBeam.f_19791_, cryoIncandescentBeam.m_20186_());
        double z = Mth.m_14139_((double) partialTicks, cryoIncandescentBeam.f_19792_, cryoIncandescentBeam.m_20189_());
        // Bolts appear only after the entity has lived more than 20 ticks.
        if(cryoIncandescentBeam.f_19797_ > 20) {
            matrixStackIn.m_85836_();
            // The pose starts at the entity, so subtracting its interpolated position lets the
            // bolts be given world coordinates for start and end.
            matrixStackIn.m_85837_(-x, -y, -z);
            Vec3 start = new Vec3(x, y, z);
            Vec3 end = new Vec3(cryoIncandescentBeam.collidePosX, cryoIncandescentBeam.collidePosY, cryoIncandescentBeam.collidePosZ);
            // Two layered bolts with RGBA tints: a bluish inner bolt at alpha 0.9 and a yellowish
            // outer bolt at alpha 0.7. The outer bolt is sized slightly smaller.
            LightningBoltData.BoltRenderInfo inner = new LightningBoltData.BoltRenderInfo(0.5f,0.15f,0.25f,0.25f,new Vector4f(0.38039216f,0.7607843f,0.9607843f, 0.9f),0.86f);
            LightningBoltData.BoltRenderInfo outer = new LightningBoltData.BoltRenderInfo(0.5f,0.1f,0.25f,0.15f,new Vector4f(0.92941177f,0.8901961f, 0.43137255f, 0.7f),0.86f);

            LightningBoltData innerBolt = new LightningBoltData(inner, start, end, 5).size(0.1f).lifespan(1).spawn(LightningBoltData.SpawnFunction.NO_DELAY).fade(LightningBoltData.FadeFunction.NONE);
            LightningBoltData outerBolt = new LightningBoltData(outer, start, end, 5).size(0.07f).lifespan(1).spawn(LightningBoltData.SpawnFunction.NO_DELAY).fade(LightningBoltData.FadeFunction.NONE);

            LightningRender instance = lightningRenderMap.computeIfAbsent(cryoIncandescentBeam.m_20148_(), id -> new LightningRender());
            // Bolt shapes are refreshed only when this client check is false. render still runs
            // either way, so the existing bolts stay drawn.
            if (!Minecraft.m_91087_().m_91104_()) {
                instance.update(cryoIncandescentBeam, innerBolt, partialTicks);
                instance.update(cryoIncandescentBeam, outerBolt, partialTicks);
            }
            instance.render(partialTicks, matrixStackIn, bufferIn);
            matrixStackIn.m_85849_();
        }
        // The beam's entry is removed once this entity check holds, so the map does not keep a
        // renderer for every beam ever drawn.
        if (cryoIncandescentBeam.m_213877_()) {
            lightningRenderMap.remove(cryoIncandescentBeam.m_20148_());
        }
    }
    private void renderEnd(int frame, Direction blockSide, PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();

        // Turns the quad by the dispatcher's camera rotation so it faces the viewer.
        Quaternionf chargeQaut = this.f_114476_.m_253208_();
        matrixStackIn.m_252781_(chargeQaut);
        this.renderFlatQuad(frame, matrixStackIn, bufferIn, packedLightIn);
        matrixStackIn.m_85849_();
        // A second quad is drawn only when a block side is known. It is turned to lie on that face
        // and pushed 0.01 along -Z so it does not sit exactly on the block surface.
        if (blockSide != null) {
            matrixStackIn.m_85836_();
            Quaternionf quaternion = blockSide.m_253075_();
            quaternion.mul(CMMathUtil.quatFromRotationXYZ(90, 0, 0, true));
            matrixStackIn.m_252781_(quaternion);
            matrixStackIn.m_252880_(0.0F, 0.0F, -0.01F);
            this.renderFlatQuad(frame, matrixStackIn, bufferIn, packedLightIn);
            matrixStackIn.m_85849_();
        }
    }

    private void drawBeam(float beamLength, int frame, PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn) {
        // Beam frames are stacked rows in the lower half of the texture, each 1/32 high and
        // 0.078125 wide. For example, frame 6 covers v from 0.6875 to 0.71875.
        float minU = 0.0F + 0.0F * (float) frame;
        float minV = 0.5F + 0.03125F * (float) frame;
        float maxU = minU + 0.078125F;
        float maxV = minV + 0.03125F;
        PoseStack.Pose pose = matrixStackIn.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();
        // Start of the strip along its length axis, which is local Y despite the name. Under
        // clearerView it begins at -1, extending the strip one unit back past the origin.
        float zOffset = clearerView ? -1 : 0;
        this.drawVertex(matrix4f, matrix3f, bufferIn, -halfWidth, zOffset, 0, minU, minV, 1.0f, packedLightIn);
        this.drawVertex(matrix4f, matrix3f, bufferIn, -halfWidth, beamLength, 0, minU, maxV, 1.0f, packedLightIn);
        this.drawVertex(matrix4f, matrix3f, bufferIn, halfWidth, beamLength, 0, maxU, maxV, 1.0f, packedLightIn);
        this.drawVertex(matrix4f, matrix3f, bufferIn, halfWidth, zOffset, 0, maxU, minV, 1.0f, packedLightIn);
    }

    private void renderBeam(float beamLength, float yaw, float pitch, int frame, PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();
        // These three rotations turn local Y toward the beam direction: 90 degrees about X, then
        // yaw - 90 about Z, then -pitch about X.
        matrixStackIn.m_252781_(CMMathUtil.quatFromRotationXYZ(90, 0, 0, true));
        matrixStackIn.m_252781_(CMMathUtil.quatFromRotationXYZ(0, 0, yaw - 90, true));
        matrixStackIn.m_252781_(CMMathUtil.quatFromRotationXYZ(-pitch, 0, 0, true));
        matrixStackIn.m_85836_();
        // Outside clearerView, the strip is spun about the beam axis by the camera's yaw plus 90
        // degrees, and a second copy is drawn with the negated angle. The two copies cross and
        // follow the camera.
        if (!clearerView) {
            matrixStackIn.m_252781_(new Quaternionf().rotationY((Minecraft.m_91087_().f_91063_.m_109153_().m_90590_() + 90f) * 0.017453292F));
        }
        drawBeam(beamLength, frame, matrixStackIn, bufferIn, packedLightIn);
        matrixStackIn.m_85849_();
        if (!clearerView) {
            matrixStackIn.m_85836_();
            matrixStackIn.m_252781_(new Quaternionf().rotationY((-Minecraft.m_91087_().f_91063_.m_109153_().m_90590_() - 90f) * 0.017453292F));
            drawBeam(beamLength, frame, matrixStackIn, bufferIn, packedLightIn);
            matrixStackIn.m_85849_();
        }
        matrixStackIn.m_85849_();
    }

    public void drawVertex(Matrix4f matrix, Matrix3f normals, VertexConsumer vertexBuilder, float offsetX, float offsetY, float offsetZ, float textureX, float textureY, float alpha, int lightmap) {
        // Each vertex is white with the given alpha, uses no overlay and the passed light, and has
        // a fixed up normal of (0, 1, 0).
        vertexBuilder.m_252986_(matrix, offsetX, offsetY, offsetZ).m_85950_(1.0f, 1.0f, 1.0f, 1.0f * alpha).m_7421_(textureX, textureY).m_86008_(OverlayTexture.f_118083_).m_85969_(lightmap).m_252939_(normals, 0.0F, 1.0F, 0.0F).m_5752_();
    }
}
