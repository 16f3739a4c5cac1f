/*
 * Gives GeckoLib the fixed geometry, texture and animation locations for the flame rose item, all
 * in the armor_of_remnants namespace.
 */
package net.rensatra.armor_of_remnants.client.model;

import net.rensatra.armor_of_remnants.item.weapons.FlameRoseItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FlameRoseModel extends GeoModel<FlameRoseItem> {
    @Override
    public ResourceLocation getModelResource(FlameRoseItem flameRoseItem) {
        // No per-item state is read; renaming an asset file means changing the matching string
        // here as well.
        return new ResourceLocation("armor_of_remnants", "geo/flame_rose.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FlameRoseItem flameRoseItem) {
        return new ResourceLocation("armor_of_remnants", "textures/item/flame_rose.png");
    }

    @Override
    public ResourceLocation getAnimationResource(FlameRoseItem flameRoseItem) {
        return new ResourceLocation("armor_of_remnants", "animations/flame_rose.animation.json");
    }
}
