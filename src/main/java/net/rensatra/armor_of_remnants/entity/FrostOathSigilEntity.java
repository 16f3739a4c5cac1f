/*
 * A ground sigil that waits, fires a fixed frost beam, then shrinks away. The server runs a
 * timeline off the tick count: it spawns the beam 20 ticks before the wait-plus-warmup period ends
 * and respawns it if it vanishes, and when that period ends it clears the waiting flag and spawns
 * a visual sun beam. After duration more ticks it stops the beam and shrinks the radius to zero
 * before removal. Radius, waiting and visibility are synced to clients, where the radius sizes the
 * hitbox and, once waiting ends, drives snowflake rings and a looping sound.
 */
package net.rensatra.armor_of_remnants.entity;

import io.redspace.ironsspellbooks.registries.SoundRegistry;
import io.redspace.ironsspellbooks.util.ParticleHelper;

import java.util.UUID;

import net.rensatra.armor_of_remnants.entity.visual.SunBeamVisualEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class FrostOathSigilEntity extends Entity {

    /**
     * Synced so clients can size the hitbox and the particle ring; only the server writes it.
     */
    private static final EntityDataAccessor<Float> DATA_RADIUS =
            SynchedEntityData.m_135353_(FrostOathSigilEntity.class, EntityDataSerializers.f_135029_);
    /**
     * True until the wait-plus-warmup period has passed; clients show effects only once it is
     * false.
     */
    private static final EntityDataAccessor<Boolean> DATA_WAITING =
            SynchedEntityData.m_135353_(FrostOathSigilEntity.class, EntityDataSerializers.f_135035_);
    /**
     * This class only sets it, once the warmup delay has passed; its getter is public.
     */
    private static final EntityDataAccessor<Boolean> DATA_SEE =
            SynchedEntityData.m_135353_(FrostOathSigilEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Upper clamp for both the configured radius and the live synced radius.
     */
    private static final float MAX_RADIUS = 32.0f;
    /**
     * Number of ticks the shrink takes: each tick after expiry removes maxRadius/30.
     */
    private static final int SHRINK_TICKS = 30;
    /**
     * The beam's drawn width is 1.7 times maxRadius, while its damage band uses
     * HITBOX_WIDTH_FACTOR instead.
     */
    private static final float BEAM_WIDTH_FACTOR = 1.7f;
    private static final float HITBOX_WIDTH_FACTOR = 1.8f;
    private static final int BEAM_HIT_INTERVAL_TICKS = 10;

    /**
     * Ticks the active phase lasts after wait and warmup; it is also passed to the beam as its
     * lifetime.
     */
    private int duration = 600;
    private int waitTime;
    private int warmupDelayTicks;
    /**
     * Radius the sigil starts at and shrinks from, clamped to 0..32.
     */
    private float maxRadius = 3.0f;
    private float beamDamage;
    private float beamLength;

    @Nullable
    private UUID beamUUID;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public FrostOathSigilEntity(EntityType<? extends FrostOathSigilEntity> entityType, Level level) {
        super(entityType, level);
        // Turns off collision physics so the sigil stays where it is placed.
        this.f_19794_ = true;
    }

    public FrostOathSigilEntity(
            Level level,
            double x,
            double y,
            double z,
            float yRot,
            int duration,
            int waitTime,
            int warmupDelayTicks,
            float radius,
            float beamDamage,
            float beamLength,
            LivingEntity owner
    ) {
        // Reads the registry object, so this needs entity registration to have completed.
        this(ModEntities.FROST_OATH_SIGIL_ENTITY.get(), level);
        this.setOwner(owner);
        this.duration = duration;
        this.waitTime = waitTime;
        this.warmupDelayTicks = warmupDelayTicks;
        // Example: a radius of 40 is stored as 32, and -1 as 0.
        this.maxRadius = Mth.m_14036_(radius, 0.0f, MAX_RADIUS);
        this.setRadius(this.maxRadius);
        this.beamDamage = beamDamage;
        this.beamLength = beamLength;
        // radians to degrees
        this.m_146922_(yRot * 57.295776F);
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_8097_() {
        // Defaults used before the constructor sets values: a 0.5 radius, waiting on, not visible.
        this.f_19804_.m_135372_(DATA_RADIUS, 0.5f);
        this.f_19804_.m_135372_(DATA_WAITING, true);
        this.f_19804_.m_135372_(DATA_SEE, false);
    }

    public void setRadius(float radius) {
        // Client writes are ignored; clients get the radius only through synced data.
        if (!this.m_9236_().f_46443_) {
            this.m_20088_().m_135381_(DATA_RADIUS, Mth.m_14036_(radius, 0.0f, MAX_RADIUS));
        }
    }

    public float getRadius() {
        return this.m_20088_().m_135370_(DATA_RADIUS);
    }

    protected void setWaiting(boolean waiting) {
        this.m_20088_().m_135381_(DATA_WAITING, waiting);
    }

    public boolean isWaiting() {
        return this.m_20088_().m_135370_(DATA_WAITING);
    }

    protected void setSee(boolean see) {
        this.m_20088_().m_135381_(DATA_SEE, see);
    }

    public boolean isSee() {
        return this.m_20088_().m_135370_(DATA_SEE);
    }

    public void setOwner(@Nullable LivingEntity owner) {
        this.owner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    @Nullable
    public LivingEntity getOwner() {
        // Resolves the owner lazily from the stored id, and only on the server. On the client, or
        // when the entity is not loaded or not living, null is returned and the id stays set for a
        // later try.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            Entity entity = serverLevel.m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity living) {
                this.owner = living;
            }
        }

        return this.owner;
    }

    @Override
    public void m_6210_() {
        double prevX = this.m_20185_();
        double prevY = this.m_20186_();
        double prevZ = this.m_20189_();
        // The saved position is reapplied after the parent recomputes the box, so a resize never
        // moves the sigil.
        super.m_6210_();
        this.m_6034_(prevX, prevY, prevZ);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        // A synced radius change refreshes the box on both sides, keeping the hitbox in step with
        // the radius.
        if (DATA_RADIUS.equals(accessor)) {
            this.m_6210_();
        }

        super.m_7350_(accessor);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Example: radius 3 gives a box 5.4 wide and 9 tall, and radius 0 gives a zero-size box.
        return EntityDimensions.m_20395_(this.getRadius() * HITBOX_WIDTH_FACTOR, this.getRadius() * 3.0f);
    }

    @Override
    public PushReaction m_7752_() {
        // Pistons leave the sigil in place.
        return PushReaction.IGNORE;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Read before anything changes this tick, so the server can detect the flip and the client
        // can gate its effects.
        boolean waitingBefore = this.isWaiting();

        if (this.m_9236_().f_46443_) {
            // Clients show effects only after the synced waiting flag turns false.
            if (!waitingBefore) {
                float radius = this.getRadius();

                if (this.f_19797_ % 2 == 0) {
                    // Runs every second tick with ceil(2πr) snowflakes. Example: radius 3 gives 19
                    // flakes on a ring of radius 2.7, rising at 0.775.
                    int particleCount = Mth.m_14167_(radius * 6.2831855F);

                    for (int i = 0; i < particleCount; i++) {
                        float angle = this.f_19796_.m_188501_() * 6.2831855F;
                        double x = this.m_20185_() + Mth.m_14089_(angle) * radius * 0.9d;
                        double z = this.m_20189_() + Mth.m_14031_(angle) * radius * 0.9d;
                        this.m_9236_().m_7106_(
                                ParticleHelper.SNOWFLAKE,
                                x,
                                this.m_20186_(),
                                z,
                                this.f_19796_.m_188583_() * 0.07d,
                                0.125d * radius + 0.4d,
                                this.f_19796_.m_188583_() * 0.07d
                        );
                    }
                }

                // About one tick in 24 plays the loop locally, with volume 1 to 2 and pitch 0.3 to
                // 1.0.
                if (this.f_19796_.m_188503_(24) == 0) {
                    this.m_9236_().m_7785_(
                            this.m_20185_() + 0.5d,
                            this.m_20186_() + 0.5d,
                            this.m_20189_() + 0.5d,
                            SoundRegistry.CONE_OF_COLD_LOOP.get(),
                            this.m_5720_(),
                            1.0f + this.f_19796_.m_188501_(),
                            this.f_19796_.m_188501_() * 0.7f + 0.3f,
                            false
                    );
                }
            }
            return;
        }

        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Example: wait 40, warmup 20 and duration 600 spawn the beam from tick 40, end waiting at
        // tick 60 and expire at tick 660.
        boolean expired = this.f_19797_ >= (this.waitTime + this.duration + this.warmupDelayTicks);
        int spawnBeamAt = Math.max(0, this.waitTime + this.warmupDelayTicks - 20);

        // After expiry ensureBeam is no longer called, so the stopped beam is not replaced.
        if (expired) {
            this.stopBeam(serverLevel);
            if (this.getRadius() > 0.0f) {
                // Each tick removes maxRadius/30, for example 0.1 for radius 3. The radius reaches
                // zero in about 30 ticks, and the sigil is discarded on the following tick.
                this.setRadius(Math.max(0.0f, this.getRadius() - (this.maxRadius / SHRINK_TICKS)));
            } else {
                this.m_146870_();
                return;
            }
        } else if (this.f_19797_ >= spawnBeamAt) {
            // Called every tick in the active window; it spawns only when no beam is found, so a
            // beam that disappears early is replaced.
            this.ensureBeam(serverLevel);
        }

        if (this.f_19797_ >= this.warmupDelayTicks && !this.isSee()) {
            this.setSee(true);
        }

        // Comparing with the value read at the start of the tick makes the flag update and the
        // visual spawn happen only on the tick the state changes.
        boolean waitingAfter = this.f_19797_ < (this.waitTime + this.warmupDelayTicks);
        if (waitingBefore != waitingAfter) {
            this.setWaiting(waitingAfter);
            if (!waitingAfter) {
                // Spawned once, on the tick waiting turns false, at the sigil's position.
                SunBeamVisualEntity sunBeam = new SunBeamVisualEntity(this.m_9236_());
                sunBeam.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                this.m_9236_().m_7967_(sunBeam);
            }
        }
    }

    private void ensureBeam(ServerLevel serverLevel) {
        // A stored id that no longer resolves to a loaded entity falls through, and a new beam
        // replaces it.
        if (this.beamUUID != null) {
            Entity existing = serverLevel.m_8791_(this.beamUUID);
            if (existing != null) {
                return;
            }
        }

        // The beam starts 0.1 above the sigil with yaw 0 and pitch π/2. It lives for duration
        // ticks, is 1.7 times maxRadius wide and may have a null owner.
        CryoIncandescentBeamEntity beam = CryoIncandescentBeamEntity.fixed(
                serverLevel,
                this.getOwner(),
                this.m_20182_().m_82520_(0.0d, 0.1d, 0.0d),
                0.0f,
                1.5707964F,
                this.duration,
                this.beamLength,
                this.maxRadius * BEAM_WIDTH_FACTOR,
                this.beamDamage
        );
        beam.setHitInterval(BEAM_HIT_INTERVAL_TICKS);
        // Half the sigil's hitbox width at full radius, so hits match the box; radius 3 gives 2.7.
        beam.setHitHalfWidth(this.maxRadius * HITBOX_WIDTH_FACTOR * 0.5f);
        serverLevel.m_7967_(beam);
        this.beamUUID = beam.m_20148_();
    }

    private void stopBeam(ServerLevel serverLevel) {
        if (this.beamUUID == null) {
            return;
        }

        Entity beam = serverLevel.m_8791_(this.beamUUID);
        if (beam instanceof CryoIncandescentBeamEntity incandescentBeam) {
            incandescentBeam.stop();
        }

        // Cleared even when the beam is not found, so a later stopBeam does nothing.
        this.beamUUID = null;
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // Any removal, not only expiry, also stops the beam.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            this.stopBeam(serverLevel);
        }

        super.m_142687_(reason);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses the Forge spawn packet so clients can construct this modded entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Age goes back into the tick count, so the timeline resumes where it was. The beam id is
        // not stored, so a new beam is spawned if the sigil is still in its active window.
        this.f_19797_ = tag.m_128451_("Age");
        this.duration = tag.m_128451_("Duration");
        this.waitTime = tag.m_128451_("WaitTime");
        this.warmupDelayTicks = tag.m_128451_("Delay");
        this.maxRadius = Mth.m_14036_(tag.m_128457_("MaxRadius"), 0.0f, MAX_RADIUS);
        // setRadius clamps the value and applies it only on the server.
        this.setRadius(tag.m_128457_("Radius"));
        this.beamDamage = tag.m_128457_("BeamDamage");
        this.beamLength = tag.m_128457_("BeamLength");

        if (tag.m_128403_("Owner")) {
            // Only the id is loaded; getOwner looks up the entity later.
            this.ownerUUID = tag.m_128342_("Owner");
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", this.f_19797_);
        tag.m_128405_("Duration", this.duration);
        tag.m_128405_("WaitTime", this.waitTime);
        tag.m_128405_("Delay", this.warmupDelayTicks);
        tag.m_128350_("MaxRadius", this.maxRadius);
        tag.m_128350_("Radius", this.getRadius());
        tag.m_128350_("BeamDamage", this.beamDamage);
        tag.m_128350_("BeamLength", this.beamLength);

        // The owner is written only when known, so an ownerless sigil reloads without one.
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
    }
}
