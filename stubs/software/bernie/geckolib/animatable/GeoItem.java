// Stand-in for GeckoLib 4 software.bernie.geckolib.animatable.GeoItem (host stub, see README).
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

/** An item animated by GeckoLib. */
public interface GeoItem {
    /** Adds the item's animation controllers (GeckoLib asks when it first animates the item). */
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();
}
