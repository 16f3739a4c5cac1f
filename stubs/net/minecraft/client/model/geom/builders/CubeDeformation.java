// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.builders.CubeDeformation (host stub, see README).
package net.minecraft.client.model.geom.builders;

/** How far a cube grows on every side. */
public class CubeDeformation {
    public final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
