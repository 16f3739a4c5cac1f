// Stand-in for Minecraft 1.20.1 net.minecraft.server.packs.resources.PreparableReloadListener (host stub, see README).
package net.minecraft.server.packs.resources;

import net.minecraft.util.profiling.ProfilerFiller;

/** Reloads from the data files; here in one synchronous step. */
public interface PreparableReloadListener {
    void reload(ResourceManager manager, ProfilerFiller profiler);
}
