// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.Explosion (host stub, see README).
package net.minecraft.world.level;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

/** Keeps the level, source, damage source, centre and radius; the blast itself is done by the subclass that uses it. */
public class Explosion {
    protected final Level level;
    protected final Entity source;
    protected final DamageSource damageSource;
    protected final double x;
    protected final double y;
    protected final double z;
    protected final float radius;

    public Explosion(Level level, Entity source, DamageSource damageSource, ExplosionDamageCalculator damageCalculator,
                     double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.damageSource = damageSource;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    public enum BlockInteraction {
        KEEP
    }
}
