/*
 * Spawns a short-lived area hazard at a point that hurts living entities standing in its box with
 * the caster's chosen damage type. Damage, size, lifespan and delay live in synced entity data, so
 * client and server derive the same time from them; the caster and damage type are plain fields
 * held only on the side that set them. Each tick advances lifespan, and the resulting time selects
 * client effects or server damage, where damageNearby gathers targets and damageEntity filters
 * them and hurts each at most once. The caster is kept both as a reference and as a UUID so it can
 * be found again after a save and load.
 */
package net.rensatra.armor_of_remnants.entity;

import com.github.L_Ender.cataclysm.client.particle.LightningParticle;
import com.github.L_Ender.cataclysm.client.particle.RingParticle;
import com.github.L_Ender.cataclysm.init.ModSounds;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.rensatra.armor_of_remnants.api.combat_helpers.CombatHelper;
import net.rensatra.armor_of_remnants.particles.options.DarkLightningStormParticleOptions;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * A storm strike driven by time = lifespan minus delay. On the client it spawns a ring at time 2,
 * the storm particle and sound at 10, and smolder bursts on odd ticks from 11 to 29. On the server
 * it damages on times 11 to 14 and is removed once time reaches 30.
 */
public class DarkLightningStormEntity extends Entity {

    /**
     * Public constant matching the time at which the client plays the strike sound and spawns the
     * storm particle.
     */
    public static final int STRIKE = 10;

    /**
     * Damage per hit, synced so both sides hold the value given to the constructor; it stays 0
     * until set.
     */
    private static final EntityDataAccessor<Float> DAMAGE = SynchedEntityData.m_135353_(
            DarkLightningStormEntity.class,
            EntityDataSerializers.f_135029_
    );

    /**
     * Scales the hitbox, the ring and the particles; only the server writes it, clamped to the
     * range 1 to 5.
     */
    private static final EntityDataAccessor<Float> SIZE = SynchedEntityData.m_135353_(
            DarkLightningStormEntity.class,
            EntityDataSerializers.f_135029_
    );

    /**
     * Ticks since spawn, advanced on both sides each tick and restored on load, so a reloaded
     * storm resumes its timeline.
     */
    private static final EntityDataAccessor<Integer> LIFESPAN = SynchedEntityData.m_135353_(
            DarkLightningStormEntity.class,
            EntityDataSerializers.f_135028_
    );

    /**
     * Ticks before time reaches 0: with delay 5 the ring appears at lifespan 7 and damage runs at
     * lifespans 16 to 19.
     */
    private static final EntityDataAccessor<Integer> DELAY = SynchedEntityData.m_135353_(
            DarkLightningStormEntity.class,
            EntityDataSerializers.f_135028_
    );

    /**
     * UUIDs already hit, so an entity standing in the box for all four damage ticks is hurt only
     * once; it is held in memory only.
     */
    private final Set<java.util.UUID> damagedTargets = new HashSet<>();
    private ResourceKey<DamageType> damageType = CatalyticDamageTypes.TRUE_DAMAGE;
    @Nullable
    private LivingEntity caster;
    /**
     * Lets getCaster find the caster again when only the UUID survived, as after loading from a
     * save.
     */
    @Nullable
    private java.util.UUID casterUuid;

    public DarkLightningStormEntity(EntityType<? extends DarkLightningStormEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public DarkLightningStormEntity(Level worldIn, double x, double y, double z, float rotation,
                                    int delay, float damage, LivingEntity entity, float size) {
        this(worldIn, x, y, z, rotation, delay, damage, entity, size, CatalyticDamageTypes.TRUE_DAMAGE);
    }

    public DarkLightningStormEntity(Level worldIn, double x, double y, double z, float rotation,
                                    int delay, float damage, LivingEntity entity, float size,
                                    ResourceKey<DamageType> damageType) {
        // On a client level setSize writes nothing, so the size there comes only from the server's
        // sync.
        this(ModEntities.DARK_LIGHTNING_STORM_ENTITY.get(), worldIn);
        this.setDelay(delay);
        this.setCaster(entity);
        this.setDamage(damage);
        // Rotation arrives in radians and is stored as yaw in degrees, so π/2 becomes 90.
        this.m_146922_(rotation * (180F / (float) Math.PI));
        this.m_6034_(x, y, z);
        this.setSize(size);
        this.setDamageType(damageType);
    }

    @Override
    protected void m_8097_() {
        // Registers the four synced values with zero defaults; the constructor overwrites them
        // afterwards.
        this.f_19804_.m_135372_(DAMAGE, 0F);
        this.f_19804_.m_135372_(SIZE, 0F);
        this.f_19804_.m_135372_(LIFESPAN, 0);
        this.f_19804_.m_135372_(DELAY, 0);
    }

    public int getLifespan() {
        return this.f_19804_.m_135370_(LIFESPAN);
    }

    public void setLifespan(int lifespan) {
        this.f_19804_.m_135381_(LIFESPAN, lifespan);
    }

    public int getDelay() {
        return this.f_19804_.m_135370_(DELAY);
    }

    public void setDelay(int delay) {
        this.f_19804_.m_135381_(DELAY, delay);
    }

    public float getSize() {
        return this.f_19804_.m_135370_(SIZE);
    }

    public void setSize(float size) {
        // Skipped on the client, which receives the value through sync instead; for example 0.5 is
        // stored as 1 and 8 as 5.
        if (!this.m_9236_().f_46443_) {
            this.m_20088_().m_135381_(SIZE, Mth.m_14036_(size, 1F, 5F));
        }
    }

    public void setCaster(@Nullable LivingEntity caster) {
        this.caster = caster;
        this.casterUuid = caster == null ? null : caster.m_20148_();
    }

    @Nullable
    public LivingEntity getCaster() {
        // Returns the cached caster, or null when no UUID is known, without any lookup.
        if (this.caster != null || this.casterUuid == null) {
            return this.caster;
        }
        // Only a server level can look an entity up by UUID, so on the client an uncached caster
        // stays null.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            Entity entity = serverLevel.m_8791_(this.casterUuid);
            if (entity instanceof LivingEntity livingEntity) {
                this.caster = livingEntity;
            }
        }
        return this.caster;
    }

