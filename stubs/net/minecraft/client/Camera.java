// Stand-in for Minecraft 1.20.1 net.minecraft.client.Camera (host stub, see README).
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/** The camera stays at the origin, facing yaw 0. */
public class Camera {
    public Vec3 m_90583_() {
        return new Vec3(0, 0, 0);
    }

    public float m_90590_() {
        return 0.0F;
    }
}
