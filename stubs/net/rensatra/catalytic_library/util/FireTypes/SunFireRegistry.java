// Stand-in for catalytic_library net.rensatra.catalytic_library.util.FireTypes.SunFireRegistry (host stub, see README).
package net.rensatra.catalytic_library.util.FireTypes;

import net.minecraft.world.entity.Entity;

public class SunFireRegistry {
    /** Sets the entity burning for the given seconds (an entity already burning longer keeps its time). */
    public static void setOnSunFire(Entity entity, int seconds) {
        entity.m_7311_(Math.max(entity.m_20094_(), seconds * 20));
    }
}
