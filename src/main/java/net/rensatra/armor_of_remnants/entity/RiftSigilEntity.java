/*
 * Runs a delayed area strike: after a warmup countdown the server sends one entity event to
 * clients, deals true damage to the living entities in a box around the sigil in the caster's
 * name, and then removes the sigil. The server tick drives the whole sequence from
 * warmupDelayTicks and lifeTicks. Event 4 is the only signal to the client, which then runs its
 * own lifeTicks countdown to time the particle and plays the sound. The caster is kept as a
 * reference and as a UUID so it can be found again after loading, and isAlly spares the caster's
 * allies, pets, teammates and summons.
 */
package net.rensatra.armor_of_remnants.entity;

import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;

import java.util.UUID;

import net.rensatra.armor_of_remnants.ArmorAbilitiesHandler;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.armor_of_remnants.RemnantsSoundRegistry;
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

// Rift sigil: delayed impact dealing true damage around it
public class RiftSigilEntity extends Entity {
  /**
   * Each side counts this down on its own: the server from the first tick after warmup, the client
   * from event 4. Removal waits for -1, so the server keeps the sigil 23 ticks after warmup ends.
   */
  private int lifeTicks = 22;
  /**
   * Limits the event 4 broadcast to one per instance; it is not saved.
   */
  private boolean sentSpikeEvent;
  /**
   * Set only by handleEntityEvent on the client; until then the client leaves lifeTicks alone.
   */
  private boolean clientSideAttackStarted;
  private net.minecraft.world.entity.LivingEntity caster;
  /**
   * The UUID is the persisted half of the caster; the reference above is a cache that getCaster
   * refills.
   */
  private UUID casterUuid;
  private float damage;

  /**
   * Keeps falling below zero after warmup, so its negative values also serve as the post-warmup
   * clock that DAMAGE_TICK is compared against.
   */
  private int warmupDelayTicks;

  /**
   * With delay 5, warmup reads -1 on tick 6 (event sent), -16 on tick 21 (damage, lifeTicks 6) and
   * -23 on tick 28 (lifeTicks -1, removed).
   */
  private static final int LIFETIME = 22, DAMAGE_TICK = -16;

  public RiftSigilEntity(EntityType<? extends RiftSigilEntity> type, Level level) {
    super(type, level);
  }


