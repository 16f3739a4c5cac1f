// Stand-in for Minecraft 1.20.1 net.minecraft.advancements.Advancement (host stub, see README).
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

/** An advancement known by its id. */
public class Advancement {
    private final ResourceLocation id;

    public Advancement(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation m_138327_() {
        return id;
    }
}
