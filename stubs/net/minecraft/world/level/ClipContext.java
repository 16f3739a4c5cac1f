// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.ClipContext (host stub, see README).
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    public Vec3 m_45702_() {
        return from;
    }

    public Vec3 m_45693_() {
        return to;
    }

    // Every block is a full cube here, so the shape choice does not change the result.
    public enum Block {
        COLLIDER
    }

    // The flat world has no fluids.
    public enum Fluid {
        NONE, ANY
    }
}
