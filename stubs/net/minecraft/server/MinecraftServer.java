// Stand-in for Minecraft 1.20.1 net.minecraft.server.MinecraftServer (host stub, see README).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * Keeps its levels, a tick count and queued tasks; tickServer() runs one server tick, on the thread
 * that made the server. On start it registers the data-driven damage types,
 * data/NS/damage_type/PATH.json, under NS:PATH.
 */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final List<TickTask> tasks = new ArrayList<>();
    private final PlayerList playerList = new PlayerList();
    private final RecipeManager recipeManager = new RecipeManager();
    private final Thread serverThread = Thread.currentThread();
    private int tickCount;
    private ServerAdvancementManager advancements;

    public MinecraftServer() {
        new SimpleJsonResourceReloadListener(new Gson(), "damage_type") {
            @Override
            protected void apply(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler) {
                Registry<DamageType> registry = BuiltInRegistries.registry(Registries.f_268580_);
                files.forEach((id, json) -> {
                    JsonObject type = json.getAsJsonObject();
                    if (!registry.m_7804_(id)) {
                        registry.register(id, new DamageType(type.get("message_id").getAsString(), type.get("exhaustion").getAsFloat()));
                    }
                });
            }
        }.reload(new MultiPackResourceManager(), null);
    }

    /** Called by ServerLevel's constructor. */
    public void addLevel(ServerLevel level) {
        levels.put(level.m_46472_(), level);
    }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return m_129880_(dimension);
    }

    /** getAllLevels */
    public Iterable<ServerLevel> m_129785_() {
        return levels.values();
    }

    /** getRecipeManager: the recipes of the data packs, shared by the server's levels. */
    public RecipeManager m_129894_() {
        return recipeManager;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    /** getAdvancements: read from the data files on first use. */
    public ServerAdvancementManager getAdvancements() {
        if (advancements == null) {
            advancements = new ServerAdvancementManager();
            advancements.reload(new MultiPackResourceManager(), null);
        }
        return advancements;
    }

    public int m_129921_() {
        return tickCount;
    }

    /** tell: queue a task for the tick it names. */
    public synchronized void m_6937_(TickTask task) {
        tasks.add(task);
    }

    /** execute: runs at once on the server's own thread; from another thread, queued for the next server tick. */
    public void execute(Runnable task) {
        if (Thread.currentThread() == serverThread) task.run();
        else m_6937_(new TickTask(tickCount, task));
    }

    /** One tick: START event, due tasks, each level's tick, END event. */
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        tickCount++;
        List<TickTask> due = new ArrayList<>();
        synchronized (this) {
            for (Iterator<TickTask> it = tasks.iterator(); it.hasNext(); ) {
                TickTask t = it.next();
                if (t.m_136254_() <= tickCount) {
                    due.add(t);
                    it.remove();
                }
            }
        }
        due.forEach(TickTask::run);
        for (ServerLevel level : new ArrayList<>(levels.values())) {
            level.tick();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
