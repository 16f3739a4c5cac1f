// Stand-in for Forge 47 net.minecraftforge.api.distmarker.Dist (host stub, see README).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
