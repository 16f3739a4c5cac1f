/*
 * Renders FlameRoseItem as a GeckoLib item using FlameRoseModel, with an AutoGlowingGeoLayer added
 * so the glowmask parts of its texture draw at full brightness.
 */
package net.rensatra.armor_of_remnants.client.renderer;

import net.rensatra.armor_of_remnants.client.model.FlameRoseModel;
import net.rensatra.armor_of_remnants.item.weapons.FlameRoseItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class FlameRoseRenderer extends GeoItemRenderer<FlameRoseItem> {

    public FlameRoseRenderer() {
        super(new FlameRoseModel());
        this.addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
