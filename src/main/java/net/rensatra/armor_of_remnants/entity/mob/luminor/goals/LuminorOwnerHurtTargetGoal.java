/*
 * Points the horse at whatever its owner last attacked. It runs only on the server and only when
 * m_30614_() is true and an owner UUID exists. m_8036_ caches m_21214_() in ownerLastAttacked and
 * compares m_21215_() against the stored timestamp. m_8056_ applies the target and saves that
 * value so the same attack is not re-targeted.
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
 * Makes the Luminor target whatever its owner last attacked.
 */
public class LuminorOwnerHurtTargetGoal extends TargetGoal {

    private final LuminorHorse horse;
    private LivingEntity ownerLastAttacked;
    /**
     * Initially 0. An owner whose m_21215_() is still 0 cannot trigger the goal.
     */
    private int timestamp;

    public LuminorOwnerHurtTargetGoal(LuminorHorse horse) {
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

        // Updated whenever the owner resolves, whether or not the goal then starts. m_8056_
        // depends on this value being current.
        this.ownerLastAttacked = livingOwner.m_21214_();
        int attackTime = livingOwner.m_21215_();

        // Excludes the horse itself and entities for which m_7307_ is true.
        return attackTime != this.timestamp
                && this.ownerLastAttacked != null
                && this.ownerLastAttacked != this.horse
                && !this.horse.m_7307_(this.ownerLastAttacked);
    }

    @Override
    public void m_8056_() {
        this.horse.m_6710_(this.ownerLastAttacked);
        UUID ownerUUID = this.horse.m_21805_();
        if (ownerUUID != null && this.horse.m_9236_() instanceof ServerLevel serverLevel) {
            Entity owner = serverLevel.m_8791_(ownerUUID);
            if (owner instanceof LivingEntity livingOwner) {
                // The owner is looked up again here. If the lookup fails, the old timestamp is
                // kept.
                this.timestamp = livingOwner.m_21215_();
            }
        }
        super.m_8056_();
    }
}
