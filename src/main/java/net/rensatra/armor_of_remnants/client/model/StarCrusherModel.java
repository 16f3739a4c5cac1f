/*
 * Resolves the star crusher item to its GeckoLib geometry, texture and animation files, each a
 * fixed path in the armor_of_remnants namespace using the star_crusher stem.
 */
package net.rensatra.armor_of_remnants.client.model;

import net.rensatra.armor_of_remnants.item.weapons.StarCrusherItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class StarCrusherModel extends GeoModel<StarCrusherItem> {
        @Override
        public ResourceLocation getModelResource(StarCrusherItem soulCrusherItem) {
                // The parameter is never read, so every StarCrusherItem gets identical assets and
                // a new ResourceLocation on each call.
                return new ResourceLocation("armor_of_remnants", "geo/star_crusher.geo.json");
        }

        @Override
        public ResourceLocation getTextureResource(StarCrusherItem soulCrusherItem) {
                return new ResourceLocation("armor_of_remnants", "textures/item/star_crusher.png");
        }

        @Override
        public ResourceLocation getAnimationResource(StarCrusherItem soulCrusherItem) {
                return new ResourceLocation("armor_of_remnants", "animations/star_crusher.animation.json");
        }
}
