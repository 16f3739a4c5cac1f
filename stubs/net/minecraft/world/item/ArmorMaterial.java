// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.ArmorMaterial (host stub, see README).
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

public interface ArmorMaterial {
    /** durability for a piece of this type */
    int m_266425_(ArmorItem.Type type);

    /** defense for a piece of this type */
    int m_7366_(ArmorItem.Type type);

    int m_6646_();

    SoundEvent m_7344_();

    Ingredient m_6230_();

    String m_6082_();

    float m_6651_();

    float m_6649_();
}
