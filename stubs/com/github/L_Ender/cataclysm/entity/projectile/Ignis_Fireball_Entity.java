// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.entity.projectile.Ignis_Fireball_Entity (host stub, see README).
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/** Ignis's plain fireball; the mod only tells it apart from its targets. */
public class Ignis_Fireball_Entity extends Projectile {
    public Ignis_Fireball_Entity(EntityType<? extends Ignis_Fireball_Entity> type, Level level) {
        super(type, level);
    }
}
