// Stand-in for Minecraft 1.20.1 net.minecraft.tags.TagKey (host stub, see README).
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A named tag of a registry. Its members come from data/NS/tags/REGISTRY/PATH.json on the classpath
 * (REGISTRY in the plural for blocks, items, fluids, entity types and game events)
 * ("values": ids or "#other" tags, entries may be {"id": ..., "required": false}).
 */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> CONTENTS = new ConcurrentHashMap<>();
    private static final Set<String> LEGACY_DIRS = Set.of("block", "item", "fluid", "entity_type", "game_event");

    /** create(registryKey, id). */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) {
        return new TagKey<>(registry, id);
    }

    /** Whether the registry entry with this id is in the tag. */
    public boolean contains(ResourceLocation id) {
        return members().contains(id);
    }

    public Set<ResourceLocation> members() {
        Set<ResourceLocation> found = CONTENTS.get(this);
        if (found == null) {
            found = Collections.unmodifiableSet(load(new HashSet<>()));
            CONTENTS.put(this, found);
        }
        return found;
    }

    private Set<ResourceLocation> load(Set<TagKey<?>> seen) {
        Set<ResourceLocation> out = new HashSet<>();
        if (!seen.add(this)) {
            return out;
        }
        String dir = registry.location().m_135815_();
        // Minecraft keeps the older registries' tags in plural folders (tags/blocks, tags/fluids, ...).
        if (LEGACY_DIRS.contains(dir)) dir += "s";
        String path = "data/" + location.m_135827_() + "/tags/" + dir + "/" + location.m_135815_() + ".json";
        try {
            for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(path))) {
                try (InputStream in = url.openStream()) {
                    JsonElement root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    for (JsonElement v : root.getAsJsonObject().getAsJsonArray("values")) {
                        String s = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
                        if (s.startsWith("#")) {
                            out.addAll(new TagKey<>(registry, new ResourceLocation(s.substring(1))).load(seen));
                        } else {
                            out.add(new ResourceLocation(s));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad tag file " + path, e);
        }
        return out;
    }
}
