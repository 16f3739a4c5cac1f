// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.monster.AbstractSkeleton (host stub, see README).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.level.Level;

public class AbstractSkeleton extends Monster {
    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) {
        super(type, level);
    }

    /** createAttributes: a monster's, moving at 0.25. */
    public static AttributeSupplier.Builder m_32166_() {
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25);
    }

    @Override
    protected void m_8099_() {
        // This skeleton only floats, melees and fights back, while Minecraft's also strolls, shuns
        // sunlight and hunts players on its own.
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.2, false));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
}
