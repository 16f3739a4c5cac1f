// Stand-in for Forge 47 net.minecraftforge.registries.ForgeRegistry (host stub, see README).
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A view over the vanilla registry storage (BuiltInRegistries) named by key. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;

    public ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    /**
     * Forge's ForgeRegistry keeps its own entry maps, while this one reads BuiltInRegistries on
     * every call.
     */
    private Registry<V> storage() {
        return BuiltInRegistries.registry(key);
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return storage().m_7804_(id);
    }

    @Override
    public V getValue(ResourceLocation id) {
        return storage().m_7745_(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return storage().m_7981_(value);
    }
}
