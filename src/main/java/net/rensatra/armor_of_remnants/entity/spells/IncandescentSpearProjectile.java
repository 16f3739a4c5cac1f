/*
 * A spear-shaped magic projectile with several optional behaviours that are set on the instance
 * after it is built. While moving, it can curve toward a homing target and drop
 * ExtendedSunbeamEntity beams onto the ground below it. When it hits an entity, it deals damage
 * with a bonus for close shots and applies sun fire. On any hit result, m_6532_ first runs the
 * optional 25-block explosion and then hands off to the superclass and discardHelper. The damage
 * source comes from the optional damageType key, or from the spell registry when no key is set.
 * The enhanced state is either the synced ENHANCED flag or the owner wearing the ancient ring, and
 * it changes speed, particles and impact visuals.
 */
package net.rensatra.armor_of_remnants.entity.spells;

import io.redspace.ironsspellbooks.api.util.CameraShakeData;
import io.redspace.ironsspellbooks.api.util.CameraShakeManager;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;
import io.redspace.ironsspellbooks.particle.BlastwaveParticleOptions;
import io.redspace.ironsspellbooks.registries.SoundRegistry;
import io.redspace.ironsspellbooks.util.ParticleHelper;

import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.rensatra.armor_of_remnants.RemnantsSoundRegistry;
import net.rensatra.armor_of_remnants.api.combat_helpers.CombatHelper;
import net.rensatra.armor_of_remnants.entity.ExtendedSunbeamEntity;
import net.rensatra.armor_of_remnants.entity.ModEntities;
import net.rensatra.armor_of_remnants.entity.visual.SunBeamVisualEntity;
import net.rensatra.armor_of_remnants.particles.ARMParticleRegistry;
import net.rensatra.armor_of_remnants.particles.options.IncandescentZapParticleOption;
import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.catalytic_library.util.FireTypes.SunFireRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class IncandescentSpearProjectile extends AbstractMagicProjectile {
   /**
    * Read every other age in m_8119_; when true, each even age spawns a ground sunbeam.
    */
   private boolean sunbeamTrail = false;
   private boolean hasNoGravity = false;
   private boolean superIncandescentExplosion = false;
   /**
    * Held only in memory, so homing lasts only as long as this instance keeps the reference.
    */
   private LivingEntity homingTarget;
   private static final double HOMING_STRENGTH = 0.30D;
   /**
    * Radius around spawnPos inside which an entity hit counts as up close and gets the 1.5x damage
    * bonus.
    */
   private static final double UP_CLOSE_HIT_MAXIMUM_DISTANCE = 6.0D;
   /**
    * Null means the spell registry's damage source is used for both the direct hit and the
    * explosion.
    */
   @Nullable
   private ResourceKey<DamageType> damageType;
   /**
    * Shooter position at construction; it stays null for the EntityType constructor, so those
    * spears never get the up-close bonus.
    */
   private Vec3 spawnPos;

   public void setHomingTarget(LivingEntity target) {
      this.homingTarget = target;
   }

   public void setSunbeamTrail(boolean value) {
      this.sunbeamTrail = value;
   }

   public void setHasNoGravity(boolean value) {
      this.m_20242_(value);
   }

   public boolean hasSunbeamTrail() {
      return sunbeamTrail;
   }

   public void setSuperIncandescentExplosion(boolean value) {
      this.superIncandescentExplosion = value;
   }

   @Override
   public void m_8119_() {
      // Homing runs only while the target is set, m_6084_ returns true and the level flag f_46443_
      // is false, and it finishes before the superclass step so the new motion is used this
      // update.
      if (homingTarget != null && homingTarget.m_6084_() && !m_9236_().f_46443_) {
         // Calculate direction to target and smoothly steer toward it.
         Vec3 toTarget = homingTarget.m_146892_().m_82546_(m_20182_()).m_82541_()
               .m_82490_(m_20184_().m_82553_()); // match current speed
         // Scaling toTarget to the current speed means the blend changes direction without
         // changing speed much, e.g. at speed 3.0 both vectors have length 3.0.
         Vec3 currentMotion = m_20184_();
         // HOMING_STRENGTH 0.30 is the factor passed with toTarget, so each update moves the
         // motion only partly toward the target.
         Vec3 blended = currentMotion.m_165921_(toTarget, HOMING_STRENGTH);
         m_20256_(blended);
      }

      // Spawn sunbeam trail every 2 ticks
      if (!m_9236_().f_46443_ && hasSunbeamTrail() && getAge() % 2 == 0) {
         spawnGroundEntity();
      }

      super.m_8119_();
   }

   public void trailParticles() {
      // Places particles one motion step behind the current position, so the trail follows the
      // spear.
      Vec3 vec3 = m_20182_().m_82546_(m_20184_());
      this.m_9236_().m_7106_(ParticleHelper.CLEANSE_PARTICLE, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 0.0D,
            0.0D, 0.0D);
      if (isEnhanced()) {
         this.m_9236_().m_7106_(ARMParticleRegistry.INCANDESCENT_ELECTRICITY.get(), vec3.f_82479_,
               vec3.f_82480_, vec3.f_82481_, 0.0D, 0.0D, 0.0D);
      }
   }

   /**
    * The first four calls emit the same counts twice with different speed values (2 and 0.5) and
    * flags, layering a wide burst over a tight one.
    */
   public void impactParticles(double x, double y, double z) {
      MagicManager.spawnParticles(m_9236_(), ParticleHelper.CLEANSE_PARTICLE, x, y, z, 75, 0.1, 0.1, 0.1, 2,
            true);
      MagicManager.spawnParticles(m_9236_(), ParticleHelper.CLEANSE_PARTICLE, x, y, z, 75, 0.1, 0.1, 0.1, 0.5,
            false);
      MagicManager.spawnParticles(m_9236_(), ARMParticleRegistry.INCANDESCENT_ELECTRICITY.get(), x, y, z, 75,
            0.1, 0.1, 0.1, 2, true);
      MagicManager.spawnParticles(m_9236_(), ARMParticleRegistry.INCANDESCENT_ELECTRICITY.get(), x, y, z, 75,
            0.1, 0.1, 0.1, 0.5, false);
      MagicManager.spawnParticles(m_9236_(), ARMParticleRegistry.SUN_BLAST.get(), x, y + 0.75f, z, 1, 0.1, 0.1,
            0.1, 0, false);

      if (isEnhanced()) {
         // blast wave
         MagicManager.spawnParticles(m_9236_(),
               new BlastwaveParticleOptions(1.0f, 0.85f, 0.4f, 7), this.m_20185_(),
               this.m_20186_() + .06, this.m_20189_(), 1, 0, 0, 0, 0, true);
         // The visual beam entity is added only when f_46443_ is false, so it is spawned once and
         // not again on the other side.
         if (!m_9236_().f_46443_) {
            SunBeamVisualEntity entity = new SunBeamVisualEntity(m_9236_());
            entity.m_6034_(x, y, z);
            m_9236_().m_7967_(entity);
         }
      }
   }

   private void spawnGroundEntity() {
      if (m_9236_().f_46443_)
         return;

      Vec3 pos = m_20182_();
      // Casts straight down up to 64 blocks, stopping at block colliders and any fluid; if nothing
      // is hit in that span, no beam is spawned.
      BlockHitResult groundHit = m_9236_().m_45547_(new ClipContext(pos, pos.m_82492_(0, 64, 0),
            ClipContext.Block.COLLIDER, ClipContext.Fluid.ANY, this));

      if (groundHit.m_6662_() == HitResult.Type.BLOCK) {
         Vec3 groundPos = groundHit.m_82450_();

         // A non-living owner leaves the beam without a caster.
         LivingEntity caster = this.m_19749_() instanceof LivingEntity living ? living : null;
         // The beam deals 30% of the spear damage, e.g. damage 20 gives a 6-point beam.
         float sunbeamDamage = this.damage * 0.3f;

         ExtendedSunbeamEntity sunbeam = new ExtendedSunbeamEntity(m_9236_());
         sunbeam.m_5602_(caster);
         sunbeam.setDamage(sunbeamDamage);
         sunbeam.m_6027_(groundPos.f_82479_, groundPos.f_82480_, groundPos.f_82481_);

         m_9236_().m_7967_(sunbeam);
      }
   }

   /**
    * Returns early unless f_46443_ is false, the super-explosion flag is set and the level is a
    * ServerLevel.
    */
   private void detonateExplosion() {
      if (m_9236_().f_46443_) {
         return;
      }
      if (!superIncandescentExplosion) {
         return;
      }

      if (m_9236_() instanceof ServerLevel serverLevel) {
         float radius = 25f;
         float explosionDamage = this.damage;
         double x = this.m_20185_();
         double y = this.m_20186_();
         double z = this.m_20189_();
         // The zap particles start at the bounding box centre, while the other effects use the
         // entity position x, y, z.
         Vec3 origin = this.m_20191_().m_82399_();

         Vector3f edgeColor = new Vector3f(0.7f, 1.0f, 1.0f);
         // Each channel adds up to 1.0, so the inner blastwaves are white, inside cyan-tinted
         // outer rings at 1.02 and 0.98 of the radius.
         Vector3f centerColor = new Vector3f(0.85f + 0.15f, 0.85f + 0.15f, 0.85f + 0.15f);

         SunBeamVisualEntity entity = new SunBeamVisualEntity(m_9236_());
         entity.m_6034_(m_20185_(), m_20186_(), m_20189_());
         m_9236_().m_7967_(entity);

         // Blast waves
         MagicManager.spawnParticles(m_9236_(),
               new BlastwaveParticleOptions(edgeColor, radius * 1.02f), x, y + 0.15f, z, 1, 0, 0, 0, 0,
               true);
         MagicManager.spawnParticles(m_9236_(),
               new BlastwaveParticleOptions(edgeColor, radius * 0.98f), x, y + 0.15f, z, 1, 0, 0, 0, 0,
               true);
         MagicManager.spawnParticles(m_9236_(),
               new BlastwaveParticleOptions(centerColor, radius), x, y + 0.165f, z, 1, 0, 0, 0, 0, true);
         MagicManager.spawnParticles(m_9236_(),
               new BlastwaveParticleOptions(centerColor, radius), x, y + 0.135f, z, 1, 0, 0, 0, 0, true);

         // Cleanse explosion-style particles
         MagicManager.spawnParticles(m_9236_(), ParticleHelper.CLEANSE_PARTICLE,
               x, y + 1.0, z, 80, 0.25, 0.25, 0.25, 0.7f + radius * 0.1f, false);
         MagicManager.spawnParticles(m_9236_(), ARMParticleRegistry.INCANDESCENT_ELECTRICITY.get(),
               x, y + 1.0, z, 80, 0.25, 0.25, 0.25, 0.7f + radius * 0.1f, false);

         // Camera shake
         CameraShakeManager.addCameraShake(
               new CameraShakeData(m_9236_(), 30, this.m_20182_(), radius * 2f));

         m_9236_().m_6263_(null, x, y, z, SoundRegistry.SHOCKWAVE_CAST.get(), SoundSource.PLAYERS, 3f,
               0.9f + Utils.random.m_188501_() * 0.2f);

         // Damaging living entities within radius
         DamageSource explosionSource = this.getExplosionDamageSource();
         var owner = this.m_19749_();
         // The box is inflated by the radius and then trimmed by squared distance under 625, so
         // only targets inside a 25-block sphere that are not allies and are in line of sight are
         // hit.
         m_9236_().m_6249_(this, this.m_20191_().m_82400_(radius), target -> target instanceof LivingEntity living
               && target.m_6084_()
               && target.m_6087_()
               && !target.m_5833_()
               && target.m_20280_(this) < radius * radius
               && !CombatHelper.isAlly(living, (LivingEntity) owner)
               && Utils.hasLineOfSight(m_9236_(), this, target, true))
               .forEach(target -> {
                  LivingEntity living = (LivingEntity) target;

                  Vec3 dest = living.m_20191_().m_82399_();
                  serverLevel.m_8767_(new IncandescentZapParticleOption(dest),
                        origin.f_82479_,
                        origin.f_82480_,
                        origin.f_82481_, 1, 0, 0, 0, 0);

                  MagicManager.spawnParticles(m_9236_(), ParticleHelper.FIRE,
                        living.m_20185_(),
                        living.m_20186_() + living.m_20206_() / 2.0f,
                        living.m_20189_(),
                        10,
                        living.m_20205_() / 3.0f,
                        living.m_20206_() / 3.0f,
                        living.m_20205_() / 3.0f, .1, false);

                  // Credit the hit to the player
                  if (owner instanceof Player player) {
                     // Marks the owning player as the last attacker so kills are credited to them.
                     living.m_6598_(player);
                  }

                  // Force-apply damage (ignore invulnerability)
                  int originalInvuln = living.f_19802_;
                  // Zeroing f_19802_ lets m_6469_ land even on a target hit this instant;
                  // restoring the saved value afterwards leaves the target's own timer as it was.
                  living.f_19802_ = 0;
                  living.m_6469_(explosionSource, explosionDamage);
                  living.f_19802_ = originalInvuln;
               });

         // Lightning effects for style
         for (int i = 0; i < 3.0f + radius * 0.5f; i++) {
            // Lifts a random unit vector upward, scales it to the radius, then flattens it to 0.75
            // horizontally and 0.25 vertically, so the arcs end in a wide, low dome around the
            // origin.
            Vec3 dest = Utils.getRandomVec3(1)
                  .m_82520_(0, 0.75, 0)
                  .m_82490_(radius)
                  .m_82542_(0.75, 0.25, 0.75)
                  .m_82549_(origin);
            serverLevel.m_8767_(new IncandescentZapParticleOption(dest),
                  origin.f_82479_,
                  origin.f_82480_,
                  origin.f_82481_, 1, 0, 0, 0, 0);
         }
      }
   }

   /**
    * Uses the same choice as the direct-hit path: a DamageSource built from the registry entry for
    * damageType, otherwise the spell's own source.
    */
   private DamageSource getExplosionDamageSource() {
      if (damageType != null) {
         return new DamageSource(
               this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageType),
               this,
               this.m_19749_());
      }
      return AORSpellRegistry.INCANDESCENT_SPEAR_SPELL.get().getDamageSource(this, this.m_19749_());
   }

   /**
    * Block hits have no direct effect here; any explosion on a block hit comes from m_6532_.
    */
   @Override
   protected void m_8060_(BlockHitResult pResult) {
      // do nothing
   }

   protected void m_5790_(EntityHitResult entityHitResult) {
      Entity hitEntity = entityHitResult.m_82443_();
      DamageSource damageSource = damageType == null
            ? AORSpellRegistry.INCANDESCENT_SPEAR_SPELL.get().getDamageSource(this, this.m_19749_())
            : new DamageSource(
                  this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageType),
                  this,
                  this.m_19749_());
      if (hitEntity instanceof LivingEntity living) {
         DamageSources.ignoreNextKnockback(living);

         // The bonus multiplies the stored damage field, e.g. 10 becomes 15 when the target is 4
         // blocks from spawnPos. A later explosion or beam then uses the raised value.
         if (spawnPos != null) {
            double distance = spawnPos.m_82554_(living.m_20182_());
            this.damage = (distance <= UP_CLOSE_HIT_MAXIMUM_DISTANCE) ? this.damage * 1.5f : this.damage;
         }
      }
      DamageSources.applyDamage(hitEntity, this.damage, damageSource);
      // Sun fire is applied to every hit entity, living or not, after the damage.
      SunFireRegistry.setOnSunFire(hitEntity, 10);
   }

   @Override
   protected void m_6532_(HitResult pResult) {
      // The explosion runs before the superclass handling and discardHelper, so it still uses this
      // spear's current position and damage.
      detonateExplosion();
      super.m_6532_(pResult);
      this.discardHelper(pResult);
   }

   public float getSpeed() {
      return this.isEnhanced() ? 3.3F : 3.0F;
   }

   public Optional<Supplier<SoundEvent>> getImpactSound() {
      return Optional.of(RemnantsSoundRegistry.INCANDESCENT_SPEAR_IMPACT);
   }

   public boolean isEnhanced() {
      // The ring check is redone on each call, so equipping or removing the ring changes
      // enhancement without touching the synced flag.
      return f_19804_.m_135370_(ENHANCED) || this.m_19749_() instanceof LivingEntity owner
            && ArmorItems.ANCIENT_INCANDESCENT_RING.get().isEquippedBy(owner);
   }

   private static final EntityDataAccessor<Boolean> ENHANCED = SynchedEntityData
         .m_135353_(IncandescentSpearProjectile.class, EntityDataSerializers.f_135035_);

   @Override
   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(ENHANCED, false);
   }

   public void setEnhanced(boolean enhanced) {
      this.f_19804_.m_135381_(ENHANCED, enhanced);
      // The enhanced value is also passed to m_20242_, so setEnhanced(false) after
      // setHasNoGravity(true) overrides the earlier call.
      m_20242_(enhanced);
   }

   public IncandescentSpearProjectile(EntityType<? extends Projectile> pEntityType, Level pLevel) {
      super(pEntityType, pLevel);
   }

   public IncandescentSpearProjectile(Level levelIn, LivingEntity shooter) {
      // Delegates to the EntityType constructor, then sets the owner and records spawnPos for the
      // up-close check.
      this(ModEntities.INCANDESCENT_SPEAR_PROJECTILE.get(), levelIn);
      this.m_5602_(shooter);
      spawnPos = shooter.m_20182_();
   }

   /**
    * Same as the shooter constructor, but also stores a custom damage type used instead of the
    * spell's source.
    */
   public IncandescentSpearProjectile(Level levelIn, LivingEntity shooter, ResourceKey<DamageType> damageType) {
      this(ModEntities.INCANDESCENT_SPEAR_PROJECTILE.get(), levelIn);
      this.damageType = damageType;
      this.m_5602_(shooter);
      spawnPos = shooter.m_20182_();
   }

   public int getAge() {
      return f_19797_;
   }
}
