/*
 * An area entity that plays a fixed sequence of events by age. Blastwaves appear at ages 5 and 10,
 * first 6 blocks and then 3 blocks above the entity. A sound plays at age 12. At age 15 it runs
 * checkHits with ground particles. The entity is removed on the first update after age 15. Each
 * target it damages gains a stored hit count that raises the damage of later strikes, and
 * anti-magic removes the entity at once.
 */
package net.rensatra.armor_of_remnants.entity.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.mobs.AntiMagicSusceptible;
import io.redspace.ironsspellbooks.entity.spells.AoeEntity;
import io.redspace.ironsspellbooks.particle.BlastwaveParticleOptions;
import io.redspace.ironsspellbooks.util.ParticleHelper;

import java.util.Optional;

import net.rensatra.armor_of_remnants.RemnantsSoundRegistry;
import net.rensatra.armor_of_remnants.entity.ModEntities;
import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PyrosanguineStrikeEntity extends AoeEntity implements AntiMagicSusceptible {

   /**
    * Equals the age at which checkHits fires, 15 updates after creation.
    */
   public static final int WARMUP_TIME = 15;

   public PyrosanguineStrikeEntity(EntityType<? extends Projectile> pEntityType, Level pLevel) {
      super(pEntityType, pLevel);
      // Every instance passes true to m_20242_, including those made through the owner and
      // level-only constructors.
      m_20242_(true);
   }

   public PyrosanguineStrikeEntity(Level level, LivingEntity owner) {
      this(ModEntities.PYROSANGUINE_STRIKE_ENTITY.get(), level);
      this.m_5602_(owner);
   }

   public PyrosanguineStrikeEntity(Level level) {
      this(ModEntities.PYROSANGUINE_STRIKE_ENTITY.get(), level);
   }

   @Override
   public void m_8119_() {
      m_146867_();
      // Each timed event is checked for an exact age and only when f_46443_ is false, so it fires
      // once and only on that side.
      if (this.f_19797_ == 5 && !this.m_9236_().f_46443_) {
         MagicManager.spawnParticles(
               this.m_9236_(),
               new BlastwaveParticleOptions(.85f, .1f, .05f, 7),
               this.m_20185_(),
               this.m_20186_() + 6.06,
               this.m_20189_(),
               1,
               0,
               0,
               0,
               0,
               true);
      }
      if (this.f_19797_ == 10 && !this.m_9236_().f_46443_) {
         MagicManager.spawnParticles(
               this.m_9236_(),
               new BlastwaveParticleOptions(.85f, .1f, .05f, 7),
               this.m_20185_(),
               this.m_20186_() + 3.06,
               this.m_20189_(),
               1,
               0,
               0,
               0,
               0,
               true);
      }
      // Pitch is m_216332_(9, 11) times 0.1, giving about 0.9 to 1.1 at volume 4.5.
      if (f_19797_ == 12 && !m_9236_().f_46443_)
         m_9236_().m_5594_(null, m_20183_(), RemnantsSoundRegistry.PYROSANGUINE_BEAM.get(), SoundSource.NEUTRAL,
               4.5f, Utils.random.m_216332_(9, 11) * .1f);

      if (this.f_19797_ == 15 && !this.m_9236_().f_46443_) {
         // Hits are resolved on the same update as the ground blastwave, so the damage matches the
         // visual impact.
         this.checkHits();
         MagicManager.spawnParticles(
               this.m_9236_(),
               new BlastwaveParticleOptions(.85f, .1f, .05f, 7),
               this.m_20185_(),
               this.m_20186_() + .06,
               this.m_20189_(),
               1,
               0,
               0,
               0,
               0,
               true);
         MagicManager.spawnParticles(
               this.m_9236_(),
               ParticleHelper.EMBERS,
               this.m_20185_(),
               this.m_20186_() + .06,
               this.m_20189_(),
               50,
               this.getRadius() * .7f,
               .2f,
               this.getRadius() * .7f,
               .6f,
               true);
         MagicManager.spawnParticles(
               this.m_9236_(),
               ParticleHelper.FIERY_SMOKE,
               this.m_20185_(),
               this.m_20186_() + .06,
               this.m_20189_(),
               20,
               .5f,
               .1f,
               .5f,
               .05f,
               true);
      }
      // Using > 15 rather than >= lets age 15 finish its hits and particles before removal.
      if (f_19797_ > 15) {
         this.m_146870_();
      }
   }

   @Override
   protected boolean canHitTargetForGroundContext(LivingEntity target) {
      // Returns true for every target, so this check never filters anyone out.
      return true;
   }

   @Override
   public void applyEffect(LivingEntity target) {
      // The hit count lives in the target's persistent data, so it carries over between strikes
      // and spells; nothing in this class resets it.
      CompoundTag data = target.getPersistentData();
      int hits = data.m_128451_("pyrosanguine_hits");
      // Each earlier hit adds 10%, e.g. 3 stored hits give 1.3, so damage 10 becomes 13, and the
      // count is then saved as 4.
      float damageMultiplier = 1.0f + (hits * 0.1f);

      float finalDamage = getDamage() * damageMultiplier;
      DamageSources.applyDamage(target, finalDamage,
            AORSpellRegistry.PYROSANGUINE_STORM_SPELL.get().getDamageSource(this, this.m_19749_()));
      // Adds 100 to the value read by m_20094_ and writes it back through m_7311_, so repeated
      // hits stack it.
      target.m_7311_(target.m_20094_() + 100);
      data.m_128405_("pyrosanguine_hits", hits + 1);
   }

   @Override
   protected Vec3 getInflation() {
      // Returned to AoeEntity as an extra 2 blocks on each axis.
      return new Vec3(2, 2, 2);
   }
   // no ambient particles
   public float getParticleCount() {
      return 0;
   }

   public void ambientParticles() {
   }

   // no particle
   public Optional<ParticleOptions> getParticle() {
      return Optional.empty();
   }

   @Override
   public void onAntiMagic(MagicData magicData) {
      this.m_146870_();
   }

}
