// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.FluidState (host stub, see README).
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** The fluid a block holds, by its id; EMPTY (most blocks) holds none and is in no tag. */
public class FluidState {
    public static final FluidState EMPTY = new FluidState(null);

    private final ResourceLocation fluid;

    public FluidState(ResourceLocation fluid) {
        this.fluid = fluid;
    }

    /** is(tag): the fluid's id is in the tag's data. */
    public boolean m_205070_(TagKey<Fluid> tag) {
        return fluid != null && tag.contains(fluid);
    }
}
