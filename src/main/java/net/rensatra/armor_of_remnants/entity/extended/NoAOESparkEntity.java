/*
 * Projectile that acts as a Spark_Entity except that spawnArea is overridden with an empty body.
 * Both constructors just pass their arguments to the matching parent constructor.
 */
package net.rensatra.armor_of_remnants.entity.extended;

import com.github.L_Ender.cataclysm.entity.projectile.Spark_Entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class NoAOESparkEntity extends Spark_Entity {
    public NoAOESparkEntity(EntityType<? extends Spark_Entity> entityType, Level level) {
        super(entityType, level);
    }

    public NoAOESparkEntity(Level level, LivingEntity owner) {
        super(level, owner);
    }

    // No area effect is spawned on impact
    protected void spawnArea(double x, double z, double minY, double maxY) {
    }
}
