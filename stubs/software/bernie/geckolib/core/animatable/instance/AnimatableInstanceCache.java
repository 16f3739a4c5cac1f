// Stand-in for GeckoLib 4 software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache (host stub, see README).
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.animatable.GeoItem;

/** The animation state of an animatable's instances; nothing animates here, so it only keeps its owner. */
public class AnimatableInstanceCache {
    private final GeoItem animatable;

    public AnimatableInstanceCache(GeoItem animatable) {
        this.animatable = animatable;
    }
}