    public float getDamage() {
        return this.f_19804_.m_135370_(DAMAGE);
    }

    public void setDamage(float damage) {
        this.f_19804_.m_135381_(DAMAGE, damage);
    }

    public ResourceKey<DamageType> getDamageType() {
        return this.damageType;
    }

    public void setDamageType(ResourceKey<DamageType> damageType) {
        // A null argument falls back to TRUE_DAMAGE, so damageEntity always has a key to look up.
        this.damageType = damageType == null ? CatalyticDamageTypes.TRUE_DAMAGE : damageType;
    }

    @Override
    public boolean m_6783_(double distance) {
        // Compares squares to avoid a square root: with m_20150_() at 1 the limit is 64 squared,
        // 4096.
        double depth = 64D * this.m_20150_();
        return distance < depth * depth;
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // A new size changes the dimensions, so they are recomputed as soon as the value arrives.
        if (SIZE.equals(key)) {
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    @Override
    public void m_6210_() {
        // Position is saved before the refresh and restored after it, so a size change never moves
        // the storm.
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        super.m_6210_();
        this.m_6034_(x, y, z);
    }

    @Override
    public net.minecraft.world.level.material.PushReaction m_7752_() {
        // IGNORE leaves the storm unmoved by pistons.
        return net.minecraft.world.level.material.PushReaction.IGNORE;
    }

    @Override
    public EntityDimensions m_6972_(net.minecraft.world.entity.Pose pose) {
        // Width is half the size and height 1.75 times it, so size 2 gives a box 1.0 wide and 3.5
        // tall.
        return EntityDimensions.m_20395_(this.getSize() * 0.5F, this.getSize() * 1.75F);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.setLifespan(this.getLifespan() + 1);
        // With delay 0, the first tick raises lifespan to 1 and time to 1, so the ring appears on
        // the second tick.
        int time = this.getLifespan() - this.getDelay();

        if (this.m_9236_().f_46443_) {
            if (time == 2) {
                // Ring scales with size, six times it, and is raised 0.3 above the base.
                this.m_9236_().m_7106_(
                        new RingParticle.RingData(
                                0.0F,
                                (float) Math.PI / 2.0F,
                                20,
                                5F,
                                10F,
                                33F,
                                1F,
                                this.getSize() * 6.0F,
                                false,
                                RingParticle.EnumRingBehavior.SHRINK
                        ),
                        this.m_20185_(),
                        this.m_20186_() + 0.3F,
                        this.m_20189_(),
                        0,
                        0,
                        0
                );
            }

            // The odd times from 11 through 29 give ten bursts of one particle each.
            if (time > 10 && time < 30 && (time & 1) == 1) {
                this.smolder(1);
            }

            if (time == 10) {
                // A silent storm skips only the sound; the particle below still spawns.
                if (!this.m_20067_()) {
                    this.m_9236_().m_7785_(
                            this.m_20185_(),
                            this.m_20186_(),
                            this.m_20189_(),
                            ModSounds.EMP_ACTIVATED.get(),
                            this.m_5720_(),
                            1.0F,
                            this.f_19796_.m_188501_() * 0.2F + 0.85F,
                            false
                    );
                }

                double clientX = this.m_20185_();
                // Spawned size plus 0.03 above the base, for example 2.03 blocks up for size 2.
                double clientY = this.m_20186_() + this.getSize() + 0.03;
                double clientZ = this.m_20189_();
                this.m_9236_().m_7107_(
                        new DarkLightningStormParticleOptions(this.getSize()),
                        clientX,
                        clientY,
                        clientZ,
                        0.0,
                        0.0,
                        0.0
                );
            }

        } else {
            // Four damage ticks in a row; damagedTargets keeps each entity to one hit across them.
            if (time >= 11 && time <= 14) {
                this.damageNearby(0.1D);
            }

            // Removal happens once time reaches 30, after the last smolder burst at 29.
            if (time >= 30) {
                this.m_146870_();
            }
        }
    }

    private void damageNearby(double radius) {
        // The hitbox grown by radius on every side, with its bottom then set to 0.1 below the
        // storm's base and its other faces kept.
        AABB area = this.m_20191_().m_82400_(radius);
        AABB min = new AABB(
                area.f_82288_,
                this.m_20186_() - 0.1,
                area.f_82290_,
                area.f_82291_,
                area.f_82292_,
                area.f_82293_
        );

        List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class, min);
        for (LivingEntity victim : entities) {
            this.damageEntity(victim);
        }
    }

    private void damageEntity(LivingEntity entity) {
        if (this.damagedTargets.contains(entity.m_20148_())) {
            return;
        }

        LivingEntity owner = this.getCaster();
        // Dead or invulnerable targets and the caster are skipped, then allies of the caster, by
        // CombatHelper or by the caster's own check, are spared.
        if (entity.m_6084_() && !entity.m_20147_() && entity != owner) {
            if (owner != null && (CombatHelper.isAlly(entity, owner) || owner.m_7307_(entity))) {
                return;
            }

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // Built from the level's registry entry for damageType, with the caster, possibly
                // null, as the attacker.
                DamageSource damageSource = new DamageSource(
                        serverLevel.m_9598_().m_175515_(Registries.f_268580_).m_246971_(this.damageType),
                        owner
                );

                if (owner instanceof Player player) {
                    // Links the target to the player caster, as a player's own hit would.
                    entity.m_6598_(player);
                }

                int prevInvuln = entity.f_19802_;
                // Zeroing the invulnerability ticks lets the hit land even just after other
                // damage; putting the old value back leaves the target's cooldown as it was for
                // other sources.
                entity.f_19802_ = 0;
                entity.m_6469_(damageSource, this.getDamage());
                // Multiplying the velocity by zero halts the target after the hit, cancelling its
                // knockback.
                entity.m_20256_(entity.m_20184_().m_82542_(0.0, 0.0, 0.0));
                entity.f_19802_ = prevInvuln;
                // Recorded only once a hit has gone through every filter, so skipped allies can
                // still be checked again on later damage ticks.
                this.damagedTargets.add(entity.m_20148_());
            }
        }
    }

