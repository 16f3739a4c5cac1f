// Stand-in for Forge 47 net.minecraftforge.registries.RegisterEvent (host stub, see README).
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus once per registry; entries registered here go into that registry. */
public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) {
        this.registryKey = registryKey;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registryKey;
    }

    /** Registers supplier's value under id if key names this event's registry; returns it (null otherwise). */
    public <T> T register(ResourceKey<? extends Registry<T>> key, ResourceLocation id, Supplier<T> supplier) {
        if (!key.location().equals(registryKey.location())) return null;
        Registry<T> registry = BuiltInRegistries.registry(key);
        return registry.register(id, supplier.get());
    }
}
