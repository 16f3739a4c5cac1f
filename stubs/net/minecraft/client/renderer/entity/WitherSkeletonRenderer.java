// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.WitherSkeletonRenderer (host stub, see README).
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;

/** Draws any skeleton with the wither skeleton's texture; drawing does nothing here. */
public class WitherSkeletonRenderer extends EntityRenderer<AbstractSkeleton> {
    public WitherSkeletonRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(AbstractSkeleton entity) {
        return new ResourceLocation("textures/entity/skeleton/wither_skeleton.png");
    }
}
