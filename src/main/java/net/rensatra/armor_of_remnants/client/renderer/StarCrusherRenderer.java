/*
 * Renders StarCrusherItem as a GeckoLib item using StarCrusherModel, with an AutoGlowingGeoLayer
 * added so the glowmask parts of its texture draw at full brightness.
 */
package net.rensatra.armor_of_remnants.client.renderer;

import net.rensatra.armor_of_remnants.client.model.StarCrusherModel;
import net.rensatra.armor_of_remnants.item.weapons.StarCrusherItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class StarCrusherRenderer extends GeoItemRenderer<StarCrusherItem> {
    public StarCrusherRenderer() {
        super(new StarCrusherModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
