// Stand-in for Forge 47 net.minecraftforge.network.NetworkEvent (host stub, see README).
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;

public class NetworkEvent extends Event {
    /** Work queued by handlers, run at the next tick event of the receiving side. */
    private static final List<Runnable> SERVER_WORK = new ArrayList<>();
    private static final List<Runnable> CLIENT_WORK = new ArrayList<>();

    static {
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, true, TickEvent.ServerTickEvent.class, e -> runQueued(SERVER_WORK));
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, true, TickEvent.ClientTickEvent.class, e -> runQueued(CLIENT_WORK));
    }

    private static void runQueued(List<Runnable> queue) {
        List<Runnable> work;
        synchronized (queue) {
            work = new ArrayList<>(queue);
            queue.clear();
        }
        work.forEach(Runnable::run);
    }

    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        /** The sending player for messages to the server; null on the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** Nothing reads the flag here. */
        public void setPacketHandled(boolean packetHandled) {
        }

        /**
         * Forge hands the task to the receiving side's work queue; here it waits for that side's
         * next tick event, and an exception both fails the future and propagates into the tick
         * listener.
         */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            CompletableFuture<Void> future = new CompletableFuture<>();
            List<Runnable> queue = direction == NetworkDirection.PLAY_TO_SERVER ? SERVER_WORK : CLIENT_WORK;
            synchronized (queue) {
                queue.add(() -> {
                    try {
                        runnable.run();
                        future.complete(null);
                    } catch (RuntimeException e) {
                        future.completeExceptionally(e);
                        throw e;
                    }
                });
            }
            return future;
        }
    }
}
