// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.EntityModel (host stub, see README).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.entity.Entity;

/** Base of entity models: the shared pose flags; animation and drawing hooks do nothing here. */
public abstract class EntityModel<T extends Entity> {
    public boolean f_102609_;
    public boolean f_102610_;

    /** setupAnim. */
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /** prepareMobModel. */
    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
    }

    /** renderToBuffer. */
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                        float red, float green, float blue, float alpha) {
    }

    /** copyPropertiesTo: riding and young. */
    public void m_102624_(EntityModel<T> other) {
        other.f_102609_ = this.f_102609_;
        other.f_102610_ = this.f_102610_;
    }
}
