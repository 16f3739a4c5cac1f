// Stand-in for Forge 47 net.minecraftforge.network.NetworkHooks (host stub, see README).
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkHooks {
    private static final Logger LOGGER = LoggerFactory.getLogger(NetworkHooks.class);
    private static int containerCounter;

    /** Client and server share the entity here, so the spawn packet carries nothing. */
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new Packet<>() {
        };
    }

    /**
     * Opens provider's menu for player on the server; if player is the local client's, the client menu
     * is built by the menu type from the position written to a buffer, as the open message would carry.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        Player local = Minecraft.m_91087_().f_91074_;
        if (local != null && local != player && local.m_20148_().equals(player.m_20148_())) {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            buf.m_130064_(pos);
            try {
                local.f_36096_ = menu.m_6772_().create(containerCounter, local.m_150109_(), buf);
            } catch (RuntimeException e) {
                // The client level here need not mirror the server's blocks; the server menu stays open.
                LOGGER.warn("Client menu for {} not built: {}", pos, e.toString());
            }
        }
    }
}
