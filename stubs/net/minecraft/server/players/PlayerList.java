// Stand-in for Minecraft 1.20.1 net.minecraft.server.players.PlayerList (host stub, see README).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/** The server's online players. */
public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    /** Called by ServerPlayer's constructor. */
    public void addPlayer(ServerPlayer player) {
        players.add(player);
    }

    public ServerPlayer getPlayer(UUID id) {
        for (ServerPlayer p : players) {
            if (p.m_20148_().equals(id)) {
                return p;
            }
        }
        return null;
    }
}
