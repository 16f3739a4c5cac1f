// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Tier (host stub, see README).
package net.minecraft.world.item;

public interface Tier {
    /** uses (durability) */
    int m_6609_();

    /** attack damage bonus */
    float m_6631_();
}
