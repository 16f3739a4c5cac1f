// Stand-in for GeckoLib 4 software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer (host stub, see README).
package software.bernie.geckolib.renderer.layer;

import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/** Draws the texture's glowmask at full brightness (drawing does nothing here). */
public class AutoGlowingGeoLayer<T extends Item & GeoItem> extends GeoRenderLayer<T> {
    public AutoGlowingGeoLayer(GeoItemRenderer<T> renderer) {
        super(renderer);
    }
}
