// Stand-in for Forge 47 net.minecraftforge.eventbus.api.IEventBus (host stub, see README).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class subscribes its public static @SubscribeEvent methods, any other object its public instance ones. */
    void register(Object target);

    /** The event type is read from the listener's generic type (typetools). */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** Runs the listeners; true if the event ended up cancelled. */
    boolean post(Event event);
}