  public RiftSigilEntity(Level level, double x, double y, double z, float rotation, int delay, float damage, net.minecraft.world.entity.LivingEntity caster) {
    this(ModEntities.RIFT_SIGIL_ENTITY.get(), level);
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

  public void setCaster(@Nullable net.minecraft.world.entity.LivingEntity caster) {
    this.caster = caster;
    this.casterUuid = caster == null ? null : caster.m_20148_();
  }

  @Nullable
  public net.minecraft.world.entity.LivingEntity getCaster() {
    // Resolution happens only on the server. If the UUID's entity is not loaded or not living,
    // this returns null and tries again on the next call.
    if (this.caster == null && this.casterUuid != null && this.m_9236_() instanceof ServerLevel) {
      Entity entity = ((ServerLevel) this.m_9236_()).m_8791_(this.casterUuid);
      if (entity instanceof net.minecraft.world.entity.LivingEntity) {
        this.caster = (net.minecraft.world.entity.LivingEntity) entity;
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
        // Fires once, when lifeTicks reaches 20, two client ticks after event 4 arrives.
        if (this.lifeTicks == LIFETIME - 2) {
          this.m_9236_().m_7106_(ARMParticleRegistry.RIFT_SIGIL.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        }
      }

    } else {
      if (--this.warmupDelayTicks < 0) {
        // Warmup passes each value only once, so exactly one tick deals damage.
        if (this.warmupDelayTicks == DAMAGE_TICK) {
          // The box spans 4 blocks on x and z, centred on the sigil, from 1 block below it to 3
          // above.
          AABB aabb = new AABB(this.m_20185_() - 2.0D, this.m_20186_() - 1.0D, this.m_20189_() - 2.0D, this.m_20185_() + 2.0D, this.m_20186_() + 3D, this.m_20189_() + 2.0);

          for (net.minecraft.world.entity.LivingEntity livingentity : this.m_9236_().m_45976_(net.minecraft.world.entity.LivingEntity.class, aabb)) {
            damageEntity(livingentity);
          }
        }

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
   * Skips dead or invulnerable targets, the caster itself, and allies as judged by isAlly and by
   * the caster's own isAlliedTo.
   */
  private void damageEntity(LivingEntity livingentity) {
    LivingEntity attacker = getCaster();
    if (!livingentity.m_6084_() || livingentity.m_20147_() || livingentity == attacker) return;
    if (attacker != null && (isAlly(livingentity, attacker) || attacker.m_7307_(livingentity))) return;

    if (m_9236_() instanceof ServerLevel serverLevel) {
      DamageSource trueDamage = new DamageSource(serverLevel.m_9598_().m_175515_(Registries.f_268580_).
        m_246971_(CatalyticDamageTypes.TRUE_DAMAGE), attacker);
      // Records the player as the last player attacker, as a direct player hit would.
      if (attacker instanceof Player player) livingentity.m_6598_(player);

      int originalInvuln = livingentity.f_19802_;
      // Clearing the hurt cooldown lets the hit land even on an entity damaged moments ago;
      // restoring it afterwards keeps later hits on their normal cooldown.
      livingentity.f_19802_ = 0;
      livingentity.m_6469_(trueDamage, this.damage);
      // Multiplying by zero clears the velocity, cancelling any knockback from hurt.
      livingentity.m_20256_(livingentity.m_20184_().m_82542_(0, 0, 0));
      livingentity.f_19802_ = originalInvuln;

      // Adds one charge for each target that gets this far, whatever hurt returned.
      if (attacker != null && ArmorItems.isWearingFullVoidSet(attacker)) {
        ArmorAbilitiesHandler.UnboundedEnergyAbility.addCharge(attacker);
      }
    }
  }

  @Override
  public void m_7822_(byte id) {
    super.m_7822_(id);
    if (id == 4) {
      this.clientSideAttackStarted = true;
      // A silent sigil still starts the client countdown but plays no sound.
      if (!this.m_20067_()) {
        this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), RemnantsSoundRegistry.DIMENSION_BREAK.get(), this.m_5720_(), 0.6f, 1.5f, false);
      }
    }
  }

  @Override
  public float m_6380_(Pose poseIn, EntityDimensions sizeIn) {
    // Eye height is fixed at 1.0 for every pose and size.
    return 1.0f;
  }

  @Override
  public Packet<ClientGamePacketListener> m_5654_() {
    // Forge's spawning packet makes clients create this modded entity.
    return NetworkHooks.getEntitySpawningPacket(this);
  }

  @Override
  protected void m_7378_(CompoundTag pCompound) {
    // lifeTicks and sentSpikeEvent are not stored, so they restart from their defaults after
    // loading.
    this.warmupDelayTicks = pCompound.m_128451_("Warmup");
    if (pCompound.m_128403_("Owner")) {
      // Only the UUID is restored; getCaster looks up the entity when it is next needed.
      this.casterUuid = pCompound.m_128342_("Owner");
    }
    this.damage = pCompound.m_128457_("damage");
  }

  @Override
  protected void m_7380_(CompoundTag pCompound) {
    pCompound.m_128405_("Warmup", this.warmupDelayTicks);
    if (this.casterUuid != null) {
      pCompound.m_128362_("Owner", this.casterUuid);
    }
    pCompound.m_128350_("damage", this.damage);
  }
  /**
   * Checks run in order and return true at the first match: identity, isAlliedTo, pet ownership,
   * shared team, then summon ownership.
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
        // Comparing owner UUIDs works even when the owner is not loaded.
        if (referenceEntity.m_20148_().equals(pet.m_21805_())) return true;
        if (pet.m_269323_() == referenceEntity) return true;
      } catch (Throwable ignored) {}
    }

    // Vanilla scoreboard team same-team
    try {
      Team t1 = potentialAlly.m_5647_();
      Team t2 = referenceEntity.m_5647_();
      // Both entities must be on the same non-null team; two entities with no team are not allies.
      if (t1 != null && t1 == t2) return true;
    } catch (Throwable ignored) {}

    // Summons of the reference entity, if Iron's Spellbooks is present
    try {
      // If Iron's Spellbooks is absent, this throws ClassNotFoundException, which returns false.
      Class.forName("io.redspace.ironsspellbooks.capabilities.magic.SummonManager");
      Entity owner = SummonManager.getOwner(potentialAlly);

      // Once the class is found, this step decides the result: anything not owned by the reference
      // entity returns false.
      if (owner != referenceEntity) return false;
      return true;
    } catch (ClassNotFoundException ignored) {
      return false;
    }
  }
}
