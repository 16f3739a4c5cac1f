/*
 * Runs a delayed lightning blast at a fixed point. On the first server-side m_8119_ call it spawns
 * a LightningStrike carrying the owner and strikeDamage. It then counts blastCountdown down, and
 * when the count reaches zero it deals explosionDamage as TRUE_DAMAGE to living entities in a cube
 * around the point, heals the owner by a share of m_21233_, launches four NoAOESparkEntity sparks
 * and plays a sound. Clients draw the blast particles when m_7822_ receives the byte event 4 sent
 * through m_7605_. The owner is kept both as a UUID and as a cached LivingEntity, so getOwner can
 * find it again after the cache is dropped or after m_7378_ reads the fields back from a tag.
 */
package net.rensatra.armor_of_remnants.entity;

import com.github.L_Ender.cataclysm.client.particle.Options.CircleLightningParticleOptions;
import com.github.L_Ender.cataclysm.init.ModParticle;

import io.redspace.ironsspellbooks.entity.spells.LightningStrike;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.rensatra.armor_of_remnants.api.combat_helpers.CombatHelper;
import net.rensatra.armor_of_remnants.entity.extended.NoAOESparkEntity;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;

public class ExplodingLightningStrike extends Entity {
    private static final int STRIKE_CHARGE_TICKS = 20;

    /**
     * One more than STRIKE_CHARGE_TICKS. The countdown is decremented before it is compared with >
     * 0, so from 21 the blast fires on the 21st server-side m_8119_ call, and the call that spawns
     * the strike counts as the first.
     */
    public static final int TOTAL_TICKS = STRIKE_CHARGE_TICKS + 1;

    private static final byte EVENT_BLAST = 4;

    private int blastCountdown = TOTAL_TICKS;

    private boolean strikeSpawned;

    /**
     * Unlike cachedOwner, this is written and read by m_7380_ and m_7378_, so after a reload the
     * owner can still be looked up in a ServerLevel.
     */
    private UUID ownerUuid;

    private LivingEntity cachedOwner;

    private float strikeDamage;

    private float explosionDamage;

    private float sparkDamage;

    private float healFraction;

    /**
     * Half-width of the cube searched for blast targets. The default of 3.0 gives a 6 by 6 by 6
     * box centred on the point, unless the full constructor or a saved tag sets another value.
     */
    private double blastExtent = 3.0D;

