// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.builders.CubeDeformation (host stub, see README).
package net.minecraft.client.model.geom.builders;

/** How far a cube grows on every side (boxes are not kept here). */
public class CubeDeformation {
    public CubeDeformation(float grow) {
    }
}
