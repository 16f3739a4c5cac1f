// Stand-in for Minecraft 1.20.1 net.minecraft.sounds.SoundSource (host stub, see README).
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL,
    PLAYERS
}
