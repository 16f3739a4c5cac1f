// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.item.ItemEntity (host stub, see README).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A dropped stack lying in the level. */
public class ItemEntity extends Entity {
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super((EntityType<?>) null, level);
        m_6034_(x, y, z);
    }
}
