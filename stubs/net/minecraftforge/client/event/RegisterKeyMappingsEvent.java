// Stand-in for Forge 47 net.minecraftforge.client.event.RegisterKeyMappingsEvent (host stub, see README).
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;

/** Mod-bus event: key mappings go into the client's options. */
public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping key) {
        Minecraft.m_91087_().f_91066_.keyMappings.add(key);
    }
}
