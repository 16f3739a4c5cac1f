// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.entity.projectile.Ignis_Abyss_Fireball_Entity (host stub, see README).
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.init.ModEntities;
import com.github.L_Ender.cataclysm.util.CustomExplosion.IgnisExplosion;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

/**
 * An abyss fireball: after setUp(timer) it hangs still for that many ticks, then flies with the
 * velocity it was shot with (getFired() turns true) for up to 200 ticks. A fired fireball that hits
 * something (not its owner) and is not removed by the hit hooks explodes (radius 2) and goes away.
 */
public class Ignis_Abyss_Fireball_Entity extends Projectile {
    private static final int MAX_FLIGHT = 200;
    private int timer;
    private int flightTicks;
    private boolean fired = true;

    public Ignis_Abyss_Fireball_Entity(EntityType<? extends Ignis_Abyss_Fireball_Entity> type, Level level) {
        super(type, level);
    }

    public Ignis_Abyss_Fireball_Entity(Level level, LivingEntity shooter) {
        this(ModEntities.IGNIS_ABYSS_FIREBALL, level);
        m_5602_(shooter);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
    }

    public void setUp(int timer) {
        this.timer = timer;
        this.fired = timer <= 0;
    }

    public boolean getFired() {
        return fired;
    }

    @Override
    public void m_8119_() {
        if (!fired && --timer <= 0) {
            fired = true;
        }
        super.m_8119_();
        if (!fired) {
            return;
        }
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this))) {
            m_6532_(hit);
        }
        if (!m_213877_()) {
            m_146884_(m_20182_().m_82549_(m_20184_()));
        }
        if (++flightTicks > MAX_FLIGHT) {
            m_146870_();
        }
    }

    /** Never the owner. */
    @Override
    protected boolean m_5603_(Entity target) {
        return super.m_5603_(target) && target != m_19749_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (m_9236_().m_5776_() || !fired || m_213877_()) {
            return;
        }
        IgnisExplosion explosion = new IgnisExplosion(m_9236_(), m_19749_(), null, null, m_20185_(), m_20186_(), m_20189_(), 2.0F, false, Explosion.BlockInteraction.KEEP);
        explosion.m_46061_();
        m_146870_();
    }
}
