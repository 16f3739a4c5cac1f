// Stand-in for Minecraft 1.20.1 net.minecraft.core.registries.BuiltInRegistries (host stub, see README).
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** The process-wide registries; registry(key) makes an empty one the first time a key is asked for. */
public final class BuiltInRegistries {
    private static final Map<ResourceLocation, Registry<?>> REGISTRIES = new LinkedHashMap<>();

    public static final Registry<Block> f_256975_ = registry(Registries.f_256747_);
    public static final Registry<Item> f_257033_ = registry(Registries.f_256913_);
    public static final Registry<ParticleType<?>> f_257034_ = registry(Registries.f_256890_);

    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> registry(ResourceKey<? extends Registry<? extends T>> key) {
        return (Registry<T>) REGISTRIES.computeIfAbsent(key.location(),
                k -> new Registry<>((ResourceKey<Registry<T>>) (ResourceKey<?>) key));
    }
}
