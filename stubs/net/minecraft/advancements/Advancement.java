// Stand-in for Minecraft 1.20.1 net.minecraft.advancements.Advancement (host stub, see README).
package net.minecraft.advancements;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** An advancement known by its id, done once each of its criteria is awarded. */
public class Advancement {
    private final ResourceLocation id;
    private final Set<String> criteria;

    public Advancement(ResourceLocation id, Set<String> criteria) {
        this.id = id;
        this.criteria = criteria;
    }

    public ResourceLocation m_138327_() {
        return id;
    }

    /** Host: the names of its criteria. */
    public Set<String> criteria() {
        return criteria;
    }
}
