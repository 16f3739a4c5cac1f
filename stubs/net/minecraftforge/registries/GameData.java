// Stand-in for Forge 47 net.minecraftforge.registries.GameData (host stub, see README).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;

/** Loader side: posts a RegisterEvent per registry: blocks, items, the other vanilla registries, then mod registries, each group by name. */
public class GameData {
    public static void postRegisterEvents(IEventBus modBus) {
        List<ResourceKey<? extends Registry<?>>> keys;
        synchronized (DeferredRegister.KEYS) {
            keys = new ArrayList<>(DeferredRegister.KEYS);
        }
        keys.sort(Comparator.comparing((ResourceKey<? extends Registry<?>> k) -> rank(k)).thenComparing(k -> k.location().toString()));
        for (ResourceKey<? extends Registry<?>> key : keys) {
            modBus.post(new RegisterEvent(key));
        }
    }

    private static int rank(ResourceKey<? extends Registry<?>> key) {
        String id = key.location().toString();
        return id.equals("minecraft:block") ? 0 : id.equals("minecraft:item") ? 1 : key.location().m_135827_().equals("minecraft") ? 2 : 3;
    }
}
