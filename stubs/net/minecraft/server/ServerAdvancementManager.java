// Stand-in for Minecraft 1.20.1 net.minecraft.server.ServerAdvancementManager (host stub, see README).
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

/** The advancements of data/NS/advancements/PATH.json, each with the criteria named in its file. */
public class ServerAdvancementManager extends SimpleJsonResourceReloadListener {
    private Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public ServerAdvancementManager() {
        super(new Gson(), "advancements");
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler) {
        Map<ResourceLocation, Advancement> loaded = new HashMap<>();
        files.forEach((id, json) -> loaded.put(id, new Advancement(id, json.getAsJsonObject().getAsJsonObject("criteria").keySet())));
        this.advancements = loaded;
    }

    /** getAdvancement: null for an unknown id. */
    public Advancement getAdvancement(ResourceLocation id) {
        return advancements.get(id);
    }
}
