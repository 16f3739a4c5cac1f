/*
 * Drives the ice spike through windows of f_19797_ measured against getWaitTime. At exactly the
 * wait time the server plays the emerge sound (unless m_20067_ is true) and snow particles. During
 * the next five values it damages entities in a box sized by the spike's rise, and past waitTime +
 * 76 it calls m_146870_. hitEntities limits each entity to one hit, and a shield among the targets
 * ends the spike at once.
 */
package net.rensatra.armor_of_remnants.entity;

import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.AbstractShieldEntity;
import io.redspace.ironsspellbooks.entity.spells.ShieldPart;
import io.redspace.ironsspellbooks.entity.spells.ice_spike.IceSpikeEntity;
import io.redspace.ironsspellbooks.registries.SoundRegistry;
import io.redspace.ironsspellbooks.util.ParticleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class ExtendedIceSpikeEntity extends IceSpikeEntity {
    /**
     * Filled as targets are processed and never cleared, so an entity is struck at most once per
     * spike.
     */
    private final List<Entity> hitEntities = new ArrayList<>();

    public ExtendedIceSpikeEntity(Level level, LivingEntity living) {
        super(level, living);
    }

    public void m_8119_() {
        m_6210_();
        int waitTime = getWaitTime();
        if (this.f_19797_ == waitTime) {
            if (!this.m_9236_().f_46443_) {
                float spikeSize = getSpikeSize();
                if (!m_20067_())
                    this.m_9236_().m_5594_(null, m_20183_(), (SoundEvent) SoundRegistry.ICE_SPIKE_EMERGE.get(), SoundSource.NEUTRAL, 1.25F * spikeSize, Mth.m_216287_(
                            Utils.random, 6, 12) * 0.1F);
                // A block ray from 2 above the entity down to its position finds the surface, and
                // the particles appear 0.1 above the point it reports.
                Vec3 start = m_20182_().m_82520_(0.0D, 2.0D, 0.0D);
                Vec3 end = m_20182_();
                BlockHitResult blockHitResult = this.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));
                double surfaceY = blockHitResult.m_82450_().m_7098_() + 0.1D;
                // Particle counts grow with the square of the size: size 1 gives 10 snowflakes and
                // 15 dust particles, and size 2 gives 40 and 60.
                MagicManager.spawnParticles(m_9236_(), ParticleHelper.SNOWFLAKE, m_20185_(), surfaceY, m_20189_(), (int) (10.0F * spikeSize * spikeSize), 0.1D * spikeSize, 0.1D * spikeSize, 0.1F * spikeSize, 0.12D * spikeSize, false);
                MagicManager.spawnParticles(m_9236_(), ParticleHelper.SNOW_DUST, m_20185_(), surfaceY, m_20189_(), (int) (15.0F * spikeSize * spikeSize), 0.1D * spikeSize, 0.1D * spikeSize, 0.1F * spikeSize, 0.08D * spikeSize, false);
            }
        } else if (this.f_19797_ > waitTime && this.f_19797_ < waitTime + 6) {
            AABB selectionBox = m_20191_();
            // The box is reshaped through m_165893_, using the box height m_82376_ scaled by
            // getPositionOffset(0.0F) + 1.
            selectionBox = selectionBox.m_165893_(m_20186_() + selectionBox.m_82376_() * (getPositionOffset(0.0F) + 1.0F));
            Set<Entity> targets = this.m_9236_().m_45933_(this, selectionBox).stream().filter(entity -> (m_5603_(entity) && !this.hitEntities.contains(entity))).collect(Collectors.toSet());
            for (Entity entity : targets) {
                // The source names both this spike and m_19749_() as its two entities.
                DamageSource ds = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(CatalyticDamageTypes.TRUE_DAMAGE), (Entity) this, m_19749_());
                // Knock-up only when applyDamage reports success: size 1.5 adds 0.45 upward motion
                // and adds 60 to m_146888_ through m_146917_.
                if (DamageSources.applyDamage(entity, this.damage, ds)) {
                    entity.m_20256_(entity.m_20184_().m_82520_(0.0D, getSpikeSize() * 0.3D, 0.0D));
                    entity.f_19864_ = true;
                    entity.m_146917_(entity.m_146888_() + (int) (40.0F * getSpikeSize()));
                }
                // Recorded even when the damage fails, so that target is not tried again later in
                // the window.
                this.hitEntities.add(entity);
                if (entity instanceof ShieldPart || entity instanceof AbstractShieldEntity) {
                    // The break leaves any remaining targets of this call untouched.
                    m_146870_();
                    break;
                }
            }
        } else if (this.f_19797_ > waitTime + 6 + 40 + 30) {
            m_146870_();
        }
    }
}
