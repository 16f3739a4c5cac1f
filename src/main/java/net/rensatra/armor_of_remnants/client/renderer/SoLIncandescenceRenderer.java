/*
 * Renders SoLIncandescenceItem as a GeckoLib item backed by SoLIncandescenceModel, with an
 * AutoGlowingGeoLayer added so the glowmask parts of its texture draw at full brightness.
 */
package net.rensatra.armor_of_remnants.client.renderer;

import net.rensatra.armor_of_remnants.client.model.SoLIncandescenceModel;
import net.rensatra.armor_of_remnants.item.weapons.SoLIncandescenceItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class SoLIncandescenceRenderer extends GeoItemRenderer<SoLIncandescenceItem> {
    public SoLIncandescenceRenderer() {
        super(new SoLIncandescenceModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
