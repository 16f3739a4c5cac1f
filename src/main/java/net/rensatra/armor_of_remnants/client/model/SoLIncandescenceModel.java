/*
 * Points GeckoLib at the geometry, texture and animation files for the SoL incandescence item,
 * using the sol_incandescence stem in the armor_of_remnants namespace.
 */
package net.rensatra.armor_of_remnants.client.model;

import net.rensatra.armor_of_remnants.item.weapons.SoLIncandescenceItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SoLIncandescenceModel extends GeoModel<SoLIncandescenceItem> {

    @Override
    public ResourceLocation getModelResource(SoLIncandescenceItem solIncandescenItem) {
        return new ResourceLocation("armor_of_remnants", "geo/sol_incandescence.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SoLIncandescenceItem solIncandescenItem) {
        // The texture lives under textures/item while the other two use the geo and animations
        // folders; none of the three methods reads its item argument.
        return new ResourceLocation("armor_of_remnants", "textures/item/sol_incandescence.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SoLIncandescenceItem solIncandescenItem) {
        return new ResourceLocation("armor_of_remnants", "animations/sol_incandescence.animation.json");
    }
}
