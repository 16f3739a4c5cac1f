/*
 * Runs a delayed sunbeam strike. After a warmup set by the constructor, the server signals clients
 * once with event 4, deals true damage in a column over the entity's footprint in the caster's
 * name, and removes the entity. The server tick counts down warmupDelayTicks and lifeTicks. On the
 * client, handleEntityEvent starts a separate countdown that places the particle and plays the
 * impact sound. The caster is stored as a UUID so getCaster can find it again after loading, and
 * isAlly keeps the caster's allies, pets, teammates and summons out of the damage.
 */
package net.rensatra.armor_of_remnants.entity;

import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.UUID;

import net.rensatra.armor_of_remnants.particles.ARMParticleRegistry;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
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

public class SunBlastEntity extends Entity {
  /**
   * Counts down every server tick and keeps going negative after warmup; DAMAGE_TICK is matched
   * against these negative values.
   */
  private int warmupDelayTicks;
  /**
   * Ensures event 4 goes out only once; it is not saved.
   */
  private boolean sentSpikeEvent;
  /**
   * Counted separately on server and client; the server removes the entity when it drops below
   * zero, 23 ticks after warmup.
   */
  private int lifeTicks = 22;
  private boolean clientSideAttackStarted;
  /**
   * Cache for casterUuid, which is the persisted value.
   */
  private LivingEntity caster;
  private UUID casterUuid;
  private float damage;

  public SunBlastEntity(EntityType<? extends SunBlastEntity> type, Level level) {
    super(type, level);
  }


  public SunBlastEntity(Level level, double x, double y, double z, float rotation, int delay,
                        LivingEntity caster, float damage) {
    this(ModEntities.SUN_BLAST_ENTITY.get(), level);
    this.warmupDelayTicks = delay;
    this.setCaster(caster);
    this.damage = damage;
    // rotation is given in radians
    this.m_146922_(rotation * 57.295776F);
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
    // Runs only on the server and caches the result. A caster that is unloaded or not living gives
    // null, and the lookup is retried next call.
    if (this.caster == null && this.casterUuid != null && this.m_9236_() instanceof ServerLevel) {
      Entity entity = ((ServerLevel) this.m_9236_()).m_8791_(this.casterUuid);
      if (entity instanceof LivingEntity) {
        this.caster = (LivingEntity) entity;
      }
    }

    return this.caster;
  }

  @Override
  public void m_8119_() {
    super.m_8119_();

    if (this.m_9236_().f_46443_) {
      if (this.clientSideAttackStarted) {
        --this.lifeTicks;
        // LIFETIME - 8 is 14, so the particle appears 8 client ticks after event 4, raised 1.5
        // blocks.
        if (this.lifeTicks == LIFETIME - 8) {
          this.m_9236_().m_7106_(ARMParticleRegistry.SUN_BLAST.get(), this.m_20185_(), this.m_20186_()  + 1.5, this.m_20189_(), 0, 0, 0);
        }
      }

    } else {
      if (--this.warmupDelayTicks < 0) {
        // With delay 3, warmup first reads -1 on tick 4 and reaches -8 on tick 11, while lifeTicks
        // is 14, so damage comes well before removal on tick 26.
        if (this.warmupDelayTicks == DAMAGE_TICK) {
          // The x and z limits come from the entity's own box grown by 0.1; the height is set
          // separately.
          AABB boundingBox = this.m_20191_().m_82400_(0.1);

          // The column runs from 0.1 below the entity to 3.5 above it.
          AABB aabb = new AABB(boundingBox.f_82288_, this.m_20186_() - 0.1, boundingBox.f_82290_, boundingBox.f_82291_, this.m_20186_() + 3.5, boundingBox.f_82293_);

          for (LivingEntity livingentity : this.m_9236_().m_45976_(LivingEntity.class, aabb)) {
            damageEntity(livingentity);
          }
        }

        // The first tick after warmup sends event 4, several ticks before damage lands.
        if (!this.sentSpikeEvent) {
          this.m_9236_().m_7605_(this, (byte) 4);
          this.sentSpikeEvent = true;
        }

        if (--this.lifeTicks < 0) {
          this.m_146870_();
        }
      }

    }
  }

