// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.Entity (host stub, see README).
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

/**
 * Position, velocity, box, rotation, UUID, id, synced data, persistent NBT and removal.
 * The level raises tickCount (f_19797_) and calls tick(); moving by velocity happens in LivingEntity.
 */
public class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private Level f_19853_;
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    public int f_19802_;
    public final SynchedEntityData f_19804_;
    public boolean f_19794_;
    public boolean f_19811_;
    public boolean f_19864_;
    public double f_19854_, f_19855_, f_19856_;
    public double f_19790_, f_19791_, f_19792_;
    public float f_19859_;

    private final EntityType<?> type;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private EntityDimensions dimensions;
    private float yRot, xRot;
    private boolean onGround, invulnerable, silent;
    private int remainingFireTicks, ticksFrozen;
    private RemovalReason removalReason;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        // A null type gets a 0.6 by 1.8 size here; Minecraft reads the type's size with no
        // fallback.
        this.dimensions = type == null ? EntityDimensions.m_20395_(0.6F, 1.8F) : type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0.0, 0.0, 0.0);
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED
    }

    // ---- hooks subclasses override ----

    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    public void m_7350_(EntityDataAccessor<?> key) {
    }

    /**
     * Only counts fire down here; Minecraft's tick runs the full base tick of fire, freezing,
     * fluid and portal checks.
     */
    public void m_8119_() {
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public void m_7822_(byte id) {
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return null;
    }

    public boolean m_6783_(double distanceSqr) {
        // Always true here; Minecraft compares the distance against a range worked out from the
        // box size.
        return true;
    }

    public PushReaction m_7752_() {
        return PushReaction.NORMAL;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public float m_6143_() {
        return 0.0F;
    }

    /** push(entity): nothing pushes here. */
    public void m_7334_(Entity other) {
    }

    /** shouldBeSaved. */
    public boolean m_142391_() {
        // Always true here; Minecraft returns false for passengers and for entities removed for a
        // reason that forbids saving.
        return true;
    }

    /** doEnchantDamageEffects: the attacker records the hit. */
    protected void m_19970_(LivingEntity attacker, Entity target) {
        // Only records the target on the attacker; Minecraft runs the enchantment after-hit
        // effects here instead.
        attacker.m_21335_(target);
    }

    /** hurt: plain entities take no damage unless invulnerable-free subclasses say so. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    // ---- identity, level, type ----

    public Level m_9236_() {
        return f_19853_;
    }

    public Level level() {
        return m_9236_();
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public UUID getUUID() {
        return m_20148_();
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public RandomSource getRandom() {
        return m_217043_();
    }

    /** Forge: NBT kept with the entity for mods. */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ---- position, motion, box ----

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public double getX() {
        return m_20185_();
    }

    public double getY() {
        return m_20186_();
    }

    public double getZ() {
        return m_20189_();
    }

    /** getRandomX(scale): x plus up to scale half-widths either way. */
    public double m_20208_(double scale) {
        return m_20185_() + m_20205_() * (2.0 * f_19796_.nextDouble() - 1.0) * scale;
    }

    public double m_20187_() {
        return m_20186_() + m_20206_() * f_19796_.nextDouble();
    }

    public double m_20262_(double scale) {
        return m_20189_() + m_20205_() * (2.0 * f_19796_.nextDouble() - 1.0) * scale;
    }

    public double m_20188_() {
        return m_20186_() + m_20192_();
    }

    public Vec3 m_20182_() {
        return position;
    }

    public Vec3 position() {
        return m_20182_();
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
    }

    public BlockPos blockPosition() {
        return m_20183_();
    }

    /** getOnPos: the block under the feet. */
    public BlockPos m_20097_() {
        // Just 0.2 below the feet here; Minecraft uses its tracked supporting block when it has
        // one.
        return BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2, m_20189_());
    }

    public void m_6034_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        float w = dimensions.f_20377_ / 2.0F;
        this.bb = new AABB(x - w, y, z - w, x + w, y + dimensions.f_20378_, z + w);
    }

    public void setPos(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void setPos(Vec3 pos) {
        m_146884_(pos);
    }

    /** moveTo: sets the position and the previous-tick position alike. */
    public void m_6027_(double x, double y, double z) {
        m_6034_(x, y, z);
        m_146867_();
    }

    public void m_20219_(Vec3 pos) {
        m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** setOldPosAndRot. */
    public void m_146867_() {
        // Yaw and pitch are not copied to previous-tick fields here, as Minecraft's version does.
        f_19854_ = f_19790_ = m_20185_();
        f_19855_ = f_19791_ = m_20186_();
        f_19856_ = f_19792_ = m_20189_();
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public Vec3 getDeltaMovement() {
        return m_20184_();
    }

    public void m_20256_(Vec3 v) {
        this.deltaMovement = v;
    }

    public void setDeltaMovement(Vec3 v) {
        m_20256_(v);
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public AABB m_20191_() {
        return bb;
    }

    public AABB getBoundingBox() {
        return m_20191_();
    }

    // ---- size ----

    public EntityDimensions m_6972_(Pose pose) {
        return type == null ? dimensions : type.m_20680_();
    }

    public float m_6380_(Pose pose, EntityDimensions size) {
        return size.f_20378_ * 0.85F;
    }

    /** refreshDimensions: re-reads getDimensions and rebuilds the box. */
    public void m_6210_() {
        // Always the standing pose here; Minecraft uses the current pose.
        this.dimensions = m_6972_(Pose.STANDING);
        m_6034_(m_20185_(), m_20186_(), m_20189_());
    }

    public float m_20205_() {
        return dimensions.f_20377_;
    }

    public float m_20206_() {
        return dimensions.f_20378_;
    }

    public float getBbHeight() {
        return m_20206_();
    }

    public float m_20192_() {
        return m_6380_(Pose.STANDING, dimensions);
    }

    public Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    public Vec3 getEyePosition() {
        return m_146892_();
    }

    public Vec3 m_20299_(float partialTicks) {
        // Ignores partialTicks here; Minecraft interpolates between the previous and current
        // position.
        return m_146892_();
    }

    // ---- rotation ----

    public float m_146908_() {
        return yRot;
    }

    public float getYRot() {
        return m_146908_();
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void setYRot(float yRot) {
        m_146922_(yRot);
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public void setXRot(float xRot) {
        m_146926_(xRot);
    }

    public float m_6080_() {
        return 0.0F;
    }

    /** getLookAngle: unit vector from the pitch and yaw. */
    public Vec3 m_20154_() {
        return Vec3.directionFromRotation(xRot, yRot);
    }

    // ---- distance ----

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return position.m_82557_(other.m_20182_());
    }

    // ---- flags ----

    public boolean m_20096_() {
        return onGround;
    }

    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean m_20067_() {
        return silent;
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    public void setSilent(boolean silent) {
        m_20225_(silent);
    }

    /**
     * Ignores the flag here; Minecraft stores it in synced data.
     */
    public void m_20242_(boolean noGravity) {
    }

    public boolean m_20145_() {
        return false;
    }

    public boolean m_6144_() {
        return false;
    }

    public boolean m_5833_() {
        return false;
    }

    /** The world is dry and has no lava unless a job places it. */
    public boolean m_20069_() {
        return false;
    }

    public boolean m_20077_() {
        return false;
    }

    // ---- riding ----

    private final java.util.List<Entity> passengers = new java.util.ArrayList<>();
    private Entity vehicle;

    /** startRiding: this entity becomes a passenger of the vehicle. */
    public boolean m_20329_(Entity vehicle) {
        // Refuses while already riding, whereas Minecraft dismounts from the old vehicle first.
        if (this.vehicle != null || vehicle == this) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    /** stopRiding. */
    public void m_8127_() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    /** ejectPassengers. */
    public void m_20153_() {
        for (Entity passenger : new java.util.ArrayList<>(passengers)) passenger.m_8127_();
    }

    public java.util.List<Entity> m_20197_() {
        // The live mutable list; Minecraft hands out an immutable one.
        return passengers;
    }

    /** isVehicle: someone rides this entity. */
    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    /** interact: a player uses a hand on this entity; nothing happens for a plain entity. */
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    public static double m_20150_() {
        return 1.0;
    }

    // ---- fire and freezing ----

    public int m_20094_() {
        return remainingFireTicks;
    }

    public void m_7311_(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public void m_20095_() {
        m_7311_(0);
    }

    public boolean m_6060_() {
        // Fire immunity is not consulted here, unlike Minecraft.
        return remainingFireTicks > 0;
    }

    public int m_146888_() {
        return ticksFrozen;
    }

    public int getTicksFrozen() {
        return m_146888_();
    }

    public void m_146917_(int ticks) {
        this.ticksFrozen = ticks;
    }

    public void setTicksFrozen(int ticks) {
        m_146917_(ticks);
    }

    public int getTicksRequiredToFreeze() {
        return 140;
    }

    public void m_183634_() {
    }

    // ---- teams ----

    public Team m_5647_() {
        return null;
    }

    public boolean m_7307_(Entity other) {
        Team team = m_5647_();
        return team != null && team == other.m_5647_();
    }

    // ---- sound (silent) ----

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    // ---- removal ----

    public void m_142687_(RemovalReason reason) {
        // Only records the reason here; Minecraft also dismounts passengers and tells the level.
        if (removalReason == null) removalReason = reason;
    }

    public void m_142467_(RemovalReason reason) {
        m_142687_(reason);
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public boolean isAlive() {
        return m_6084_();
    }

    /** Forge: called by the level when this entity leaves it. */
    public void onRemovedFromWorld() {
    }

    // ---- saving ----

    /** saveWithoutId: position, motion, UUID, Forge data, then the entity's own fields. */
    public CompoundTag m_20240_(CompoundTag tag) {
        // Separate keys such as PosX and Yaw here; Minecraft writes Pos, Motion and Rotation
        // lists.
        tag.m_128347_("PosX", m_20185_());
        tag.m_128347_("PosY", m_20186_());
        tag.m_128347_("PosZ", m_20189_());
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128362_("UUID", uuid);
        tag.m_128405_("Fire", remainingFireTicks);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }

    /** load: the reverse of saveWithoutId. */
    public void m_20258_(CompoundTag tag) {
        // The previous-tick position is left unchanged here; Minecraft's load resets it to the
        // loaded position.
        m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        yRot = tag.m_128457_("Yaw");
        xRot = tag.m_128457_("Pitch");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        remainingFireTicks = tag.m_128451_("Fire");
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData").m_6426_();
        m_7378_(tag);
    }
}
