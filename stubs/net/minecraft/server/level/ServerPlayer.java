// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ServerPlayer (host stub, see README).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A player on the server; joins the server's player list when made. No bed/anchor spawn is ever set. */
public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.f_8924_ = server;
        server.getPlayerList().addPlayer(this);
    }

    /** getAdvancements: this player's progress. */
    public PlayerAdvancements getAdvancements() {
        return advancements;
    }

    /** tick: then the open menu's changes go to the client. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36096_ != null) f_36096_.m_38946_();
    }

    /** getRespawnDimension. */
    public ResourceKey<Level> m_8963_() {
        return Level.f_46428_;
    }

    /** getRespawnPosition: null when no personal spawn is set. */
    public BlockPos m_8961_() {
        return null;
    }

    /** teleportTo(level, x, y, z, yaw, pitch): moves within the player's level (levels do not hand entities over here). */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
        m_146922_(yaw);
        m_146926_(pitch);
    }
}
