// Stand-in for Minecraft 1.20.1 net.minecraft.core.Registry (host stub, see README).
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A real id <-> value map (vanilla's MappedRegistry folded in). */
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, Holder.Reference<T>> holders = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /** register(registry, id, value): stores the value under id and returns it. */
    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        return registry.register(id, value);
    }

    /** Host: registers the value under namespace:name and hands it out through a supplier (the mods' holders). */
    public static <V, T extends V> Supplier<T> supplier(Registry<V> registry, String namespace, String name, T value) {
        T registered = m_122965_(registry, new ResourceLocation(namespace, name), value);
        return () -> registered;
    }

    public synchronized <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        }
        byId.put(id, value);
        byValue.put(value, id);
        holderFor(id).bind(value);
        return value;
    }

    private Holder.Reference<T> holderFor(ResourceLocation id) {
        return holders.computeIfAbsent(id, i -> new Holder.Reference<>(ResourceKey.m_135785_(key, i)));
    }

    /** getKey(value): the id, or null when not registered. */
    public ResourceLocation m_7981_(T value) {
        return byValue.get(value);
    }

    /** get(id): the value, or null. */
    public T m_7745_(ResourceLocation id) {
        return byId.get(id);
    }

    public boolean m_7804_(ResourceLocation id) {
        return byId.containsKey(id);
    }

    /** getOptional(id). */
    public Optional<T> m_6612_(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    /** getHolder(key): present once a value is registered under the key. */
    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> entry) {
        Holder.Reference<T> h = holders.get(entry.location());
        return h != null && h.m_203633_() ? Optional.of(h) : Optional.empty();
    }

    /** getHolderOrThrow(key). */
    public Holder.Reference<T> m_246971_(ResourceKey<T> entry) {
        return m_203636_(entry).orElseThrow(() -> new IllegalStateException("Missing key in " + key.location() + ": " + entry.location()));
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
