// Stand-in for Forge 47 net.minecraftforge.client.event.RegisterGuiOverlaysEvent (host stub, see README).
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

/** Mod-bus event: overlays go into the client's HUD (Minecraft.m_91087_().gui) under the mod's namespace. */
public class RegisterGuiOverlaysEvent extends Event {
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        ResourceLocation key = new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), id);
        Minecraft.m_91087_().gui.addAbove(other, key, overlay);
    }
}
