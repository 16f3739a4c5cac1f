// Stand-in for GeckoLib 4 software.bernie.geckolib.model.GeoModel (host stub, see README).
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoItem;

/** Where an animatable's geometry, texture and animations are. */
public abstract class GeoModel<T extends GeoItem> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);
}
