// Stand-in for Minecraft 1.20.1 net.minecraft.util.profiling.ProfilerFiller (host stub, see README).
package net.minecraft.util.profiling;

/** Profiling is not recorded here. */
public interface ProfilerFiller {
}
