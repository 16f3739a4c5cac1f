// Stand-in for Forge 47 net.minecraftforge.eventbus.api.EventPriority (host stub, see README).
package net.minecraftforge.eventbus.api;

/** Listeners run from HIGHEST to LOWEST. */
public enum EventPriority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
