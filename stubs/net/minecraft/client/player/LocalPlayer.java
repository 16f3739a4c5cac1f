// Stand-in for Minecraft 1.20.1 net.minecraft.client.player.LocalPlayer (host stub, see README).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

/** The client's own player (Minecraft.f_91074_). */
public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level) {
        super(level);
    }
}
