// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.util.CustomExplosion.IgnisExplosion (host stub, see README).
package com.github.L_Ender.cataclysm.util.CustomExplosion;

import com.github.L_Ender.cataclysm.init.ModDamageTypes;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Ignis's explosion. m_46061_ hurts every living entity within twice the radius, more the closer
 * it is (no blocks shield it in the flat empty world); invulnerable entities are spared. Blocks are
 * kept.
 */
public class IgnisExplosion extends Explosion {
    public IgnisExplosion(Level level, Entity source, DamageSource damageSource, ExplosionDamageCalculator damageCalculator,
                          double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction blockInteraction) {
        super(level, source, damageSource, damageCalculator, x, y, z, radius, fire, blockInteraction);
    }

    public void m_46061_() {
        double reach = radius * 2.0D;
        Vec3 center = new Vec3(x, y, z);
        DamageSource hurtBy = damageSource != null ? damageSource : ModDamageTypes.source(level, ModDamageTypes.EXPLOSION, source, source);
        AABB box = new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach);
        for (LivingEntity target : level.m_45976_(LivingEntity.class, box)) {
            double distance = target.m_20182_().m_82554_(center) / reach;
            if (distance > 1.0D || target.m_20147_()) {
                continue;
            }
            double impact = 1.0D - distance;
            target.m_6469_(hurtBy, (float) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D));
        }
    }

    /** The particles and sound of the blast: nothing to do here. */
    public void finalizeExplosion(int particles, double spread) {
    }
}
