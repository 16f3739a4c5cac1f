// Stand-in for Forge 47 net.minecraftforge.network.NetworkHooks (host stub, see README).
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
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
     * Opens provider's menu for player on the server; if player is the local client's and a screen is
     * bound to the menu type (MenuScreens), the client menu is built by the menu type from the position
     * written to a buffer, as the open message would carry, and shown in that screen.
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
                openClientScreen(menu, local, buf, provider.m_5446_());
            } catch (RuntimeException e) {
                // The client level here need not mirror the server's blocks; the server menu stays open.
                LOGGER.warn("Client menu for {} not built: {}", pos, e.toString());
            }
        }
    }

    /** The client menu gets the server menu's data changes while the client has it open. */
    @SuppressWarnings("unchecked")
    private static <T extends AbstractContainerMenu> void openClientScreen(T menu, Player local, FriendlyByteBuf buf, Component title) {
        MenuType<T> type = (MenuType<T>) menu.m_6772_();
        Minecraft mc = Minecraft.m_91087_();
        Optional<MenuScreens.ScreenConstructor<T, ?>> factory = MenuScreens.getScreenFactory(type);
        if (factory.isEmpty()) {
            LOGGER.warn("Failed to create screen for menu type: {}", type);
            return;
        }
        T clientMenu = type.create(containerCounter, local.m_150109_(), buf);
        local.f_36096_ = clientMenu;
        menu.m_150416_((server, id, value) -> {
            if (local.f_36096_ == clientMenu) clientMenu.m_7511_(id, value);
        });
        mc.m_91152_(factory.get().m_96214_(clientMenu, local.m_150109_(), title));
    }
}
