// Stand-in for GeckoLib 4 software.bernie.geckolib.util.GeckoLibUtil (host stub, see README).
package software.bernie.geckolib.util;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

public class GeckoLibUtil {
    public static AnimatableInstanceCache createInstanceCache(GeoItem animatable) {
        // GeckoLib gives an item a SingletonAnimatableInstanceCache; this returns the plain base
        // cache.
        return new AnimatableInstanceCache(animatable);
    }
}
