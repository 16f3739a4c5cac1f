// Stand-in for Epic Fight yesman.epicfight.api.animation.types.StaticAnimation (host stub, see README).
package yesman.epicfight.api.animation.types;

import net.minecraft.resources.ResourceLocation;

/** An animation, known by its id. */
public class StaticAnimation {
    private final ResourceLocation id;

    public StaticAnimation(ResourceLocation id) {
        this.id = id;
    }
}
