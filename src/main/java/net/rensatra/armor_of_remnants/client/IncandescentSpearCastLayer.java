/*
 * Shows a spear model in the player's right hand while that player is casting either incandescent
 * spear spell. The synced spell data decides whether the layer draws at all. The exclusive spell,
 * or wearing the ancient incandescent ring, switches the model to its enhanced form. Pose changes
 * are pushed and popped so they do not leak into later layers.
 */
package net.rensatra.armor_of_remnants.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.redspace.ironsspellbooks.capabilities.magic.SyncedSpellData;
import io.redspace.ironsspellbooks.player.ClientMagicData;

import net.rensatra.armor_of_remnants.entity.spells.IncandescentSpearRenderer;
import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IncandescentSpearCastLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    public IncandescentSpearCastLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack ps, MultiBufferSource buffer, int light, AbstractClientPlayer entity,
                      float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                      float netHeadYaw, float headPitch) {

        // ClientMagicData supplies the spell state synced for this player, so the layer also works
        // for other players seen by this client.
        SyncedSpellData syncedSpellData = ClientMagicData.getSyncedSpellData(entity);

        // Check if casting
        if (!syncedSpellData.isCasting()) return;

        // Get the spell ID
        String castingId = syncedSpellData.getCastingSpellId();

        // Check if it's the incandescent spear spell
        boolean isExclusive = castingId.equals(AORSpellRegistry.EXCLUSIVE_INCANDESCENT_SPEAR_SPELL.get().getSpellId());
        boolean isNormal = castingId.equals(AORSpellRegistry.INCANDESCENT_SPEAR_SPELL.get().getSpellId());
        // Spell ids are compared as strings against the two registered spells. Any other cast
        // leaves the layer blank.
        if (!isNormal && !isExclusive) return;

        // Check if player is wearing the ring to determine enhanced vs normal
        boolean enhanced = isExclusive || ArmorItems.ANCIENT_INCANDESCENT_RING.get().isEquippedBy(entity);

        // The push happens after every early return, so each push is matched by the pop at the
        // end.
        ps.m_85836_();

        // The parent model's m_6002_ is given the right arm and the stack before the local offset,
        // so the offset is applied in that arm's frame.
        m_117386_().m_6002_(HumanoidArm.RIGHT, ps);

        // The spear is shifted -0.125 on x and 0.5 on y, then turned 180 degrees about
        // Axis.f_252436_ to line it up in the hand.
        ps.m_85837_(-0.125, 0.5, 0.0);
        ps.m_252781_(Axis.f_252436_.m_252977_(180f));

        // The entity's f_19797_ tick value is passed as the time input for the model.
        IncandescentSpearRenderer.renderModel(ps, buffer, entity.f_19797_, enhanced);
        ps.m_85849_();
    }
}
