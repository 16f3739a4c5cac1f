// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.DyeableHorseArmorItem (host stub, see README).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class DyeableHorseArmorItem extends HorseArmorItem {
    private static final int DEFAULT_COLOR = 0xA06540;

    public DyeableHorseArmorItem(int protection, ResourceLocation texture, Item.Properties properties) {
        super(protection, texture, properties);
    }

    /** dye colour from the stack's display.color tag, else the default leather colour */
    public int m_41121_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("display")) {
            CompoundTag display = tag.m_128469_("display");
            if (display.m_128441_("color")) return display.m_128451_("color");
        }
        return DEFAULT_COLOR;
    }
}
