// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.spells.ice_spike.IceSpikeEntity (mod stub, see README).
package io.redspace.ironsspellbooks.entity.spells.ice_spike;

import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;
import io.redspace.ironsspellbooks.registries.EntityRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/** A spike that rises from the ground after waitTime ticks (over 5 ticks) and is gone 76 ticks later. */
public class IceSpikeEntity extends AbstractMagicProjectile {
    private int waitTime;
    private float spikeSize = 1.0f;

    public IceSpikeEntity(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    public IceSpikeEntity(Level level, LivingEntity owner) {
        this(EntityRegistry.ICE_SPIKE.get(), level);
        m_5602_(owner);
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public float getSpikeSize() {
        return spikeSize;
    }

    public void setSpikeSize(float spikeSize) {
        this.spikeSize = spikeSize;
    }

    /** -1 while buried, rising to 0 once fully out. */
    public float getPositionOffset(float partialTick) {
        float risen = (f_19797_ - waitTime + partialTick) / 5f;
        return Math.max(-1f, Math.min(0f, risen - 1f));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ > waitTime + 76) {
            m_146870_();
        }
    }
}
