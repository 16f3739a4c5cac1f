// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.util.Utils (mod stub, see README).
package io.redspace.ironsspellbooks.api.util;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Utils {
    public static final RandomSource random = RandomSource.m_216327_();

    /** The ground under (or just above) the point, searching maxSteps blocks each way; the point itself if none. */
    public static Vec3 moveToRelativeGroundLevel(Level level, Vec3 start, int maxSteps) {
        return moveToRelativeGroundLevel(level, start, maxSteps, maxSteps);
    }

    public static Vec3 moveToRelativeGroundLevel(Level level, Vec3 start, int stepsUp, int stepsDown) {
        BlockHitResult hit = level.m_45547_(new ClipContext(start.m_82520_(0, stepsUp, 0), start.m_82492_(0, stepsDown, 0),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));
        return hit.m_6662_() == HitResult.Type.BLOCK ? new Vec3(start.f_82479_, hit.m_82450_().f_82480_, start.f_82481_) : start;
    }

    /** x up to 1.5, then rising ever more slowly towards 2. */
    public static double softCapFormula(double x) {
        return x <= 1.5 ? x : 2 - 0.25 / (x - 1.0);
    }

    /** No block between the two entities' eyes. */
    public static boolean hasLineOfSight(Level level, Entity from, Entity to, boolean checkForShields) {
        Vec3 start = from.m_146892_();
        Vec3 end = to.m_146892_();
        return level.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, from)).m_6662_() != HitResult.Type.BLOCK;
    }

    /** A random vector with each component in [-reach, reach]. */
    public static Vec3 getRandomVec3(double reach) {
        return new Vec3((random.m_188500_() * 2 - 1) * reach, (random.m_188500_() * 2 - 1) * reach, (random.m_188500_() * 2 - 1) * reach);
    }

    /**
     * Finds the living entity the caster looks at within range (boxes grown by aimAssist) and
     * stores it as the cast's target; false when there is none.
     */
    public static boolean preCastTargetHelper(Level level, LivingEntity caster, MagicData magicData, AbstractSpell spell, int range, float aimAssist, boolean sendFailureMessage) {
        Vec3 start = caster.m_146892_();
        Vec3 end = start.m_82549_(caster.m_20154_().m_82490_(range));
        LivingEntity best = null;
        double bestDistance = Double.MAX_VALUE;
        AABB area = caster.m_20191_().m_82369_(end.m_82546_(start)).m_82400_(1 + aimAssist);
        for (Entity entity : level.m_6249_(caster, area, e -> e instanceof LivingEntity && e.m_6084_())) {
            AABB box = entity.m_20191_().m_82400_(aimAssist);
            var hit = box.m_82371_(start, end);
            if (hit.isPresent() && start.m_82557_(hit.get()) < bestDistance) {
                bestDistance = start.m_82557_(hit.get());
                best = (LivingEntity) entity;
            }
        }
        if (best == null) {
            return false;
        }
        magicData.setAdditionalCastData(new TargetEntityCastData(best));
        return true;
    }
}
