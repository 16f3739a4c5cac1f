/*
 * Places a delayed eruption that counts down a warmup on the server, then signals clients with
 * entity event 4, strikes living entities in a column above itself once, and removes itself.
 * Server and client each run a 22-step life counter: the server starts it when the warmup goes
 * negative, the client when event 4 arrives. Both counters reach about 14 when the effect peaks,
 * where the server deals damage and the client spawns the eruption particle. The caster is kept as
 * a reference plus a UUID so it can be found again after loading.
 */
package net.rensatra.armor_of_remnants.entity;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import io.redspace.ironsspellbooks.damage.DamageSources;

import java.util.UUID;

import net.rensatra.armor_of_remnants.particles.ARMParticleRegistry;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Team;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class PyrosanguisEruptionEntity extends Entity {
    /**
     * Counts down on the server and keeps going negative after the warmup ends; the value -8 marks
     * the single damage step.
     */
    private int warmupDelayTicks;
    private boolean sentSpikeEvent;
    /**
     * Shared life counter, decremented on the server once the warmup has passed and on the client
     * once event 4 has been received.
     */
    private int lifeTicks = 22;
    private boolean clientSideAttackStarted;
    private LivingEntity caster;
    /**
     * Kept alongside the caster reference because only the UUID is saved and can be resolved again
     * later.
     */
    private UUID casterUuid;
    private float damage;
    /** The spell whose damage it deals (Immolation); without one its hits are true damage. */
    @Nullable
    private AbstractSpell spell;

    public PyrosanguisEruptionEntity(EntityType<? extends PyrosanguisEruptionEntity> entityType, Level level) {
        super(entityType, level);
    }

    public PyrosanguisEruptionEntity(Level level, double x, double y, double z, float rotation, int warmupDelay, LivingEntity caster, float damage) {
        this(ModEntities.PYROSANGUIS_ERUPTION_ENTITY.get(), level);
        this.warmupDelayTicks = warmupDelay;
        this.setCaster(caster);
        this.damage = damage;
        // Multiplying by 57.295776 (180/π) turns a rotation given in radians into degrees.
        this.m_146922_(rotation * 57.295776F);
        this.m_6034_(x, y, z);
    }

    protected void m_8097_() {
    }

    public void setSpell(@Nullable AbstractSpell spell) {
        this.spell = spell;
    }

    public void setCaster(@Nullable LivingEntity pOwner) {
        this.caster = pOwner;
        this.casterUuid = pOwner == null ? null : pOwner.m_20148_();
    }

    @Nullable
    public LivingEntity getCaster() {
        // Resolves the caster from the stored UUID only on a server level, and only when no
        // reference is held yet, caching the result.
        if (this.caster == null && this.casterUuid != null && this.m_9236_() instanceof ServerLevel serverlevel) {
            Entity entity = serverlevel.m_8791_(this.casterUuid);
            if (entity instanceof LivingEntity) {
                this.caster = (LivingEntity)entity;
            }
        }

        return this.caster;
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            // With lifeTicks at 22, the eighth call after the event brings it to 14 and spawns the
            // particle 2 blocks up, exactly once.
            if (this.clientSideAttackStarted) {
                --this.lifeTicks;
                if (this.lifeTicks == 14) {
                    this.m_9236_().m_7106_((ParticleOptions) ARMParticleRegistry.PYROSANGUIS_ERUPTION.get(), this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_(), 0.0, 0.0, 0.0);
                }
            }
        } else if (--this.warmupDelayTicks < 0) {
            // Reached on the eighth active call only, so each target is hit at most once per
            // eruption.
            if (this.warmupDelayTicks == -8) {
                AABB aabb = this.m_20191_().m_82400_(0.1);
                // The box keeps the entity's own x and z footprint grown by 0.1 and spans from 0.1
                // below its feet to 3.5 above.
                AABB selection = new AABB(aabb.f_82288_, this.m_20186_() - 0.1, aabb.f_82290_, aabb.f_82291_, this.m_20186_() + 3.5, aabb.f_82293_);

                for(LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, selection)) {
                    this.damageEntity(target);
                }
            }

            // The flag ensures event 4 goes out once even though this branch runs on every later
            // call.
            if (!this.sentSpikeEvent) {
                this.m_9236_().m_7605_(this, (byte)4);
                this.sentSpikeEvent = true;
            }

            // Life reaches -1 on the 23rd active call, well after the damage step at the eighth.
            if (--this.lifeTicks < 0) {
                this.m_146870_();
            }
        }

    }

    private void damageEntity(LivingEntity target) {
        LivingEntity caster = this.getCaster();

        // Dead or invulnerable entities and the caster itself are skipped.
        if (target.m_6084_() && !target.m_20147_() && target != caster) {

            if (caster != null) {

                if (isAlly(target, caster)) {
                    return;
                }

                // Checks alliance from the caster's side too, since isAlly mostly asks from the
                // target's side.
                if (caster.m_7307_(target)) {
                    return;
                }
            }

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                DamageSource trueDamage = new DamageSource(
                        serverLevel.m_9598_().m_175515_(Registries.f_268580_)
                                .m_246971_(CatalyticDamageTypes.TRUE_DAMAGE),
                        caster
                );

                if (caster instanceof Player player) {
                    target.m_6598_(player);
                }

                // Clearing the hurt cooldown lets the hit land even on a target hurt moments
                // before; the old value is put back afterwards.
                int origHurt = target.f_19802_;
                target.f_19802_ = 0;
                if (this.spell != null) {
                    DamageSources.applyDamage(target, this.damage, this.spell.getDamageSource(this, caster));
                } else {
                    target.m_6469_(trueDamage, this.damage);
                }
                // Multiplying by zero cancels all of the target's motion, including any knockback
                // from the hit.
                target.m_20256_(target.m_20184_().m_82542_(0.0, 0.0, 0.0));
                target.f_19802_ = origHurt;
            }
        }
    }

    public void m_7822_(byte pId) {
        super.m_7822_(pId);
        if (pId == 4) {
            this.clientSideAttackStarted = true;
            // Plays the sound locally, and only when the entity is not silent.
            if (!this.m_20067_()) {
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11705_, this.m_5720_(), 0.6F, 1.25F, false);
            }
        }

    }

    public float m_6380_(Pose pPose, EntityDimensions pSize) {
        return 1.0F;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Only the warmup, owner UUID and damage are stored, so the life counter, event flag and spell
     * start from their defaults after loading.
     */
    protected void m_7378_(CompoundTag pCompound) {
        this.warmupDelayTicks = pCompound.m_128451_("Warmup");
        if (pCompound.m_128403_("Owner")) {
            this.casterUuid = pCompound.m_128342_("Owner");
        }
        this.damage = pCompound.m_128457_("damage");

    }

    protected void m_7380_(CompoundTag pCompound) {
        pCompound.m_128405_("Warmup", this.warmupDelayTicks);
        if (this.casterUuid != null) {
            pCompound.m_128362_("Owner", this.casterUuid);
        }
        pCompound.m_128350_("damage", this.damage);
    }

    /**
     * Runs its checks in order and returns at the first match; exceptions from any check are
     * swallowed so the next one still runs.
     */
    private static boolean isAlly(LivingEntity target, LivingEntity caster) {
        if (target == null || caster == null) return false;
        if (target == caster) return true;

        try {
            if (target.m_7307_(caster)) return true;
        } catch (Throwable ignored) { }

        if (target instanceof TamableAnimal tame) {
            try {
                if (tame.m_21830_(caster)) return true;
                if (caster.m_20148_().equals(tame.m_21805_())) return true;
                if (tame.m_269323_() == caster) return true;
            } catch (Throwable ignored) { }
        }

        try {
            Team tTeam = target.m_5647_();
            Team wTeam = caster.m_5647_();
            if (tTeam != null && tTeam == wTeam) return true;
        } catch (Throwable ignored) { }

        // The summon-owner check runs only if the spell library's SummonManager class can be
        // found, and answers false otherwise.
        try {
            Class.forName("io.redspace.ironsspellbooks.capabilities.magic.SummonManager");
            Entity summonOwner = SummonManager.getOwner(target);
            return summonOwner == caster;
        } catch (ClassNotFoundException missing) {
            return false;
        }
    }
}
