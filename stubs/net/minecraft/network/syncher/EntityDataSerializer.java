// Stand-in for Minecraft 1.20.1 net.minecraft.network.syncher.EntityDataSerializer (host stub, see README).
package net.minecraft.network.syncher;

/** The kind of value a synced entity field holds. */
public interface EntityDataSerializer<T> {
    /** createAccessor(id). */
    default EntityDataAccessor<T> m_135021_(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}
