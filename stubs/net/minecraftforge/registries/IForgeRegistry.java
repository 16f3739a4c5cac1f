// Stand-in for Forge 47 net.minecraftforge.registries.IForgeRegistry (host stub, see README).
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    boolean containsKey(ResourceLocation key);

    /** The value under key, or null. */
    V getValue(ResourceLocation key);

    /** The id of value, or null when not registered. */
    ResourceLocation getKey(V value);
}
