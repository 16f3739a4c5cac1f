// Stand-in for Forge 47 net.minecraftforge.network.simple.SimpleChannel (host stub, see README).
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Client and server in one process: a message is encoded to a FriendlyByteBuf, decoded, and handed to
 * its handler with a Context of the receiving direction. The one client is the local player
 * (Minecraft.f_91074_); its server-side player is the server's player with the same UUID, or else the
 * only server player known (from login events and earlier targets).
 */
public class SimpleChannel {
    private static final Map<UUID, ServerPlayer> LOGGED_IN = new LinkedHashMap<>();
    /** Players messages were sent to, in case no login event announced them. */
    private static final Map<UUID, ServerPlayer> SEEN = new LinkedHashMap<>();
    private static MinecraftServer server;

    static {
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, true, PlayerEvent.PlayerLoggedInEvent.class, e -> {
            if (e.getEntity() instanceof ServerPlayer sp) LOGGED_IN.put(sp.m_20148_(), sp);
        });
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, true, ServerStartingEvent.class, e -> server = e.getServer());
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, true, TickEvent.ServerTickEvent.class, e -> server = e.getServer());
    }

    private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final boolean versionAccepted;
    private final Map<Class<?>, Codec<?>> byClass = new HashMap<>();
    private final Map<Integer, Class<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name, boolean versionAccepted) {
        this.name = name;
        this.versionAccepted = versionAccepted;
    }

    /** Host side: the message classes registered on this channel. */
    public Set<Class<?>> messageTypes() {
        return byClass.keySet();
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (index < 0 || index > 255) throw new IllegalArgumentException("Discriminator out of range: " + index);
        if (byIndex.containsKey(index) || byClass.containsKey(messageType)) {
            throw new IllegalArgumentException("Duplicate message registration on " + name + ": " + index + " " + messageType.getName());
        }
        byIndex.put(index, messageType);
        byClass.put(messageType, new Codec<>(encoder, decoder, messageConsumer));
    }

    /** Host: the messages the client sent to the server, in order. */
    public final List<Object> sentToServer = new ArrayList<>();

    public <M> void sendToServer(M message) {
        Codec<M> codec = codecFor(message);
        sentToServer.add(message);
        if (!versionAccepted) return;
        deliver(codec, message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, clientsServerPlayer()));
    }

    /** Delivered (once) to the client if the target reaches the client's server-side player. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Codec<M> codec = codecFor(message);
        if (!versionAccepted) return;
        List<ServerPlayer> recipients = target.recipients(SimpleChannel::playersNear);
        if (recipients.isEmpty()) return;
        for (ServerPlayer sp : recipients) {
            SEEN.put(sp.m_20148_(), sp);
            if (server == null) server = sp.f_8924_;
        }
        ServerPlayer clients = clientsServerPlayer();
        if (clients == null || recipients.contains(clients)) {
            deliver(codec, message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
        }
    }

    @SuppressWarnings("unchecked")
    private <M> Codec<M> codecFor(M message) {
        Codec<M> codec = (Codec<M>) byClass.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
        return codec;
    }

    private static <M> void deliver(Codec<M> codec, M message, NetworkEvent.Context context) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        codec.encoder().accept(message, buf);
        M received = codec.decoder().apply(buf);
        codec.handler().accept(received, () -> context);
    }

    private static List<ServerPlayer> known() {
        Set<ServerPlayer> all = new LinkedHashSet<>(LOGGED_IN.values());
        all.addAll(SEEN.values());
        return new ArrayList<>(all);
    }

    /** Server players in point's level within its radius box (the known players when no server ticks). */
    private static List<ServerPlayer> playersNear(PacketDistributor.TargetPoint point) {
        ServerLevel level = server == null ? null : server.m_129880_(point.dim);
        if (level == null) return known();
        double r = point.r2;
        return level.m_45976_(ServerPlayer.class, new AABB(point.x - r, point.y - r, point.z - r, point.x + r, point.y + r, point.z + r));
    }

    /** The server-side player of the local client: same UUID, else the only one in its dimension, else the only known one. */
    private static ServerPlayer clientsServerPlayer() {
        Player local = Minecraft.m_91087_().f_91074_;
        if (local != null) {
            ServerPlayer same = server == null ? null : server.getPlayerList().getPlayer(local.m_20148_());
            if (same != null) return same;
            for (ServerPlayer sp : known()) {
                if (sp.m_20148_().equals(local.m_20148_())) return sp;
            }
            ServerLevel level = server == null ? null : server.m_129880_(local.m_9236_().m_46472_());
            if (level != null) {
                double w = 3.0E7;
                List<ServerPlayer> inLevel = level.m_45976_(ServerPlayer.class, new AABB(-w, -w, -w, w, w, w));
                if (inLevel.size() == 1) return inLevel.get(0);
            }
        }
        List<ServerPlayer> known = known();
        return known.size() == 1 ? known.get(0) : null;
    }
}
