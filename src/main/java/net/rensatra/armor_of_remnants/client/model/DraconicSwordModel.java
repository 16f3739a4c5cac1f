/*
 * Maps the draconic sword item to its GeckoLib assets: one geometry file, one texture and one
 * animation file, each under the armor_of_remnants namespace with the draconic_sword stem.
 */
package net.rensatra.armor_of_remnants.client.model;

import net.rensatra.armor_of_remnants.item.weapons.DraconicSwordItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DraconicSwordModel extends GeoModel<DraconicSwordItem> {
    @Override
    public ResourceLocation getModelResource(DraconicSwordItem draconicSwordItem) {
        // The item argument is never read, so every sword instance gets the same three locations,
        // each built new on every call.
        return new ResourceLocation("armor_of_remnants", "geo/draconic_sword.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DraconicSwordItem draconicSwordItem) {
        return new ResourceLocation("armor_of_remnants", "textures/item/draconic_sword.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DraconicSwordItem draconicSwordItem) {
        return new ResourceLocation("armor_of_remnants", "animations/draconic_sword.animation.json");
    }
}
