/*
 * Renders DraconicSwordItem as a GeckoLib item using DraconicSwordModel, with an
 * AutoGlowingGeoLayer added so the glowmask parts of its texture draw at full brightness.
 */
package net.rensatra.armor_of_remnants.client.renderer;

import net.rensatra.armor_of_remnants.client.model.DraconicSwordModel;
import net.rensatra.armor_of_remnants.item.weapons.DraconicSwordItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class DraconicSwordRenderer extends GeoItemRenderer<DraconicSwordItem> {
    public DraconicSwordRenderer() {
        super(new DraconicSwordModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
