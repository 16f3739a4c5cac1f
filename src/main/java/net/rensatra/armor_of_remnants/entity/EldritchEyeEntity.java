/*
 * Places a delayed strike that, once its warmup runs out on the server, signals clients with
 * entity event 4, hurts the living entities in a box around it on a single tick, and then removes
 * itself. It holds no synced data: clients start their own countdown when the event arrives and
 * spawn the eye particle from it. Damage is fixed at construction from the caster's attribute, and
 * isAlly together with the caster's own check decides who is spared. The caster is kept as a
 * reference plus a UUID so the server can find it again after a load.
 */
package net.rensatra.armor_of_remnants.entity;

import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;

import java.util.UUID;

import net.rensatra.armor_of_remnants.particles.ARMParticleRegistry;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Team;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class EldritchEyeEntity extends Entity {

    /**
     * Each side counts this down separately once the attack starts; the server removes the entity
     * when it drops below 0.
     */
    private int lifeTicks = 22;
    /**
     * Keeps event 4 to a single broadcast.
     */
    private boolean sentSpikeEvent;
    private boolean clientSideAttackStarted;
    private LivingEntity caster;
    private UUID casterUuid;
    private float damage;
    private int warmupDelayTicks;
    private static final int LIFETIME = 22;
    /**
     * Damage falls on the one tick when the warmup equals this value, so each entity in the box is
     * hit at most once without any tracking.
     */
    private static final int DAMAGE_TICK = -16;
    private static final float DAMAGE_MULTIPLIER = 0.75F;

    public EldritchEyeEntity(EntityType<? extends EldritchEyeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public EldritchEyeEntity(Level level, double x, double y, double z, float rotation, int delay, LivingEntity caster) {
        this(ModEntities.ELDRITCH_EYE_ENTITY.get(), level);
        this.warmupDelayTicks = delay;
        this.setCaster(caster);
        // The caster must be non-null here; an attribute value of 8 gives 6 damage.
        this.damage = (float)(caster.m_21133_(Attributes.f_22281_) * DAMAGE_MULTIPLIER);
        // The same radians-to-degrees factor as 180/π.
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
        // Looks the caster up by UUID only on a server level and only when no reference is cached.
        if (this.caster == null && this.casterUuid != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            Entity entity = serverLevel.m_8791_(this.casterUuid);
            if (entity instanceof LivingEntity livingentity) {
                this.caster = livingentity;
            }
        }
        return this.caster;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            if (clientSideAttackStarted) {
                // Starting at 22 when the event arrives, the count reaches 20 on the second client
                // tick, which spawns the eye particle.
                --lifeTicks;
                if (lifeTicks == 20) {
                    m_9236_().m_7106_(ARMParticleRegistry.ELDRITCH_EYE.get(), m_20185_(), m_20186_(), m_20189_(), 0.0, 0.0, 0.0);
                }
            }
        } else {
            // With delay 3, warmup is -1 on tick 4 (event sent), -16 on tick 19 (damage), and
            // lifeTicks falls below 0 on tick 26 (removal).
            --warmupDelayTicks;
            if (warmupDelayTicks < 0) {
                if (warmupDelayTicks == DAMAGE_TICK) {
                    // Reaches 2 blocks out horizontally, 1 block below the base and 3 above.
                    AABB aabb = new AABB(
                            m_20185_() - 2.0, m_20186_() - 1.0, m_20189_() - 2.0,
                            m_20185_() + 2.0, m_20186_() + 3.0, m_20189_() + 2.0
                    );
                    for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, aabb)) {
                        damageEntity(target);
                    }
                }
                if (!sentSpikeEvent) {
                    m_9236_().m_7605_(this, (byte)4);
                    sentSpikeEvent = true;
                }
                --lifeTicks;
                if (lifeTicks < 0) {
                    m_146870_();
                }
            }
        }
    }

    private void damageEntity(LivingEntity target) {
        LivingEntity caster = getCaster();
        // Dead or invulnerable targets and the caster are skipped; allies found by isAlly or by
        // the caster's own check are spared next.
        if (target.m_6084_() && !target.m_20147_() && target != caster) {
            if (caster != null && (isAlly(target, caster) || caster.m_7307_(target))) {
                return;
            }
            if (m_9236_() instanceof ServerLevel serverlevel) {
                DamageSource damageSource = new DamageSource(
                        serverlevel.m_9598_()
                                .m_175515_(Registries.f_268580_)
                                .m_246971_(CatalyticDamageTypes.ARCANE),
                        caster
                );
                if (caster instanceof Player player) {
                    target.m_6598_(player);
                }
                int invulFrames = target.f_19802_;
                // Invulnerability ticks are zeroed so the hit lands, then restored so the target's
                // cooldown against other damage is unchanged.
                target.f_19802_ = 0;
                target.m_6469_(damageSource, damage);
                // Zeroing the velocity cancels the knockback from the hit.
                target.m_20256_(target.m_20184_().m_82542_(0, 0, 0));
                target.f_19802_ = invulFrames;
            }
        }
    }


    @Override
    public void m_7822_(byte id) {
        super.m_7822_(id);
        // Matches the id the server broadcasts when the warmup runs out.
        if (id == 4) {
            clientSideAttackStarted = true;
            if (!m_20067_()) {
                // Played only when the entity is not silent.
                m_9236_().m_7785_(m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_11859_, m_5720_(), 0.8F, 1.25F, false);
            }
        }
    }

    @Override
    public float m_6380_(Pose pose, EntityDimensions dimensions) {
        // Eye height is fixed at 1.0 for every pose.
        return 1.0F;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        warmupDelayTicks = tag.m_128451_("Warmup");
        if (tag.m_128403_("Owner")) {
            // Only the UUID is restored; getCaster turns it back into a reference on the server
            // when first needed.
            casterUuid = tag.m_128342_("Owner");
        }
        damage = tag.m_128457_("damage");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Warmup", warmupDelayTicks);
        if (casterUuid != null) {
            tag.m_128362_("Owner", casterUuid);
        }
        tag.m_128350_("damage", damage);
    }

    private static boolean isAlly(LivingEntity target, LivingEntity caster) {
        // With either side missing, nothing counts as an ally.
        if (target == null || caster == null) {
            return false;
        }
        if (target == caster) {
            return true;
        }
        // Each check sits in its own try, so a failure in one falls through to the next check.
        try {
            if (target.m_7307_(caster)) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        if (target instanceof TamableAnimal tame) {
            try {
                if (tame.m_21830_(caster)) return true;
                // A tamed target counts as an ally when the caster is its owner by the owner
                // check, by UUID or by reference.
                if (caster.m_20148_().equals(tame.m_21805_())) return true;
                if (tame.m_269323_() == caster) return true;
            } catch (Throwable ignored) {
            }
        }
        try {
            Team targetTeam = target.m_5647_();
            Team casterTeam = caster.m_5647_();
            // Both must share the same non-null team object.
            if (targetTeam != null && targetTeam == casterTeam) return true;
        } catch (Throwable ignored) {
        }
        try {
            // Summon ownership is only checked when Iron's Spellbooks is present
            Class.forName("io.redspace.ironsspellbooks.capabilities.magic.SummonManager");
            var summonOwner = SummonManager.getOwner(target);
            if (summonOwner == caster) return true;
            return false;
        } catch (ClassNotFoundException ignored) {
            return false;
        }
    }
}
