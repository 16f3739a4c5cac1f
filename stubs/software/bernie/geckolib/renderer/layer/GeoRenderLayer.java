// Stand-in for GeckoLib 4 software.bernie.geckolib.renderer.layer.GeoRenderLayer (host stub, see README).
package software.bernie.geckolib.renderer.layer;

import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/** An extra pass over a GeckoLib renderer's model. */
public class GeoRenderLayer<T extends Item & GeoItem> {
    protected final GeoItemRenderer<T> renderer;

    public GeoRenderLayer(GeoItemRenderer<T> renderer) {
        this.renderer = renderer;
    }
}
