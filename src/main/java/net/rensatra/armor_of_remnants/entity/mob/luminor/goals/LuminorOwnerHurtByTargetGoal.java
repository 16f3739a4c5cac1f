/*
 * Selects the entity that last hurt the owner as the horse's target. m_8036_ resolves the owner by
 * UUID in the ServerLevel and caches m_21188_() in ownerLastHurtBy. m_8056_ sets that cached
 * entity as target and records the owner's m_21213_() value. That stored value stops the same hit
 * from firing again.
 */
package net.rensatra.armor_of_remnants.entity.mob.luminor.goals;

import java.util.EnumSet;
import java.util.UUID;

import net.rensatra.armor_of_remnants.entity.mob.luminor.LuminorHorse;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

/**
 * Makes the Luminor target whatever its owner was last attacked by.
 */
public class LuminorOwnerHurtByTargetGoal extends TargetGoal {

    private final LuminorHorse horse;
    private LivingEntity ownerLastHurtBy;
    /**
     * Starts at 0, so a 0 from the owner's m_21213_() never passes the inequality check.
     */
    private int timestamp;

    public LuminorOwnerHurtByTargetGoal(LuminorHorse horse) {
        super(horse, false);
        this.horse = horse;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (!this.horse.m_30614_()) return false;
        UUID ownerUUID = this.horse.m_21805_();
        if (ownerUUID == null) return false;

        if (!(this.horse.m_9236_() instanceof ServerLevel serverLevel)) return false;

        Entity owner = serverLevel.m_8791_(ownerUUID);
        if (!(owner instanceof LivingEntity livingOwner)) return false;

        // Written even when this method returns false. m_8056_ reads whatever the latest
        // evaluation left here.
        this.ownerLastHurtBy = livingOwner.m_21188_();
        int hurtTime = livingOwner.m_21213_();

        // The horse is never targeted at itself, and entities for which m_7307_ is true are
        // excluded.
        return hurtTime != this.timestamp
                && this.ownerLastHurtBy != null
                && this.ownerLastHurtBy != this.horse
                && !this.horse.m_7307_(this.ownerLastHurtBy);
    }

    @Override
    public void m_8056_() {
        this.horse.m_6710_(this.ownerLastHurtBy);
        UUID ownerUUID = this.horse.m_21805_();
        if (ownerUUID != null && this.horse.m_9236_() instanceof ServerLevel serverLevel) {
            Entity owner = serverLevel.m_8791_(ownerUUID);
            if (owner instanceof LivingEntity livingOwner) {
                // Re-resolves the owner instead of reusing m_8036_'s lookup. If the owner is gone,
                // timestamp stays unchanged.
                this.timestamp = livingOwner.m_21213_();
            }
        }
        super.m_8056_();
    }
}
