// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.FluidState (host stub, see README).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

/** The flat world holds no fluids: every block's fluid state is the empty one, in no tag. */
public class FluidState {
    public static final FluidState EMPTY = new FluidState();

    private FluidState() {
    }

    /** is(tag). */
    public boolean m_205070_(TagKey<Fluid> tag) {
        return false;
    }
}
