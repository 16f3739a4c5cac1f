// Stand-in for Forge 47 net.minecraftforge.common.MinecraftForge (host stub, see README).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game bus: gameplay events posted by the host stand-ins. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
