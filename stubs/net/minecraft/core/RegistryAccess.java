// Stand-in for Minecraft 1.20.1 net.minecraft.core.RegistryAccess (host stub, see README).
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/** Every access sees the one process-wide set of registries kept by BuiltInRegistries. */
public interface RegistryAccess {
    RegistryAccess BUILTIN = new RegistryAccess() { };

    /** registryOrThrow(key). */
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return BuiltInRegistries.registry(key);
    }
}
