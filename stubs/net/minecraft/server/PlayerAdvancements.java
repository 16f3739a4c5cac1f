// Stand-in for Minecraft 1.20.1 net.minecraft.server.PlayerAdvancements (host stub, see README).
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;

/** One player's progress: the criteria awarded per advancement. */
public class PlayerAdvancements {
    private final ServerPlayer player;
    private final Map<Advancement, Set<String>> awarded = new HashMap<>();

    public PlayerAdvancements(ServerPlayer player) {
        this.player = player;
    }

    /**
     * award: grants one criterion; the award that completes the advancement posts AdvancementEarnEvent.
     * False for an unknown criterion or one already granted.
     */
    public boolean award(Advancement advancement, String criterion) {
        Set<String> done = awarded.computeIfAbsent(advancement, a -> new HashSet<>());
        if (!advancement.criteria().contains(criterion) || !done.add(criterion)) return false;
        if (done.containsAll(advancement.criteria())) {
            MinecraftForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player, advancement));
        }
        return true;
    }
}
