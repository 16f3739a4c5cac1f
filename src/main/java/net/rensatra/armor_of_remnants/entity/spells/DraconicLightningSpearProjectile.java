/*
 * Spear projectile that does nothing in its block-hit handler. On hitting an entity, it splits
 * damage between the eldritch and lightning schools. The shooter's position is captured at
 * creation, so a hit can cut the target's armor more the closer the target stands to that point.
 * The armor modifier exists only for the duration of the damage call. While flying, the spear
 * drops a DarkLightningStormEntity on the ground below it on every second tick, and on impact it
 * plays a sound before handing off to discardHelper.
 */
package net.rensatra.armor_of_remnants.entity.spells;

import com.github.L_Ender.cataclysm.init.ModParticle;

import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;
import io.redspace.ironsspellbooks.particle.BlastwaveParticleOptions;
import io.redspace.ironsspellbooks.util.ParticleHelper;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import net.rensatra.armor_of_remnants.ArmorOfRemnants;
import net.rensatra.armor_of_remnants.RemnantsSoundRegistry;
import net.rensatra.armor_of_remnants.api.combat_helpers.AORDamageSources;
import net.rensatra.armor_of_remnants.client.LightningColumnPacket;
import net.rensatra.armor_of_remnants.entity.DarkLightningStormEntity;
import net.rensatra.armor_of_remnants.entity.ModEntities;
import net.rensatra.armor_of_remnants.registries.AORDamageTypes;
import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class DraconicLightningSpearProjectile extends AbstractMagicProjectile {

    // Distance-based armor pierce config
    private static final double PIERCE_MAX_DISTANCE  = 15.0;
    /**
     * Full reduction applies within 15 - 7.5 = 7.5 blocks of spawnPos and fades linearly to none
     * at 15. This value is the length of the fade band, not a lower distance bound.
     */
    private static final double PIERCE_MIN_DISTANCE  = 7.5;
    /**
     * Applied as a negative MULTIPLY_TOTAL amount, so at full strength armor is scaled by 1 - 0.6
     * = 0.4.
     */
    private static final double PIERCE_MAX_REDUCTION = 0.6;
    // UUID for the temporary armor modifier we add/remove
    private static final UUID ARMOR_PIERCE_MODIFIER_ID =
            UUID.fromString("f3a1e6b2-1234-4d56-9abc-000000000003");

    /**
     * Set only by the shooter constructor. While it is null, as after the type-and-level
     * constructor, hits get no armor reduction.
     */
    private Vec3 spawnPos;


    /**
     * Both particles get zero velocity, so they stay where the spear was a tick ago and trace its
     * path as it moves on.
     */
    public void trailParticles() {
        // Positioned at the tail by compensating for velocity
        Vec3 trailPos = this.m_20182_().m_82546_(this.m_20184_());
        m_9236_().m_7106_(ParticleTypes.f_235902_,
                trailPos.f_82479_, trailPos.f_82480_, trailPos.f_82481_,
                0, 0, 0);
        m_9236_().m_7106_(ParticleTypes.f_235898_,
                trailPos.f_82479_, trailPos.f_82480_, trailPos.f_82481_,
                0, 0, 0);
    }

    /**
     * Every burst goes through MagicManager.spawnParticles on this projectile's level. A
     * LightningColumnPacket then goes to players within 64 blocks of (x, y, z) in the level's
     * dimension.
     */
    public void impactParticles(double x, double y, double z) {
        MagicManager.spawnParticles(m_9236_(), ParticleHelper.ELECTRICITY, x, y, z, 75, 0.1, 0.1, 0.1, 2, true);
        MagicManager.spawnParticles(m_9236_(), ParticleTypes.f_235898_, x, y, z, 75, 0.1, 0.1, 0.1, 0.5, false);
        MagicManager.spawnParticles(m_9236_(), ModParticle.LIGHTNING_EXPLODE.get(), x, y, z, 1, 0.1, 0.1, 0.1, 0, false);
        // These three blastwaves, of sizes 15, 8 and 4, are centred on the projectile's own
        // position raised by 0.06, not on the x, y, z arguments used by the bursts above.
        MagicManager.spawnParticles(m_9236_(), new BlastwaveParticleOptions(0, 1, 0.9529412f, 15), this.m_20185_(), this.m_20186_() + 0.06, this.m_20189_(), 1, 0, 0, 0, 0, true);
        MagicManager.spawnParticles(m_9236_(), new BlastwaveParticleOptions(0, 1, 0.9529412f, 8), this.m_20185_(), this.m_20186_() + 0.06, this.m_20189_(), 1, 0, 0, 0, 0, true);
        MagicManager.spawnParticles(m_9236_(), new BlastwaveParticleOptions(0, 1, 0.9529412f, 4), this.m_20185_(), this.m_20186_() + 0.06, this.m_20189_(), 1, 0, 0, 0, 0, true);

        // Spawn the server-to-client particle
        ArmorOfRemnants.NETWORK.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(x, y, z, 64.0, m_9236_().m_46472_())),
                new LightningColumnPacket(x, y, z, 2.0f, 20));
    }

    @Override
    public float getSpeed() {
        // Fixed speed value reported to the AbstractMagicProjectile base.
        return 3.3f;
    }

    @Override
    public Optional<Supplier<SoundEvent>> getImpactSound() {
        // The spear's impact sound is played directly in m_6532_ instead.
        return Optional.empty();
    }

    public DraconicLightningSpearProjectile(EntityType<? extends Projectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_20242_(true);
    }

    /**
     * Sets the owner and stores the shooter's position at that moment as spawnPos, the reference
     * point for the distance-based armor reduction.
     */
    public DraconicLightningSpearProjectile(Level levelIn, LivingEntity shooter) {
        this(ModEntities.DRACONIC_LIGHTNING_SPEAR_PROJECTILE.get(), levelIn);
        m_5602_(shooter);
        this.spawnPos = shooter.m_20182_(); // Capture spawn position
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        // Block hits are ignored
    }

    /**
     * Only living targets can get the armor reduction. Damage still goes to the hit entity of any
     * kind, because applyHybridDamage receives entityHitResult.m_82443_() rather than target.
     */
    @Override
    protected void m_5790_(@NotNull EntityHitResult entityHitResult) {
        // Temporarily boost armor pierce based on distance travelled
        LivingEntity target =
                entityHitResult.m_82443_() instanceof LivingEntity le
                        ? le : null;
        AttributeInstance armorAttr = null;
        boolean modifierApplied = false;

        if (target != null && spawnPos != null) {
            double distance = spawnPos.m_82554_(target.m_20182_());
            // Example: a hit 11.25 blocks from spawnPos gives (15 - 11.25) / 7.5 = 0.5, so
            // reduction is -0.3 and armor is multiplied by 0.7. At 3 blocks the raw 1.6 clamps to
            // 1, giving -0.6. At 15 blocks or more it clamps to 0.
            double progress = Mth.m_14008_(
                    (PIERCE_MAX_DISTANCE - distance) / PIERCE_MIN_DISTANCE, 0.0, 1.0);
            double reduction = -PIERCE_MAX_REDUCTION * progress;

            // A zero reduction adds no modifier and leaves modifierApplied false, so the finally
            // block has nothing to remove.
            if (reduction < 0) {
                armorAttr = target.m_21051_(Attributes.f_22284_);
                if (armorAttr != null) {
                    // The fixed ARMOR_PIERCE_MODIFIER_ID lets the finally block remove exactly
                    // this modifier by its ID.
                    armorAttr.m_22118_(new AttributeModifier(
                            ARMOR_PIERCE_MODIFIER_ID,
                            "spear_distance_armor_pierce",
                            reduction,
                            AttributeModifier.Operation.MULTIPLY_TOTAL
                    ));
                    modifierApplied = true;
                }
            }
        }

        // The finally block takes the modifier off even if building the sources or applying damage
        // throws, so the lowered armor covers this one damage call alone.
        try {
            // 1. Get the Spell Damage Source (Standard Wiring)
            SpellDamageSource eventSource = AORSpellRegistry.DRACONIC_LIGHTNING_SPEAR_SPELL.get()
                    .getDamageSource(this, this.m_19749_());

            // 2. Create your Custom Source
            DamageSource actualSource = AORDamageSources.createCustomDamageSource(
                    this.m_9236_(),
                    this,
                    this.m_19749_(),
                    AORDamageTypes.ELDRITCH_LIGHTNING
            );

            // 3. Split the damage between the eldritch and lightning schools
            AORDamageSources.applyHybridDamage(
                    entityHitResult.m_82443_(),
                    this.damage,
                    eventSource,
                    actualSource,
                    SchoolRegistry.ELDRITCH.get(),
                    SchoolRegistry.LIGHTNING.get()
            );
        } finally {
            if (modifierApplied) armorAttr.m_22120_(ARMOR_PIERCE_MODIFIER_ID);
        }
    }

    // Spawns a lightning storm on the ground below the spear
    private void spawnGroundEntity() {
        if (this.m_9236_().f_46443_) return;

        Vec3 pos = this.m_20182_();
        // Casts a ray straight down up to 64 blocks, stopping at block collision shapes and at any
        // fluid. If nothing lies within range, the result is not a BLOCK hit and no storm is made.
        BlockHitResult groundHit = this.m_9236_().m_45547_(new ClipContext(
                pos, pos.m_82492_(0.0, 64.0, 0.0),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.ANY, this));

        if (groundHit.m_6662_() == HitResult.Type.BLOCK) {
            Vec3 groundPos = groundHit.m_82450_();
            // A non-living owner, or no owner, yields a null caster rather than stopping the
            // spawn.
            LivingEntity caster = (m_19749_() instanceof LivingEntity le) ? le : null;
            // The storm deals 30% of the spear's damage; for example, 20 damage gives a storm
            // damage of 6.
            float stormDamage = this.damage * 0.3F;
            DarkLightningStormEntity storm = new DarkLightningStormEntity(
                    this.m_9236_(),
                    groundPos.f_82479_, groundPos.f_82480_, groundPos.f_82481_,
                    0.0F, 0,
                    stormDamage,
                    caster,5.0f, AORDamageTypes.ELDRITCH_LIGHTNING
            );
            this.m_9236_().m_7967_(storm);
        }
    }

    /**
     * The impact sound plays only while f_46443_ is false, and discardHelper runs after the base
     * impact handling.
     */
    @Override
    protected void m_6532_(@NotNull HitResult pResult) {
        if (!this.m_9236_().f_46443_) {
            this.m_5496_(RemnantsSoundRegistry.DRACONIC_LIGHTNING_SPEAR_IMPACT.get(), 6f, 0.7f);
        }
        super.m_6532_(pResult);
        this.discardHelper(pResult);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Storms are attempted on ticks with even age (0, 2, 4, ...), each one on the ground under
        // the spear's position at that moment.
        if (!m_9236_().f_46443_ && this.getAge() % 2 == 0) {
            spawnGroundEntity();
        }
    }

    /**
     * Exposes the entity's f_19797_ value, which m_8119_ tests to pace the storm spawning.
     */
    public int getAge() {
        return this.f_19797_;
    }
}
