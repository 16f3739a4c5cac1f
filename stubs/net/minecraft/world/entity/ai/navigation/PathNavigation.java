// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.navigation.PathNavigation (host stub, see README).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** There is no pathfinding here: a move request is accepted and nothing moves. */
public class PathNavigation {
    public PathNavigation(Mob mob) {
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        return true;
    }

    public boolean m_5624_(Entity target, double speed) {
        return true;
    }

    /** stop: there is no path to drop. */
    public void m_26573_() {
    }
}
