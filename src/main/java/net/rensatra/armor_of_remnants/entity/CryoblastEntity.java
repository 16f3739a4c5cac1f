/*
 * Erupts once at a point after a delay, damaging living entities in a short column above it and
 * driving matching client effects. The server counts warmupDelayTicks down, and when it goes
 * negative it broadcasts event byte 4, which m_7822_ on the client turns into a started flag and a
 * sound. Seven passes later the server damages each entity in the column through damageEntity and
 * isAlly. Both sides then count lifeTicks down: the client spawns eruption particles at 14, and
 * the server removes the entity once it drops below zero.
 */
package net.rensatra.armor_of_remnants.entity;

import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;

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

public class CryoblastEntity extends Entity {
    private int warmupDelayTicks;
    private boolean sentSpikeEvent;
    /**
     * Starts at 22 on both sides; each side decrements its own copy.
     */
    private int lifeTicks = 22;
    private boolean clientSideAttackStarted;
    private LivingEntity caster;
    /**
     * Saved with the entity so that getCaster can find the caster again when the reference is
     * null.
     */
    private UUID casterUuid;
    private float damage;

    public CryoblastEntity(EntityType<? extends CryoblastEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * yaw arrives in radians and is converted to degrees before m_146922_.
     */
    public CryoblastEntity(Level level, double x, double y, double z, float yaw, int warmupDelayTicks, LivingEntity caster, float damage) {
        this(ModEntities.CRYO_BLAST_ENTITY.get(), level);
        this.warmupDelayTicks = warmupDelayTicks;
        this.setCaster(caster);
        this.damage = damage;
        this.m_146922_(yaw * (180.0F / (float) Math.PI));
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_8097_() {
    }

    public void setCaster(@Nullable LivingEntity caster) {
        this.caster = caster;
        this.casterUuid = caster == null ? null : caster.m_20148_();
    }

    @Nullable
    public LivingEntity getCaster() {
        // Only the server resolves by UUID here; on the client the stored reference is returned as
        // it is, possibly null.
        if (this.caster == null && this.casterUuid != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            Entity entity = serverLevel.m_8791_(this.casterUuid);
            if (entity instanceof LivingEntity livingEntity) {
                this.caster = livingEntity;
            }
        }

        return this.caster;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            if (this.clientSideAttackStarted) {
                this.lifeTicks--;
                if (this.lifeTicks == 14) {
                    this.m_9236_().m_7106_((ParticleOptions) ARMParticleRegistry.CRYO_ERUPTION.get(), this.m_20185_(), this.m_20186_() + (double)2.0F, this.m_20189_(), (double)0.0F, (double)0.0F, (double)0.0F);
                    this.m_9236_().m_7106_((ParticleOptions) ARMParticleRegistry.CRYOBLAST.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), (double)0.0F, (double)0.0F, (double)0.0F);
                }
            }
        } else {
            // Example: warmupDelayTicks 5 goes negative on the sixth pass, damage lands on the
            // thirteenth (value -8), and the entity is removed on the twenty-eighth, when
            // lifeTicks, which was 21 after the sixth pass, reaches -1.
            --this.warmupDelayTicks;
            if (this.warmupDelayTicks < 0) {
                if (this.warmupDelayTicks == -8) {
                    // The damage box keeps the entity's footprint grown by 0.1 horizontally but
                    // spans from 0.1 below to 3.5 above its position.
                    AABB aabb = this.m_20191_().m_82400_(0.1);
                    AABB damageRange = new AABB(aabb.f_82288_, this.m_20186_() - 0.1, aabb.f_82290_, aabb.f_82291_, this.m_20186_() + (double)3.5F, aabb.f_82293_);

                    for (LivingEntity nearbyEntity : this.m_9236_().m_45976_(LivingEntity.class, damageRange)) {
                        this.damageEntity(nearbyEntity);
                    }
                }

                if (!this.sentSpikeEvent) {
                    // Sent only once; client copies start their own lifeTicks countdown when they
                    // receive it.
                    this.m_9236_().m_7605_(this, (byte) 4);
                    this.sentSpikeEvent = true;
                }

                --this.lifeTicks;
                if (this.lifeTicks < 0) {
                    this.m_146870_();
                }
            }
        }
    }

