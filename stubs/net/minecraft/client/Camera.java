// Stand-in for Minecraft 1.20.1 net.minecraft.client.Camera (host stub, see README).
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/** Host-set camera position and yaw (degrees). */
public class Camera {
    public Vec3 position = new Vec3(0, 0, 0);
    public float yRot;

    public Vec3 m_90583_() {
        return position;
    }

    public float m_90590_() {
        return yRot;
    }
}
