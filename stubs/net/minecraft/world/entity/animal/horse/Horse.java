// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.animal.horse.Horse (host stub, see README).
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Horse armor is worn in the chest slot. */
public class Horse extends AbstractHorse {
    public Horse(EntityType<? extends Horse> type, Level level) {
        super(type, level);
    }

    /** getArmor. */
    public ItemStack m_30722_() {
        return m_6844_(EquipmentSlot.CHEST);
    }
}
