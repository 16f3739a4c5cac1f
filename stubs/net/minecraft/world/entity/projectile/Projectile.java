// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.projectile.Projectile (host stub, see README).
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** An owner (kept by UUID too) and the hit hooks; subclasses move and look for hits in their tick. */
public class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(Entity owner) {
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    public void setOwner(Entity owner) {
        m_5602_(owner);
    }

    public Entity m_19749_() {
        if (cachedOwner == null && ownerUUID != null && m_9236_() != null) cachedOwner = m_9236_().m_8791_(ownerUUID);
        return cachedOwner;
    }

    /** canHitEntity: not spectators, only living-or-pickable entities that are alive. */
    protected boolean m_5603_(Entity target) {
        return !target.m_5833_() && target.m_6084_() && target != this
                && (target instanceof LivingEntity || target.m_6087_());
    }

    /** onHit: dispatches to onHitEntity / onHitBlock. */
    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (result.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }

    protected void m_5790_(EntityHitResult result) {
    }

    protected void m_8060_(BlockHitResult result) {
    }

    /** shoot: velocity along (x, y, z) at the given speed (no spread here). */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82490_(velocity);
        m_20256_(v);
        m_146922_((float) (Math.atan2(v.f_82479_, v.f_82481_) * 180.0 / Math.PI));
        m_146926_((float) (Math.atan2(v.f_82480_, v.horizontalDistance()) * 180.0 / Math.PI));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            ownerUUID = tag.m_128342_("Owner");
            cachedOwner = null;
        }
    }
}
