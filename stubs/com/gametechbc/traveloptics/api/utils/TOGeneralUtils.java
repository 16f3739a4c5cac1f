// Stand-in for Traveloptics com.gametechbc.traveloptics.api.utils.TOGeneralUtils (host stub, see README).
package com.gametechbc.traveloptics.api.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class TOGeneralUtils {
    /**
     * Pushes the entity along its look by strength, its speed capped at maxSpeed. With
     * onlyBelowMax an entity already at maxSpeed is left alone; with sync the new motion is sent
     * to the client (hurt-marked).
     */
    public static void applyFlightBoost(LivingEntity entity, double strength, double maxSpeed, boolean onlyBelowMax, boolean sync) {
        Vec3 motion = entity.m_20184_();
        if (onlyBelowMax && motion.m_82553_() >= maxSpeed) {
            return;
        }
        Vec3 boosted = motion.m_82549_(entity.m_20154_().m_82490_(strength));
        if (boosted.m_82553_() > maxSpeed) {
            boosted = boosted.m_82541_().m_82490_(maxSpeed);
        }
        entity.m_20256_(boosted);
        if (sync) {
            entity.f_19864_ = true;
        }
    }

    /**
     * Holds the entity about height blocks above the ground: with a non-air block within height
     * below it, its vertical speed rises by lift up to maxRise; higher up it sinks the same way.
     * With resetFall its fall distance is cleared.
     */
    public static void applyHovering(LivingEntity entity, double height, double lift, double maxRise, boolean resetFall) {
        BlockPos pos = entity.m_20183_();
        boolean groundBelow = false;
        for (int i = 0; i < height && !groundBelow; i++) {
            pos = pos.m_7495_();
            groundBelow = !entity.m_9236_().m_8055_(pos).m_60795_();
        }
        Vec3 motion = entity.m_20184_();
        double vy = groundBelow ? Math.min(motion.f_82480_ + lift, maxRise) : Math.max(motion.f_82480_ - lift, -maxRise);
        entity.m_20334_(motion.f_82479_, vy, motion.f_82481_);
        if (resetFall) {
            entity.m_183634_();
        }
        entity.f_19864_ = true;
    }
}