  /**
   * Unlike the rift sigil, this grants no armor charge; the filtering and damage steps are the
   * same.
   */
  private void damageEntity(LivingEntity livingentity) {
    LivingEntity attacker = getCaster();
    if (!livingentity.m_6084_() || livingentity.m_20147_() || livingentity == attacker) return;
    // Alliance is checked both ways: isAlly from the target's side and isAlliedTo from the
    // caster's.
    if (attacker != null && (isAlly(livingentity, attacker) || attacker.m_7307_(livingentity))) return;

    if (m_9236_() instanceof ServerLevel serverLevel) {
      DamageSource trueDamage = new DamageSource(serverLevel.m_9598_().m_175515_(Registries.f_268580_).
        m_246971_(CatalyticDamageTypes.TRUE_DAMAGE), attacker);
      // Records the player as the last player attacker.
      if (attacker instanceof Player player) livingentity.m_6598_(player);

      int originalInvuln = livingentity.f_19802_;
      // With the hurt cooldown cleared the hit cannot be skipped, and the old value is put back
      // after damage.
      livingentity.f_19802_ = 0;
      livingentity.m_6469_(trueDamage, this.damage);
      // Zeroing the velocity removes any knockback hurt applied.
      livingentity.m_20256_(livingentity.m_20184_().m_82542_(0, 0, 0));
      livingentity.f_19802_ = originalInvuln;
    }
  }

  @Override
  public void m_7822_(byte id) {
    super.m_7822_(id);
    // Event 4 is the only id handled; other ids fall through to the superclass.
    if (id == 4) {
      this.clientSideAttackStarted = true;
      // A silent entity gets no sound but its particle countdown still starts.
      if (!this.m_20067_()) {
        this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundRegistry.SUNBEAM_IMPACT.get(), this.m_5720_(), 0.85F, 1.5f, false);
      }
    }
  }

  @Override
  public float m_6380_(Pose poseIn, EntityDimensions sizeIn) {
    // Eye height is fixed at 1.0.
    return 1.0f;
  }

  @Override
  public Packet<ClientGamePacketListener> m_5654_() {
    // Uses Forge's spawning packet so clients can create this modded entity.
    return NetworkHooks.getEntitySpawningPacket(this);
  }

  @Override
  protected void m_7378_(CompoundTag pCompound) {
    // Only warmup, owner UUID and damage are restored; lifeTicks and sentSpikeEvent start fresh.
    this.warmupDelayTicks = pCompound.m_128451_("Warmup");
    if (pCompound.m_128403_("Owner")) {
      this.casterUuid = pCompound.m_128342_("Owner");
    }
    this.damage = pCompound.m_128457_("damage");
  }

  @Override
  protected void m_7380_(CompoundTag pCompound) {
    // Warmup is saved as is, including a negative post-warmup value.
    pCompound.m_128405_("Warmup", this.warmupDelayTicks);
    if (this.casterUuid != null) {
      pCompound.m_128362_("Owner", this.casterUuid);
    }
    pCompound.m_128350_("damage", this.damage);
  }

  /**
   * Damage lands 8 ticks after warmup ends, compared with 16 for the rift sigil.
   */
  private static final int LIFETIME = 22, DAMAGE_TICK = -8;

  /**
   * Returns true at the first match among identity, isAlliedTo, pet ownership, shared team and
   * summon ownership.
   */
  private static boolean isAlly(LivingEntity potentialAlly, LivingEntity referenceEntity) {
    if (potentialAlly == null || referenceEntity == null) return false;
    if (potentialAlly == referenceEntity) return true;

    // Vanilla alliance check
    try {
      if (potentialAlly.m_7307_(referenceEntity)) return true;
    } catch (Throwable ignored) {}

    // Vanilla TamableAnimal owner checks
    if (potentialAlly instanceof TamableAnimal pet) {
      try {
        if (pet.m_21830_(referenceEntity)) return true;
        // Matching the owner UUID works even when the owner is not loaded.
        if (referenceEntity.m_20148_().equals(pet.m_21805_())) return true;
        if (pet.m_269323_() == referenceEntity) return true;
      } catch (Throwable ignored) {}
    }

    // Vanilla scoreboard team same-team
    try {
      Team t1 = potentialAlly.m_5647_();
      Team t2 = referenceEntity.m_5647_();
      // Requires the same non-null team, so entities with no team do not count as allies.
      if (t1 != null && t1 == t2) return true;
    } catch (Throwable ignored) {}

    // Summons of the reference entity, if Iron's Spellbooks is present
    try {
      // When Iron's Spellbooks is absent, ClassNotFoundException leads to false.
      Class.forName("io.redspace.ironsspellbooks.capabilities.magic.SummonManager");
      Entity owner = SummonManager.getOwner(potentialAlly);

      // When the class is present, this step alone decides: only the reference entity's summons
      // return true.
      if (owner != referenceEntity) return false;
      return true;
    } catch (ClassNotFoundException ignored) {
      return false;
    }
  }
}
