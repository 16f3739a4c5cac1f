// Stand-in for Forge 47 net.minecraftforge.event.entity.ProjectileImpactEvent (host stub, see README).
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;

/** Posted when a projectile hits something; cancelling skips the hit. */
public class ProjectileImpactEvent extends EntityEvent {
    public ProjectileImpactEvent(Projectile projectile) {
        super(projectile);
    }

    public Projectile getProjectile() {
        return (Projectile) getEntity();
    }
}
