/*
 * A ground sigil that moves through timed phases driven by its age counter f_19797_: warmup,
 * waiting, an active phase that sparks and damages living entities in its box, then a shrink that
 * ends in an explosion. Radius, damage and the waiting and see flags live in synched entity data
 * so the client branch of m_8119_ can draw from them. Timing fields and the owner are plain
 * fields, persisted by m_7380_ and m_7378_. The owner is kept as a reference plus UUID and
 * resolved lazily by getOwner, which damageEntity and isAlly use to spare the caster and its
 * allies.
 */
package net.rensatra.armor_of_remnants.entity;

import com.github.L_Ender.cataclysm.init.ModParticle;
import com.github.L_Ender.cataclysm.util.CustomExplosion.IgnisExplosion;

import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import io.redspace.ironsspellbooks.registries.ParticleRegistry;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.UUID;

import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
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
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.scores.Team;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class DarkLightningSigilEntity extends Entity {

    /**
     * Synched values whose defaults come from m_8097_; a DATA_RADIUS change reaches m_7350_, which
     * resizes the hitbox.
     */
    private static final EntityDataAccessor<Float> DATA_RADIUS = SynchedEntityData.m_135353_(DarkLightningSigilEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> DATA_WAITING = SynchedEntityData.m_135353_(DarkLightningSigilEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SEE = SynchedEntityData.m_135353_(DarkLightningSigilEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Float> DAMAGE = SynchedEntityData.m_135353_(DarkLightningSigilEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Upper clamp applied by setRadius; the lower bound is 0, so the shrink phase never drives the
     * radius negative.
     */
    private static final float MAX_RADIUS = 32.0F;

    /**
     * Active phase length in ticks, counted after warmupDelayTicks and waitTime; 600 stays unless
     * the full constructor or a load overwrites it.
     */
    private int duration = 600;
    private int waitTime;
    /**
     * Ticks before DATA_SEE turns on; waitTime is added on top of it to find when the sigil stops
     * waiting.
     */
    private int warmupDelayTicks;
    /**
     * Cached owner; after a load it stays null until getOwner resolves ownerUUID.
     */
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;



    public DarkLightningSigilEntity(EntityType<? extends DarkLightningSigilEntity> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;
        this.setRadius(3F);
    }

    /**
     * yRot is taken in radians and converted to degrees, so Math.PI / 2 becomes 90. The phase
     * boundaries used in m_8119_ are warmupDelay, warmupDelay + waitTime, and that sum plus
     * duration.
     */
    public DarkLightningSigilEntity(Level level, double x, double y, double z, float yRot, int duration, int waitTime, int warmupDelay, float radius, float damage, LivingEntity owningEntity) {
        this(ModEntities.DARK_LIGHTNING_SIGIL_ENTITY.get(), level);
        this.setOwner(owningEntity);
        this.setDuration(duration);
        this.waitTime = waitTime;
        this.warmupDelayTicks = warmupDelay;
        this.setRadius(radius);
        this.setDamage(damage);
        this.m_146922_(yRot * (180F / (float) Math.PI));
        this.m_6034_(x, y, z);

    }

    /**
     * Defaults are radius 0.5, damage 0, waiting true and see false, so a new sigil starts inert
     * until the non-client branch of m_8119_ updates the flags.
     */
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_RADIUS, 0.5F);
        this.f_19804_.m_135372_(DAMAGE, 0.0F);
        this.f_19804_.m_135372_(DATA_WAITING, true);
        this.f_19804_.m_135372_(DATA_SEE, false);
    }

    /**
     * Writes only when f_46443_ is false and clamps to 0..MAX_RADIUS, so 40 becomes 32 and -0.05
     * becomes 0.
     */
    public void setRadius(float pRadius) {
        if (!this.m_9236_().f_46443_) {
            this.m_20088_().m_135381_(DATA_RADIUS, Mth.m_14036_(pRadius, 0.0F, MAX_RADIUS));
        }

    }

    public float getRadius() {
        return this.m_20088_().m_135370_(DATA_RADIUS);
    }

    public float getDamage() {
        return this.f_19804_.m_135370_(DAMAGE);
    }

    /**
     * Unlike setRadius there is no side check or clamp; the value is the amount passed to m_6469_
     * on each hit.
     */
    public void setDamage(float damage) {
        this.f_19804_.m_135381_(DAMAGE, damage);
    }

    protected void setWaiting(boolean pWaiting) {
        this.m_20088_().m_135381_(DATA_WAITING, pWaiting);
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

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int pDuration) {
        this.duration = pDuration;
    }

    public int getWaitTime() {
        return this.waitTime;
    }

    public void setWaitTime(int pWaitTime) {
        this.waitTime = pWaitTime;
    }


    /**
     * Keeps the reference and its UUID together because only the UUID is written when saving.
     */
    public void setOwner(@Nullable LivingEntity pOwner) {
        this.owner = pOwner;
        this.ownerUUID = pOwner == null ? null : pOwner.m_20148_();
    }

    /**
     * On a ServerLevel, a missing reference is looked up by UUID and cached only if it is a
     * LivingEntity. Otherwise, or when the lookup fails, whatever is cached is returned, possibly
     * null.
     */
    @Nullable
    public LivingEntity getOwner() {
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            Entity entity = serverLevel.m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity) entity;
            }
        }
        return this.owner;
    }

    /**
     * Saves the position before super.m_6210_ and restores it afterwards, so a radius-driven size
     * change leaves the sigil at the same coordinates.
     */
    @Override
    public void m_6210_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        super.m_6210_();
        this.m_6034_(x, y, z);
    }

    /**
     * Only DATA_RADIUS changes trigger the resize; the other synched keys go straight to super.
     */
    public void m_7350_(EntityDataAccessor<?> pKey) {
        if (DATA_RADIUS.equals(pKey)) {
            this.m_6210_();
        }

        super.m_7350_(pKey);
    }

    /**
     * The box scales with radius: radius 3 gives 5.4 wide by 9 tall. Damage targets are gathered
     * from this box, so the hit area is a box rather than the drawn circle.
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(this.getRadius() * 1.80F, this.getRadius() * 3F);
    }

    public PushReaction m_7752_() {
        return PushReaction.IGNORE;
    }

    /**
     * wasWaiting and radius are read before this tick's updates, so both the client drawing and
     * the damage gate use the previous tick's state.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        boolean wasWaiting = this.isWaiting();
        float radius = this.getRadius();
        if (this.m_9236_().f_46443_) {
            if (wasWaiting && this.f_19796_.m_188499_()) {
                return;
            }

            float particleRadius = wasWaiting ? 0.2f : radius;
            double spread = 2 * Math.PI;

            // one particle per block of circumference
            int arcLen = Mth.m_14165_(radius * spread);

            // Radius 3 gives a circumference near 18.85, so about 19 sparks appear every even
            // tick. They sit at 90% of the radius at random angles and rise at 0.125 * 3 + 0.4 =
            // 0.775.
            if (!wasWaiting) {
                if (this.f_19797_ % 2 == 0) {
                    for (int i = 0; i < arcLen; ++i) {
                        float angle = this.f_19796_.m_188501_() * ((float) Math.PI * 2F);
                        double xOffset = this.m_20185_() + Mth.m_14089_(angle) * particleRadius * 0.9;
                        double yOffset = this.m_20186_();
                        double zOffset = this.m_20189_() + Mth.m_14031_(angle) * particleRadius * 0.9;
                        m_9236_().m_7106_(ParticleRegistry.ELECTRICITY_PARTICLE.get(), xOffset, yOffset, zOffset, this.f_19796_.m_188583_() * 0.07, (0.125f * this.getRadius()) + 0.4, this.f_19796_.m_188583_() * 0.07);

                    }
                }

                // Roughly one tick in 24 plays the chain lightning sound at a random volume and
                // pitch.
                if (this.f_19796_.m_188503_(24) == 0) {
                    this.m_9236_().m_7785_(this.m_20185_() + 0.5, this.m_20186_() + 0.5, this.m_20189_() + 0.5, SoundRegistry.CHAIN_LIGHTNING_CHAIN.get(), this.m_5720_(), 1.0f + this.f_19796_.m_188501_(), this.f_19796_.m_188501_() * 0.7f + 0.3f, false);
                }
            }
        } else {
            // Once warmup, wait and duration have all passed, the radius drops by 0.10 per tick.
            // From 3 that takes about 30 ticks; setRadius clamps the last step to 0, so the
            // following tick explodes.
            if (this.f_19797_ >= (this.waitTime + this.duration + this.warmupDelayTicks)) {
                if (this.getRadius() > 0) {
                    this.setRadius(this.getRadius() - 0.10F);
                } else {
                    // Radius 2, or 1 when the cached owner field holds a Player; blocks are kept.
                    int explosionRadius = 2;
                    if (owner instanceof Player) {
                        explosionRadius = 1;
                    }
                    IgnisExplosion explosion = new IgnisExplosion(m_9236_(), owner, null, null, m_20185_(), m_20186_(), m_20189_(), explosionRadius, false, Explosion.BlockInteraction.KEEP);
                    explosion.m_46061_();
                    explosion.finalizeExplosion(0, 0);
                    // Byte 4 matches the case in m_7822_, which draws the lightning burst.
                    m_9236_().m_7605_(this, (byte) 4);
                    this.m_146870_();
                }
            }
            // Set once age reaches warmupDelayTicks and never cleared here; with a delay of 10 it
            // turns on at tick 10.
            if (this.f_19797_ >= this.warmupDelayTicks) {
                this.setSee(true);
            }
            // With delay 10 and waitTime 20 the sigil waits through ticks 0 to 29. At tick 30 the
            // stored flag differs, so it flips and the bolt spawns once.
            boolean waiting = this.f_19797_ < (this.waitTime + this.warmupDelayTicks);
            if (wasWaiting != waiting) {
                this.setWaiting(waiting);
                if (!waiting) {
                    // purely visual strike when the sigil activates
                    LightningBolt lightning = new LightningBolt(EntityType.f_20465_, this.m_9236_());
                    lightning.m_6027_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                    lightning.m_20874_(true);
                    this.m_9236_().m_7967_(lightning);
                }
            }

            // Still waiting, so this branch stops before the damage loop.
            if (waiting) {
                return;
            }
        }

        // wasWaiting is the state read before this tick's update, so damage begins one tick after
        // activation. Together with the even-tick check in damageEntity, hits land only on ticks
        // divisible by 10. On clients damageEntity deals nothing because it needs a ServerLevel.
        if (!wasWaiting) {
            if (this.f_19797_ % 5 == 0) {
                for (LivingEntity livingentity : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_())) {
                    this.damageEntity(livingentity);
                }
            }

        }
    }

    /**
     * Checks run in order: targets failing m_6084_ or passing m_20147_, the owner itself, then
     * allies by isAlly or the owner's own m_7307_. With no owner, only the first checks apply.
     */
    private void damageEntity(LivingEntity livingentity) {

        LivingEntity attacker = this.getOwner();
        if (!livingentity.m_6084_() || livingentity.m_20147_() || livingentity == attacker) {
            return;
        }

        if (attacker != null && (isAlly(livingentity, attacker) || attacker.m_7307_(livingentity))) {
            return;
        }

        if (this.f_19797_ % 2 == 0) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // Uses the TRUE_DAMAGE type from the level's registry, with the owner as cause, or
                // null when there is none.
                DamageSource source = new DamageSource(serverLevel.m_9598_().m_175515_(Registries.f_268580_).m_246971_(CatalyticDamageTypes.TRUE_DAMAGE), attacker);
                // For a player owner, m_6598_ is called on the target before the hit lands.
                if (attacker instanceof Player player) {
                    livingentity.m_6598_(player);
                }
                livingentity.m_6469_(source, this.getDamage());
            }
        }
    }

    /**
     * Event 4 draws one LIGHTNING_EXPLODE particle at the centre just above ground, plus five more
     * at random offsets around it.
     */
    @Override
    public void m_7822_(byte pId) {
        super.m_7822_(pId);
        if (pId == 4) {
            this.m_9236_().m_7106_(ModParticle.LIGHTNING_EXPLODE.get(), this.m_20185_(), this.m_20186_() + 0.05000000074505806D, this.m_20189_(), 0.1D, 0.0D, 0.0D);

            for (int i = 0; i < 5; i++) {
                double x = m_20185_() + (this.f_19796_.m_188501_() - 0.5F) * 4;
                double y = m_20186_() + (this.f_19796_.m_188501_());
                double z = m_20189_() + (this.f_19796_.m_188501_() - 0.5F) * 4;
                this.m_9236_().m_7106_(ModParticle.LIGHTNING_EXPLODE.get(), x, y, z, 1.4D, 0.0D, 0.0D);

            }

        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet is what creates the entity on clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Age is restored too, so a reloaded sigil resumes the same phase. The owner returns only as a
     * UUID for getOwner to resolve. setRadius applies its side check and clamp here as well.
     */
    protected void m_7378_(CompoundTag pCompound) {
        this.f_19797_ = pCompound.m_128451_("Age");
        this.duration = pCompound.m_128451_("Duration");
        this.waitTime = pCompound.m_128451_("WaitTime");
        this.warmupDelayTicks = pCompound.m_128451_("Delay");
        this.setRadius(pCompound.m_128457_("Radius"));
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }
        this.setDamage(pCompound.m_128457_("damage"));
    }

    /**
     * Keys must match m_7378_, including the lowercase damage key.
     */
    protected void m_7380_(CompoundTag pCompound) {
        pCompound.m_128405_("Age", this.f_19797_);
        pCompound.m_128405_("Duration", this.duration);
        pCompound.m_128405_("WaitTime", this.waitTime);
        pCompound.m_128405_("Delay", this.warmupDelayTicks);
        pCompound.m_128350_("Radius", this.getRadius());
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }
        pCompound.m_128350_("damage", this.getDamage());
    }

    /**
     * Each step is wrapped so a thrown Throwable just falls through to the next: same entity, the
     * target's m_7307_, tame ownership checked three ways, then a shared non-null team. If none
     * match and SummonManager loads, the result is true only when its recorded owner for the
     * target is the caster. Otherwise the result is false.
     */
    private static boolean isAlly(LivingEntity target, LivingEntity caster) {
        if (target == null || caster == null) return false;
        if (target == caster) return true;

        try {
            if (target.m_7307_(caster)) return true;
        } catch (Throwable ignored) {
        }

        if (target instanceof net.minecraft.world.entity.TamableAnimal tame) {
            try {
                if (tame.m_21830_(caster)) return true;

                if (caster.m_20148_().equals(tame.m_21805_())) return true;

                if (tame.m_269323_() == caster) return true;
            } catch (Throwable ignored) {
            }
        }

        try {
            Team tTeam = target.m_5647_();
            Team wTeam = caster.m_5647_();
            if (tTeam != null && tTeam == wTeam) return true;
        } catch (Throwable ignored) {
        }

        // summons count as allies only when they belong to the caster
        try {
            // The class is probed first so that a missing SummonManager ends in the catch and
            // returns false.
            Class.forName("io.redspace.ironsspellbooks.capabilities.magic.SummonManager");

                Entity owner = SummonManager.getOwner(target);

                if (owner != caster) return false;

                return true;
        } catch (ClassNotFoundException ignored) {}
        return false;
    }
}