    public ExplodingLightningStrike(EntityType<? extends ExplodingLightningStrike> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    /**
     * A null owner leaves both owner fields null. The blast then spares nobody, heals nobody and
     * spawns no sparks.
     */
    public ExplodingLightningStrike(Level level, double x, double y, double z, @Nullable LivingEntity owner, float strikeDamage, float explosionDamage, float sparkDamage, float healFraction, double blastExtent) {
        this((EntityType) ModEntities.LIGHTNING_GUARD_BLAST.get(), level);
        this.cachedOwner = owner;
        this.ownerUuid = owner == null ? null : owner.m_20148_();
        this.strikeDamage = strikeDamage;
        this.explosionDamage = explosionDamage;
        this.sparkDamage = sparkDamage;
        this.healFraction = healFraction;
        this.blastExtent = blastExtent;
        this.m_6034_(x, y, z);
    }

    @Nullable
    public LivingEntity getOwner() {
        // The cache is used only while m_213877_ is false for it. Otherwise it is cleared and, on
        // a ServerLevel, fetched again by UUID through m_8791_, which leaves null if the result is
        // not a LivingEntity. On a client level this returns null once the cache has been dropped.
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        }
        this.cachedOwner = null;
        if (this.ownerUuid != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            Entity e = serverLevel.m_8791_(this.ownerUuid);
            if (e instanceof LivingEntity living) {
                this.cachedOwner = living;
            }
        }
        return this.cachedOwner;
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            LivingEntity owner = this.getOwner();
            // This branch is reached on every server call, so strikeSpawned keeps the
            // LightningStrike to one spawn. The flag is saved, so a reload does not strike a
            // second time.
            if (!this.strikeSpawned) {
                LightningStrike strike = new LightningStrike(serverLevel);
                if (owner != null) {
                    strike.m_5602_(owner);
                }
                strike.setDamage(this.strikeDamage);
                strike.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                serverLevel.m_7967_(strike);
                this.strikeSpawned = true;
            }
            // Trace: the countdown starts at 21; calls 1 to 20 leave 20 down to 1 and return, and
            // call 21 leaves 0 and runs the blast below.
            if (--this.blastCountdown > 0)
                return;
            double x = this.m_20185_();
            double y = this.m_20186_();
            double z = this.m_20189_();
            // One TRUE_DAMAGE source, attributed to the owner (which may be null), is shared by
            // every target of the blast.
            DamageSource ds = new DamageSource(serverLevel.m_9598_().m_175515_(Registries.f_268580_).m_246971_(CatalyticDamageTypes.TRUE_DAMAGE), owner);
            AABB area = new AABB(x - this.blastExtent, y - this.blastExtent, z - this.blastExtent, x + this.blastExtent, y + this.blastExtent, z + this.blastExtent);
            List<LivingEntity> targets = serverLevel.m_45976_(LivingEntity.class, area);
            for (LivingEntity target : targets) {
                if (!target.m_6084_())
                    continue;
                // The owner and any entity CombatHelper.isAlly reports as the owner's ally are
                // skipped; with no owner nobody is skipped.
                if (owner != null && (target == owner || CombatHelper.isAlly(target, owner)))
                    continue;
                if (owner instanceof net.minecraft.world.entity.player.Player player)
                    target.m_6598_(player);
                // f_19802_ is set to 0 only around the m_6469_ call and then put back, so the
                // target keeps the value it had before the blast.
                int prev = target.f_19802_;
                target.f_19802_ = 0;
                target.m_6469_(ds, this.explosionDamage);
                // Every component of the target's motion is multiplied by zero.
                target.m_20256_(target.m_20184_().m_82542_(0.0D, 0.0D, 0.0D));
                target.f_19802_ = prev;
            }
            if (owner != null) {
                // Heal example: an owner with m_21233_ 20 and healFraction 0.25 is healed 5.
                owner.m_5634_(owner.m_21233_() * this.healFraction);
                for (int i = 0; i < 4; i++) {
                    NoAOESparkEntity spark = new NoAOESparkEntity(serverLevel, owner);
                    spark.setDamage(this.sparkDamage);
                    spark.setHpDamage(0.0F);
                    spark.m_6686_((this.f_19796_.m_188501_() - 0.5D) * 0.5D, this.f_19796_.m_188501_() * 0.4F + 0.01F, (this.f_19796_.m_188501_() - 0.5D) * 0.5D, 1.0F, 1.0F);
                    // Sparks start 0.03 above the blast point, each with its own random direction
                    // drawn from f_19796_.
                    spark.m_6034_(x, y + 0.03D, z);
                    serverLevel.m_7967_(spark);
                }
            }
            serverLevel.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.PLAYERS, 2.0F, 0.75F + this.f_19796_.m_188501_() * 0.1F);
            // Event id 4 is the same value m_7822_ checks to call spawnBlastParticles on clients;
            // m_146870_ follows in the same call.
            serverLevel.m_7605_(this, (byte) 4);
            m_146870_();
        }
    }

    public void m_7822_(byte id) {
        super.m_7822_(id);
        if (id == 4)
            spawnBlastParticles();
    }

    /**
     * Client-only visuals: one LIGHTNING_EXPLODE particle, a ring of 40 plus a random count of
     * DUST_PILLAR particles, and five CircleLightning arcs.
     */
    @OnlyIn(Dist.CLIENT)
    private void spawnBlastParticles() {
        Level level = this.m_9236_();
        RandomSource random = level.f_46441_;
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        level.m_7106_((ParticleOptions) ModParticle.LIGHTNING_EXPLODE.get(), x, y, z, 0.0D, 0.0D, 0.0D);
        for (int i = 0; i < 40 + random.m_188503_(8); i++) {
            double deltaX = random.m_188583_() * 0.07D;
            double deltaY = random.m_188583_() * 0.07D;
            double deltaZ = random.m_188583_() * 0.07D;
            float angle = i;
            // Each pillar is placed 1.5 blocks from the centre at an angle equal to its loop
            // index, and takes its look from the BlockState read at pos.m_7495_().
            double offsetX = 1.5F * Mth.m_14031_((float) (Math.PI + angle));
            double offsetY = 0.3F;
            double offsetZ = 1.5F * Mth.m_14089_(angle);
            BlockPos pos = BlockPos.m_274561_(x + offsetX, y, z + offsetZ);
            BlockState base = level.m_8055_(pos.m_7495_());
            level.m_7106_(new BlockParticleOption((ParticleType) ModParticle.DUST_PILLAR.get(), base), x + offsetX, y + offsetY, z + offsetZ, deltaX, deltaY, deltaZ);
        }
        for (int i = 0; i < 5; i++) {
            // The arc end is offset by (random - 0.5) * 12 on x and z; for example, a draw of 0.75
            // gives +3 blocks.
            level.m_7106_(new CircleLightningParticleOptions(0.05F, 143, 241, 215), x, y, z, x + ((random.m_188501_() - 0.5F) * 12.0F), y, z + ((random
                    .m_188501_() - 0.5F) * 12.0F));
        }
    }

    protected void m_8097_() {}

    /**
     * Reads the same keys that m_7380_ writes. Owner is read only if the tag has it, so a strike
     * saved without an owner keeps ownerUuid null.
     */
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner"))
            this.ownerUuid = tag.m_128342_("Owner");
        this.blastCountdown = tag.m_128451_("Countdown");
        this.strikeSpawned = tag.m_128471_("StrikeSpawned");
        this.strikeDamage = tag.m_128457_("StrikeDamage");
        this.explosionDamage = tag.m_128457_("ExplosionDamage");
        this.sparkDamage = tag.m_128457_("SparkDamage");
        this.healFraction = tag.m_128457_("HealFraction");
        this.blastExtent = tag.m_128459_("BlastExtent");
    }

    protected void m_7380_(CompoundTag tag) {
        if (this.ownerUuid != null)
            tag.m_128362_("Owner", this.ownerUuid);
        tag.m_128405_("Countdown", this.blastCountdown);
        tag.m_128379_("StrikeSpawned", this.strikeSpawned);
        tag.m_128350_("StrikeDamage", this.strikeDamage);
        tag.m_128350_("ExplosionDamage", this.explosionDamage);
        tag.m_128350_("SparkDamage", this.sparkDamage);
        tag.m_128350_("HealFraction", this.healFraction);
        tag.m_128347_("BlastExtent", this.blastExtent);
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
