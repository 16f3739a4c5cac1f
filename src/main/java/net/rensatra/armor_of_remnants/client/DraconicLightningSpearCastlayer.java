/*
 * Draws a spear model on a player's right arm while that player is casting either the lightning
 * spear spell or the chaos spears spell, as reported by the synced spell data. Both spells draw
 * one spear at the hand. The chaos variant then draws one more spear for each entry in
 * DraconicChaosSpearsSpell.RING_OFFSETS, each shifted from the hand spear's placement.
 */
package net.rensatra.armor_of_remnants.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.redspace.ironsspellbooks.capabilities.magic.SyncedSpellData;
import io.redspace.ironsspellbooks.player.ClientMagicData;

import net.rensatra.armor_of_remnants.entity.spells.DraconicLightningSpearRenderer;
import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.rensatra.armor_of_remnants.spells.chaos.DraconicChaosSpearsSpell;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DraconicLightningSpearCastlayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    public DraconicLightningSpearCastlayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                       AbstractClientPlayer entity, float limbSwing, float limbSwingAmount,
                       float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        SyncedSpellData syncedSpellData = ClientMagicData.getSyncedSpellData(entity);
        // Players who are not casting draw nothing, so this layer costs almost nothing most of the
        // time.
        if (!syncedSpellData.isCasting()) {
            return;
        }
        String castingId = syncedSpellData.getCastingSpellId();
        boolean isChaosVariant = castingId.equals(AORSpellRegistry.DRACONIC_CHAOS_SPEARS_SPELL.get().getSpellId());
        // Only these two spell ids go on to draw; any other spell being cast returns here.
        if (!castingId.equals(AORSpellRegistry.DRACONIC_LIGHTNING_SPEAR_SPELL.get().getSpellId()) && !isChaosVariant) {
            return;
        }
        // Each m_85836_ is paired with an m_85849_ after the model is drawn, so the arm and offset
        // transforms do not carry over into later rendering.
        poseStack.m_85836_();
        m_117386_().m_6002_(HumanoidArm.RIGHT, poseStack);

        poseStack.m_85837_(-0.125, 0.5, 0);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180));

        DraconicLightningSpearRenderer.renderModel(poseStack, bufferSource, entity.f_19797_);

        poseStack.m_85849_();
        if (isChaosVariant) {
            // Each ring spear rebuilds the arm and hand transform inside its own bracket, so
            // offsets never build up across iterations. For an entry {0.2, 0.3, 0}, the spear gets
            // the same hand transform, then a -0.35 x shift, then m_252880_(0.2, -0.3, 0).
            for (float[] ringOffset : DraconicChaosSpearsSpell.RING_OFFSETS) {
                poseStack.m_85836_();
                m_117386_().m_6002_(HumanoidArm.RIGHT, poseStack);

                poseStack.m_85837_(-0.125, 0.5, 0);
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180));

                poseStack.m_85837_(-0.35, 0, 0);
                // The y component is negated before use, while x and z pass through unchanged.
                poseStack.m_252880_(ringOffset[0], -ringOffset[1], ringOffset[2]);

                DraconicLightningSpearRenderer.renderModel(poseStack, bufferSource, entity.f_19797_);
                poseStack.m_85849_();
            }
        }
    }
}
