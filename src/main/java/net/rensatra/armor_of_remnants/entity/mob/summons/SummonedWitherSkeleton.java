/*
 * Wither skeleton that serves an owner through the ironsspellbooks summon API. The owner
 * constructor records the owner with SummonManager, and the goals set up in m_8099_ look that
 * owner up through getSummoner. Alliance, damage filtering, death and removal are each routed
 * through an IMagicSummon helper (isAlliedHelper, shouldIgnoreDamage, onDeathHelper,
 * onRemovedHelper). Saved copies carry an isSummoned flag, and reading one back calls m_146870_ on
 * it.
 */
package net.rensatra.armor_of_remnants.entity.mob.summons;

import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import io.redspace.ironsspellbooks.entity.mobs.IMagicSummon;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericCopyOwnerTargetGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericFollowOwnerGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericHurtByTargetGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericOwnerHurtByTargetGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericOwnerHurtTargetGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericProtectOwnerTargetGoal;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.rensatra.armor_of_remnants.entity.ModEntities;

public class SummonedWitherSkeleton extends WitherSkeleton implements IMagicSummon {

    public SummonedWitherSkeleton(EntityType<? extends WitherSkeleton> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 0;
    }

    /**
     * Resolves the registered entity type first, then links the owner through
     * SummonManager.setOwner. The type-and-level constructor links no owner.
     */
    public SummonedWitherSkeleton(Level level, LivingEntity owner) {
        this(ModEntities.SUMMONED_WITHER_SKELETON.get(), level);
        SummonManager.setOwner(this, owner);
    }


    /**
     * Fills f_21345_ with movement goals and f_21346_ with targeting goals; lower priority numbers
     * run first. Melee at 1 therefore outranks following the owner at 7 and wandering or looking
     * around at 8 to 10. Every owner-aware goal is handed getSummoner so it can read the current
     * owner.
     */
    @Override
    public void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(7, new GenericFollowOwnerGoal(this, this::getSummoner, 0.9F, 15.0F, 5.0F, false, 25.0f));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21346_.m_25352_(1, new GenericOwnerHurtByTargetGoal(this, this::getSummoner));
        this.f_21346_.m_25352_(2, new GenericOwnerHurtTargetGoal(this, this::getSummoner));
        this.f_21346_.m_25352_(3, new GenericCopyOwnerTargetGoal(this, this::getSummoner));
        // The predicate given to this goal matches only the summoner itself, and setAlertOthers is
        // switched on for the same goal.
        this.f_21346_.m_25352_(4, new GenericHurtByTargetGoal(this, (entity) -> {
            return entity == this.getSummoner();
        }).setAlertOthers());
        this.f_21346_.m_25352_(5, new GenericProtectOwnerTargetGoal(this, this::getSummoner));
    }

    @Override
    public boolean m_7327_(Entity pEntity) {

        return super.m_7327_(pEntity);
    }

    /**
     * Returns true only for players that m_7307_ does not count as allied, so any player accepted
     * by isAlliedHelper gets false here.
     */
    @Override
    public boolean m_6935_(Player pPlayer) {
        return !this.m_7307_(pPlayer);
    }

    /**
     * Widens the inherited alliance check: an entity counts as allied if either the superclass or
     * isAlliedHelper accepts it.
     */
    @Override
    public boolean m_7307_(Entity pEntity) {
        return super.m_7307_(pEntity) || this.isAlliedHelper(pEntity);
    }

    /**
     * The summon helper runs first, before the inherited death handling.
     */
    @Override
    public void m_6667_(DamageSource pDamageSource) {
        this.onDeathHelper();
        super.m_6667_(pDamageSource);
    }

    @Override
    public void onRemovedFromWorld() {
        this.onRemovedHelper(this);
        super.onRemovedFromWorld();
    }

    /**
     * Damage is refused, returning false without calling super, only when shouldIgnoreDamage
     * agrees and the source lacks the DamageTypeTags.f_268738_ tag. A tagged source always reaches
     * the inherited handler.
     */
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        if (!pSource.m_269533_(DamageTypeTags.f_268738_) && this.shouldIgnoreDamage(pSource)) {
            return false;
        } else {
            return super.m_6469_(pSource, pAmount);
        }
    }

    @Override
    protected boolean m_8028_() {
        return false;
    }

    /**
     * Acts only while f_46443_ is false: it spawns 25 particles spread 0.4, 0.8 and 0.4 around the
     * current position, then removes the entity with reason DISCARDED. With the flag true, the
     * call does nothing.
     */
    @Override
    public void onUnSummon() {
        if (!m_9236_().f_46443_) {
            MagicManager.spawnParticles(m_9236_(), ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 25, .4, .8, .4, .03, false);
            this.m_142467_(Entity.RemovalReason.DISCARDED);
        }
    }

    /**
     * Every save adds isSummoned = true, which m_7378_ uses to recognise a reloaded summon.
     */
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128379_("isSummoned", true);
    }

    /**
     * Only the key's presence is tested, not its value. Because m_7380_ always writes the key,
     * every instance read back from its own saved tag has m_146870_ called.
     */
    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        if (pCompound.m_128441_("isSummoned")) {
            this.m_146870_();
        }
    }

    /**
     * Returns the given spawn data unchanged and skips the superclass version entirely, so none of
     * its spawn-time setup runs for this mob.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        return pSpawnData;
    }
}
