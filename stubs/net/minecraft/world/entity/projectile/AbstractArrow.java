// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.projectile.AbstractArrow (host stub, see README).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

/** Flies by its velocity; a block or entity box in its path is hit (ProjectileImpactEvent first). */
public class AbstractArrow extends Projectile {
    // Both names are written by the mod; the pickup rule itself is not modelled.
    public Pickup f_36705_ = Pickup.DISALLOWED;
    public Pickup pickup = Pickup.DISALLOWED;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this))) {
            m_6532_(hit);
        }
        if (!m_213877_()) m_146884_(m_20182_().m_82549_(m_20184_()));
    }

    public enum Pickup {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY
    }
}
