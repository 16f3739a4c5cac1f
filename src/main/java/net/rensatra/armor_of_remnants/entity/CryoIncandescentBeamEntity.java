/*
 * Fires a straight damaging beam that either follows a living caster's eye line or stays at an
 * origin and angle given to the fixed factory. Duration, caster id, length, width and the fixed
 * angles are kept in synced entity data so client and server agree on the beam. Damage, hit pacing
 * and per-target hit counts are plain server-side fields. Each m_8119_ pass updates the angles,
 * derives the end point from length and angles, and raycasts blocks to find where the beam really
 * stops; the client then spawns particles and the server damages entities. Once the counter passes
 * WARMUP_TICKS plus the duration, the beam switches off, the appear timer winds down and the
 * entity removes itself.
 */
package net.rensatra.armor_of_remnants.entity;

import com.gametechbc.traveloptics.particle.charging_trail.ChargingTrailParticleOptions;
import com.github.L_Ender.cataclysm.client.particle.Options.LightningParticleOptions;
import com.github.L_Ender.cataclysm.client.tool.ControlledAnimation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.rensatra.armor_of_remnants.api.combat_helpers.CombatHelper;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class CryoIncandescentBeamEntity extends Entity {
    /**
     * Value of the f_19797_ counter that must be passed before the beam fades in, spawns impact
     * particles or deals damage; the active duration is counted from this point.
     */
    public static final int WARMUP_TICKS = 20;
    public static final float DEFAULT_WIDTH = 1.5F;

    private static final EntityDataAccessor<Integer> DURATION = SynchedEntityData.m_135353_(CryoIncandescentBeamEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CASTER = SynchedEntityData.m_135353_(CryoIncandescentBeamEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> LENGTH = SynchedEntityData.m_135353_(CryoIncandescentBeamEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> WIDTH = SynchedEntityData.m_135353_(CryoIncandescentBeamEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> FIXED = SynchedEntityData.m_135353_(CryoIncandescentBeamEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Float> FIXED_YAW = SynchedEntityData.m_135353_(CryoIncandescentBeamEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> FIXED_PITCH = SynchedEntityData.m_135353_(CryoIncandescentBeamEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Null for a fixed beam built without an owner; on the client it starts null and is looked up
     * from the synced caster id during m_8119_.
     */
    public LivingEntity caster;
    /**
     * Point at getLength() along the current angles from the beam's position, recomputed by
     * calculateEndPos.
     */
    public double endPosX;
    public double endPosY;
    public double endPosZ;
    /**
     * Where the beam stops: the first block hit between the position and the end point, or the end
     * point itself when nothing is in the way. Damage and particles use this point, not the end
     * point.
     */
    public double collidePosX;
    public double collidePosY;
    public double collidePosZ;
    /**
     * Copied from the collide point at the start of each m_8119_ pass, before it is recomputed, so
     * they hold the previous pass's value.
     */
    public double prevCollidePosX;
    public double prevCollidePosY;
    public double prevCollidePosZ;
    /**
     * Radians, fed straight to Math.cos and Math.sin in calculateEndPos.
     */
    public float renderYaw;
    public float renderPitch;
    public float prevYaw;
    public float prevPitch;
    /**
     * Raised each pass while the beam is on and past warmup, lowered otherwise; the entity stays
     * alive while this timer is non-zero even after the beam turns off.
     */
    public ControlledAnimation appear = new ControlledAnimation(3);
    /**
     * Cleared by stop() or when the duration runs out; once false, no more damage is dealt and the
     * appear timer winds down.
     */
    public boolean on = true;
    /**
     * Face hit on the latest collision update, or null when the beam reached full length; impact
     * particles spawn only while this is non-null.
     */
    public Direction blockSide;

    private static final int HIT_INTERVAL_TICKS = 2;
    private static final double START_OFFSET_Y = 0.3D;
    private static final float RAMP_START_MULTIPLIER = 1.4F;
    private static final float RAMP_STEP = 0.2F;
    private static final float[] BEAM_COLOR = new float[]{0.9764706F, 0.93333334F, 0.4509804F};

    /**
     * Per-UUID count of consecutive damage passes that hit each target; pruned after every pass to
     * the targets hit in that pass.
     */
    private final Map<UUID, Integer> hitCounts = new HashMap<>();
    private float damage;
    private int hitInterval = HIT_INTERVAL_TICKS;
    /**
     * Zero selects the default capsule-style hit test; a positive value makes damageHitEntities
     * use a box widened only on X and Z by this amount.
     */
    private float hitHalfWidth;

    public CryoIncandescentBeamEntity(EntityType<? extends CryoIncandescentBeamEntity> entityType, Level level) {
        super(entityType, level);
        this.f_19811_ = true;
    }

    /**
     * The caster id is synced only on the server; client copies find the caster through it.
     * followCaster needs a non-null caster and places the beam before calculateEndPos offsets from
     * that position.
     */
    public CryoIncandescentBeamEntity(Level level, LivingEntity caster, int duration, float length, float damage) {
        this(ModEntities.CRYO_INCANDESCENT_BEAM_ENTITY.get(), level);
        this.caster = caster;
        this.setDuration(duration);
        this.setLength(length);
        this.damage = damage;
        if (!level.f_46443_) {
            this.setCasterID(caster.m_19879_());
        }
        this.followCaster();
        this.calculateEndPos();
    }

    /**
     * Yaw and pitch are used as radians, because calculateEndPos passes them straight to Math.cos
     * and Math.sin. For example, yaw 0, pitch 0 and length 10 put the end point 10 blocks along +X
     * from origin. The synced FIXED flag makes every m_8119_ pass reuse these angles instead of
     * following a caster.
     */
    public static CryoIncandescentBeamEntity fixed(Level level,
                                                  @Nullable LivingEntity owner,
                                                  Vec3 origin,
                                                  float yaw,
                                                  float pitch,
                                                  int duration,
                                                  float length,
                                                  float width,
                                                  float damage) {
        CryoIncandescentBeamEntity beam = new CryoIncandescentBeamEntity(ModEntities.CRYO_INCANDESCENT_BEAM_ENTITY.get(), level);
        beam.caster = owner;
        beam.setDuration(duration);
        beam.setLength(length);
        beam.setWidth(width);
        beam.damage = damage;
        beam.f_19804_.m_135381_(FIXED, true);
        beam.f_19804_.m_135381_(FIXED_YAW, yaw);
        beam.f_19804_.m_135381_(FIXED_PITCH, pitch);
        if (owner != null) {
            beam.setCasterID(owner.m_19879_());
        }
        beam.renderYaw = yaw;
        beam.renderPitch = pitch;
        // The position must be set before calculateEndPos, which offsets from it.
        beam.m_146884_(origin);
        beam.calculateEndPos();
        return beam;
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DURATION, 0);
        this.f_19804_.m_135372_(CASTER, -1);
        this.f_19804_.m_135372_(LENGTH, 30.0F);
        this.f_19804_.m_135372_(WIDTH, DEFAULT_WIDTH);
        this.f_19804_.m_135372_(FIXED, false);
        this.f_19804_.m_135372_(FIXED_YAW, 0.0F);
        this.f_19804_.m_135372_(FIXED_PITCH, 0.0F);
    }

    public int getDuration() {
        return this.f_19804_.m_135370_(DURATION);
    }

    public void setDuration(int value) {
        this.f_19804_.m_135381_(DURATION, value);
    }

    public int getCasterID() {
        return this.f_19804_.m_135370_(CASTER);
    }

    public void setCasterID(int value) {
        this.f_19804_.m_135381_(CASTER, value);
    }

    public float getLength() {
        return this.f_19804_.m_135370_(LENGTH);
    }

    public void setLength(float value) {
        this.f_19804_.m_135381_(LENGTH, value);
    }

    public float getWidth() {
        return this.f_19804_.m_135370_(WIDTH);
    }

    public void setWidth(float value) {
        this.f_19804_.m_135381_(WIDTH, value);
    }

    public boolean isFixed() {
        return this.f_19804_.m_135370_(FIXED);
    }

    public float getFixedYaw() {
        return this.f_19804_.m_135370_(FIXED_YAW);
    }

    public float getFixedPitch() {
        return this.f_19804_.m_135370_(FIXED_PITCH);
    }

    public void stop() {
        this.on = false;
    }

    /**
     * Clamped to at least 1 so the modulo test in m_8119_ never divides by zero. With 2, damage
     * lands on every even counter value past warmup.
     */
    public void setHitInterval(int hitInterval) {
        this.hitInterval = Math.max(1, hitInterval);
    }

    /**
     * Negative input clamps to 0, which keeps the default hit test.
     */
    public void setHitHalfWidth(float hitHalfWidth) {
        this.hitHalfWidth = Math.max(0.0F, hitHalfWidth);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Save the last pass's collide point and angles before anything below changes them.
        this.prevCollidePosX = this.collidePosX;
        this.prevCollidePosY = this.collidePosY;
        this.prevCollidePosZ = this.collidePosZ;
        this.prevYaw = this.renderYaw;
        this.prevPitch = this.renderPitch;
        this.f_19854_ = this.m_20185_();
        this.f_19855_ = this.m_20186_();
        this.f_19856_ = this.m_20189_();

        boolean isClient = this.m_9236_().f_46443_;
        boolean fixed = this.isFixed();

        // Only the id reaches the client, so client copies resolve the caster from it lazily.
        if (this.caster == null && isClient) {
            Entity caster = this.m_9236_().m_6815_(this.getCasterID());
            if (caster instanceof LivingEntity living) {
                this.caster = living;
            }
        }

        // A non-fixed beam on the server lives only while its caster is present and m_6084_ holds;
        // otherwise it is removed at once. Fixed beams and client copies skip this test.
        if (fixed || isClient || this.caster != null && this.caster.m_6084_()) {
            if (fixed) {
                this.renderYaw = this.getFixedYaw();
                this.renderPitch = this.getFixedPitch();
            } else if (this.caster != null) {
                this.followCaster();
            }

            // Keeps running while on, or while the appear timer still has to wind back to zero;
            // once both are done, the beam removes itself.
            if (this.on || this.appear.getTimer() != 0) {
                if (this.on && this.f_19797_ > WARMUP_TICKS) {
                    this.appear.increaseTimer();
                } else {
                    this.appear.decreaseTimer();
                }

                // The end point is refreshed before the raycast because updateCollision clips
                // toward it.
                this.calculateEndPos();
                this.updateCollision();
                // Charging particles start at 10, ahead of the 20-count warmup.
                if (isClient && this.on && this.f_19797_ > 10) {
                    this.spawnChargingTrailParticles(5);
                }

                if (this.f_19797_ > WARMUP_TICKS) {
                    if (isClient) {
                        if (this.blockSide != null) {
                            this.spawnImpactParticles(5);
                        }
                    } else if (this.on && this.f_19797_ % this.hitInterval == 0 && this.m_9236_() instanceof ServerLevel serverLevel) {
                        this.damageHitEntities(serverLevel);
                    }
                }

                // Active time counts from the end of warmup: a duration of 40 turns the beam off
                // once the counter exceeds 60.
                if (this.f_19797_ - WARMUP_TICKS > this.getDuration()) {
                    this.on = false;
                }
            } else {
                this.m_146870_();
            }
        } else {
            this.m_146870_();
        }
    }

    private void followCaster() {
        // Adds 90 degrees to the caster's m_146908_ value and negates m_146909_, converting both
        // to radians for calculateEndPos. The beam starts START_OFFSET_Y below the caster's eye
        // position.
        this.renderYaw = (float) Math.toRadians(this.caster.m_146908_() + 90.0F);
        this.renderPitch = (float) Math.toRadians(-this.caster.m_146909_());
        Vec3 eyePos = this.caster.m_146892_();
        this.m_6034_(eyePos.f_82479_, eyePos.f_82480_ - START_OFFSET_Y, eyePos.f_82481_);
    }

    private void calculateEndPos() {
        // Spherical offset: the horizontal reach len·cos(pitch) is split between X and Z by yaw,
        // and the vertical part is len·sin(pitch). Pitch π/2 with length 30 puts the end 30
        // straight up.
        double len = this.getLength();
        this.endPosX = this.m_20185_() + len * Math.cos(this.renderYaw) * Math.cos(this.renderPitch);
        this.endPosZ = this.m_20189_() + len * Math.sin(this.renderYaw) * Math.cos(this.renderPitch);
        this.endPosY = this.m_20186_() + len * Math.sin(this.renderPitch);
    }

    private void updateCollision() {
        Vec3 start = this.m_20182_();
        Vec3 end = new Vec3(this.endPosX, this.endPosY, this.endPosZ);
        // Clips against block collision shapes only and ignores fluids; entities are tested
        // separately in damageHitEntities.
        BlockHitResult result = this.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (result.m_6662_() == HitResult.Type.BLOCK) {
            Vec3 hitPos = result.m_82450_();
            this.collidePosX = hitPos.f_82479_;
            this.collidePosY = hitPos.f_82480_;
            this.collidePosZ = hitPos.f_82481_;
            this.blockSide = result.m_82434_();
        } else {
            this.collidePosX = this.endPosX;
            this.collidePosY = this.endPosY;
            this.collidePosZ = this.endPosZ;
            this.blockSide = null;
        }
    }

    /**
     * Damages living entities along the segment from the beam's position to the collide point, so
     * blocks also stop the damage. Targets hit on consecutive passes take more damage each time.
     */
    private void damageHitEntities(ServerLevel serverLevel) {
        Vec3 start = this.m_20182_();
        Vec3 end = new Vec3(this.collidePosX, this.collidePosY, this.collidePosZ);
        float collisionRadius = this.getWidth() * 0.5F;
        boolean usingColumnHitbox = this.hitHalfWidth > 0.0F;
        DamageSource source = new DamageSource(
                serverLevel.m_9598_().m_175515_(Registries.f_268580_).m_246971_(CatalyticDamageTypes.TRUE_DAMAGE),
                this.caster
        );

        // Column mode widens the segment's box on X and Z only. Default mode widens every axis by
        // 1 plus half the width as a coarse filter, which is refined per target below.
        AABB lineBox = usingColumnHitbox
                ? new AABB(start, end).m_82377_(this.hitHalfWidth, 0.0D, this.hitHalfWidth)
                : new AABB(start, end).m_82400_(1.0D + collisionRadius);

        Set<UUID> hitThisTick = new HashSet<>();
        for (LivingEntity target : serverLevel.m_45976_(LivingEntity.class, lineBox)) {
            if (target == this.caster) {
                continue;
            }
            if (!target.m_6084_()) {
                continue;
            }
            if (this.caster != null && CombatHelper.isAlly(target, this.caster)) {
                continue;
            }
            if (!usingColumnHitbox) {
                // In default mode a target is kept only if its box, grown by its m_6143_ value
                // plus half the beam width, contains the start or is crossed by the start-to-end
                // segment.
                AABB targetBox = target.m_20191_().m_82400_(target.m_6143_() + collisionRadius);
                if (!targetBox.m_82390_(start) && targetBox.m_82371_(start, end).isEmpty()) {
                    continue;
                }
            }

            // Targets hit on consecutive passes take increasing damage
            int hits = this.hitCounts.getOrDefault(target.m_20148_(), 0);
            // Multipliers run 1.0, 1.4, 1.6 and 1.8 for the first through fourth consecutive hits;
            // with damage 10, the third consecutive hit deals 16.
            float multiplier = hits == 0 ? 1.0F : (RAMP_START_MULTIPLIER + RAMP_STEP * (hits - 1));
            this.hitCounts.put(target.m_20148_(), hits + 1);
            hitThisTick.add(target.m_20148_());

            if (this.caster instanceof Player player) {
                target.m_6598_(player);
            }
            // f_19802_ is set to 0 only for the m_6469_ call and restored afterwards, so the beam
            // leaves the target's value as it found it.
            int originalInvuln = target.f_19802_;
            target.f_19802_ = 0;
            target.m_6469_(source, this.damage * multiplier);
            target.f_19802_ = originalInvuln;
        }

        // Targets missed this pass drop out, so any gap resets their multiplier to 1.0.
        this.hitCounts.keySet().retainAll(hitThisTick);
    }

    private void spawnChargingTrailParticles(int amount) {
        Vec3 beamStart = this.m_20182_();
        Vec3 beamEnd = new Vec3(this.collidePosX, this.collidePosY, this.collidePosZ);
        double beamLen = beamStart.m_82554_(beamEnd);
        // Too short to normalise into a direction, for example when the beam starts inside a
        // block.
        if (beamLen < 0.01D) {
            return;
        }

        Vec3 beamDir = beamEnd.m_82546_(beamStart).m_82541_();

        // Two unit vectors, perpendicular to the beam and to each other, span its cross-section.
        // Crossing with world up breaks down for a near-vertical beam, so the X axis is used once
        // |y| reaches 0.9.
        Vec3 perpendicular1;
        if (Math.abs(beamDir.f_82480_) < 0.9D) {
            perpendicular1 = beamDir.m_82537_(new Vec3(0.0D, 1.0D, 0.0D)).m_82541_();
        } else {
            perpendicular1 = beamDir.m_82537_(new Vec3(1.0D, 0.0D, 0.0D)).m_82541_();
        }
        Vec3 perpendicular2 = beamDir.m_82537_(perpendicular1).m_82541_();

        double cylinderRadius = this.getWidth() * 1.1D;

        for (int i = 0; i < amount; i++) {
            double angle1 = this.f_19796_.m_188500_() * 2.0D * Math.PI;
            // Taking the square root of a uniform sample spreads points evenly over the disc's
            // area instead of bunching them at the centre.
            double radiusDistance1 = Math.sqrt(this.f_19796_.m_188500_()) * cylinderRadius;

            Vec3 startOffset = perpendicular1.m_82490_(Math.cos(angle1) * radiusDistance1)
                    .m_82549_(perpendicular2.m_82490_(Math.sin(angle1) * radiusDistance1));

            // Each trail starts within the first 30% of the beam and flies to a point around the
            // collide point, pulled back 0.5 along the beam.
            Vec3 start = beamStart
                    .m_82549_(beamDir.m_82490_(this.f_19796_.m_188500_() * beamLen * 0.3D))
                    .m_82549_(startOffset);

            double angle2 = this.f_19796_.m_188500_() * 2.0D * Math.PI;
            double radiusDistance2 = Math.sqrt(this.f_19796_.m_188500_()) * cylinderRadius;

            Vec3 endOffset = perpendicular1.m_82490_(Math.cos(angle2) * radiusDistance2)
                    .m_82549_(perpendicular2.m_82490_(Math.sin(angle2) * radiusDistance2));

            Vec3 target = beamEnd
                    .m_82549_(endOffset)
                    .m_82549_(beamDir.m_82490_(-0.5D));

            this.m_9236_().m_7106_(new ChargingTrailParticleOptions(
                            BEAM_COLOR[0], BEAM_COLOR[1], BEAM_COLOR[2], 10, true, false, this.getWidth() / 1.5F),
                    start.f_82479_, start.f_82480_, start.f_82481_, target.f_82479_, target.f_82480_, target.f_82481_);
        }
    }

    private void spawnImpactParticles(int amount) {
        for (int i = 0; i < amount; i++) {
            // Random horizontal direction at a fixed speed of 1.5, with an upward speed below 0.8,
            // emitted just above the collide point.
            float arc = this.f_19796_.m_188501_() * 2.0F * (float) Math.PI;
            float ySpeed = this.f_19796_.m_188501_() * 0.8F;
            float horizontalSpeed = 1.5F;
            float xSpeed = horizontalSpeed * Mth.m_14089_(arc);
            float zSpeed = horizontalSpeed * Mth.m_14031_(arc);
            this.m_9236_().m_7106_(new LightningParticleOptions(97, 194, 245),
                    this.collidePosX,
                    this.collidePosY + 0.1D,
                    this.collidePosZ,
                    xSpeed,
                    ySpeed,
                    zSpeed);
        }
    }

    @Override
    public PushReaction m_7752_() {
        return PushReaction.IGNORE;
    }

    @Override
    public void m_7334_(Entity entity) {
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_142391_() {
        return false;
    }

    @Override
    public boolean m_6783_(double distance) {
        // Compared against the square of length plus 32, so a 30-long beam stays in range for
        // distance values below 3844.
        double maxDistance = this.getLength() + 32.0D;
        return distance < maxDistance * maxDistance;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