    private void smolder(int count) {
        for (int i = 0; i < count; i++) {
            // Outward speed grows with size, so size 2 gives 0.5.
            float velocity = 0.25F * this.getSize();
            // A random angle: the particle starts up to 0.7 blocks from the centre along it and
            // moves outward the same way, rising at 0 to 0.8.
            float rot = (float) (this.f_19796_.m_188501_() * 2F * Math.PI);
            float deg = this.f_19796_.m_188501_() * 0.7F;
            float xp = deg * Mth.m_14089_(rot);
            float zp = deg * Mth.m_14031_(rot);
            float motY = this.f_19796_.m_188501_() * 0.8F;
            float motX = velocity * Mth.m_14089_(rot);
            float motZ = velocity * Mth.m_14031_(rot);
            this.m_9236_().m_7106_(
                    new LightningParticle.OrbData(99, 194, 201),
                    this.m_20185_() + xp,
                    this.m_20186_() + 0.1,
                    this.m_20189_() + zp,
                    motX,
                    motY,
                    motZ
            );
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // The Forge helper builds the spawn packet so the client creates this entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        compound.m_128405_("lifespan", this.getLifespan());
        compound.m_128405_("delay", this.getDelay());
        if (this.casterUuid != null) {
            // Written only when known; on read a missing key leaves casterUuid as it was.
            compound.m_128362_("Owner", this.casterUuid);
        }

        compound.m_128350_("damage", this.getDamage());
        compound.m_128350_("size", this.getSize());
        // Stored as the damage type's resource location string, which the load method parses back.
        compound.m_128359_("damageType", this.damageType.m_135782_().toString());
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        this.setLifespan(compound.m_128451_("lifespan"));
        this.setDelay(compound.m_128451_("delay"));
        if (compound.m_128403_("Owner")) {
            this.casterUuid = compound.m_128342_("Owner");
        }

        this.setDamage(compound.m_128457_("damage"));
        // Goes through setSize, so on load the value is clamped again to the range 1 to 5.
        this.setSize(compound.m_128457_("size"));
        if (compound.m_128425_("damageType", 8)) {
            ResourceLocation id = ResourceLocation.m_135820_(compound.m_128461_("damageType"));
            // An id that cannot be parsed gives null, and the previous key is kept.
            if (id != null) {
                this.damageType = ResourceKey.m_135785_(Registries.f_268580_, id);
            }
        }
    }
}
