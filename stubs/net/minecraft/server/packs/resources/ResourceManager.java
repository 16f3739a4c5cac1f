// Stand-in for Minecraft 1.20.1 net.minecraft.server.packs.resources.ResourceManager (host stub, see README).
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    /** listResources(dir, filter): files under data/NS/dir, keyed NS:dir/...; */
    Map<ResourceLocation, Resource> m_214159_(String dir, Predicate<ResourceLocation> filter);
}
