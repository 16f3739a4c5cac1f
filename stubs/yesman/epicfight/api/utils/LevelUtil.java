// Stand-in for Epic Fight yesman.epicfight.api.utils.LevelUtil (host stub, see README).
package yesman.epicfight.api.utils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LevelUtil {
    /** Cracks the ground in a circle around center: a visual effect only, so nothing to do here. */
    public static void circleSlamFracture(LivingEntity caster, Level level, Vec3 center, double radius, boolean noSound, boolean noParticle, boolean hurtEntities) {
    }
}
