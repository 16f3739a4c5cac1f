// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.OwnableEntity (host stub, see README).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public interface OwnableEntity {
    UUID m_21805_();

    Level m_9236_();

    /** getOwner: the living entity with the owner UUID in this level, or null. */
    default LivingEntity m_269323_() {
        UUID id = m_21805_();
        return id != null && m_9236_().m_8791_(id) instanceof LivingEntity owner ? owner : null;
    }
}
