// Stand-in for GeckoLib 4 software.bernie.geckolib.core.animation.AnimatableManager (host stub, see README).
package software.bernie.geckolib.core.animation;

/** The animation state of one animatable instance (only its controller registrar is used here). */
public class AnimatableManager<T> {
    /** Where an animatable adds its animation controllers (the mod's items add none). */
    public static class ControllerRegistrar {
    }
}