    /**
     * Skips dead targets, targets where m_20147_ holds, and the caster. Allies are checked both
     * ways: isAlly tests target.m_7307_(caster), and this method also tests
     * caster.m_7307_(target).
     */
    private void damageEntity(LivingEntity target) {
        LivingEntity caster = getCaster();
        if (!target.m_6084_() || target.m_20147_() || target == caster) {
            return;
        }

        // Skip allies of the caster, including tamed pets and summons
        if (caster != null) {
            if (isAlly(target, caster) || caster.m_7307_(target)) {
                return;
            }
        }

        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;

        DamageSource damageSource = new DamageSource(serverLevel.m_9598_().m_175515_(Registries.f_268580_).m_246971_(CatalyticDamageTypes.TRUE_DAMAGE), caster);
        if (caster instanceof Player player) {
            target.m_6598_(player);
        }
        // f_19802_ is zeroed only for the damage call and then restored. In between, the target's
        // motion is multiplied by zero on every axis, which stops it in place.
        int originalInvuln = target.f_19802_;
        target.f_19802_ = 0;
        target.m_6469_(damageSource, this.damage);
        target.m_20256_(target.m_20184_().m_82542_(0.0D, 0.0D, 0.0D));
        target.f_19802_ = originalInvuln;
    }

    @Override
    public void m_7822_(byte id) {
        // Byte 4 is the event the server sends when the eruption starts; it starts the client
        // countdown and plays a sound unless m_20067_ holds.
        super.m_7822_(id);
        if (id == 4) {
            this.clientSideAttackStarted = true;
            if (!this.m_20067_()) {
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11705_, this.m_5720_(), 0.6F, (float) 1.25, false);
            }
        }
    }

    @Override
    public float m_6380_(Pose pose, EntityDimensions dimensions) {
        return 1.0F;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Only warmup, the owner UUID and damage are stored. After a load, lifeTicks and
        // sentSpikeEvent restart at 22 and false, and getCaster rebuilds the caster reference.
        this.warmupDelayTicks = tag.m_128451_("Warmup");
        if (tag.m_128403_("Owner")) {
            this.casterUuid = tag.m_128342_("Owner");
        }
        this.damage = tag.m_128457_("damage");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Warmup", this.warmupDelayTicks);
        if (this.casterUuid != null) {
            tag.m_128362_("Owner", this.casterUuid);
        }
        tag.m_128350_("damage", this.damage);
    }

    // Ally/team/tamed checks
    private static boolean isAlly(LivingEntity target, LivingEntity caster) {
        // Checks run in order and return on the first match. Each stage except the last swallows
        // any Throwable, so a failing check just moves on to the next one. The summon check's
        // result is returned directly, and a missing SummonManager class gives false.
        if (target == null || caster == null) return false;
        if (target == caster) return true;

        // Vanilla alliedTo check (if implemented on the entity)
        try {
            if (target.m_7307_(caster)) return true;
        } catch (Throwable ignored) {}

        // Tamed animals: direct owner, owner UUID, or owner entity
        if (target instanceof TamableAnimal tame) {
            try {
                if (tame.m_21830_(caster)) return true;
                if (caster.m_20148_().equals(tame.m_21805_())) return true;
                if (tame.m_269323_() == caster) return true;
            } catch (Throwable ignored) {}
        }

        // Vanilla scoreboard teams
        try {
            Team targetTeam = target.m_5647_();
            Team casterTeam = caster.m_5647_();
            // A null team never counts as shared.
            if (targetTeam != null && targetTeam == casterTeam) return true;
        } catch (Throwable ignored) {}

        // Optional Iron's Spells summon check, guarded by a class lookup
        try {
            Class.forName("io.redspace.ironsspellbooks.capabilities.magic.SummonManager");
            Entity owner = SummonManager.getOwner(target);
            return owner == caster;
        } catch (ClassNotFoundException ignored) {
            return false;
        }
    }
}
