// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.HorseArmorItem: protection and texture (host stub, see README).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class HorseArmorItem extends Item {
    private final int protection;
    private final ResourceLocation texture;

    /** Forge's constructor taking the texture directly */
    public HorseArmorItem(int protection, ResourceLocation texture, Item.Properties properties) {
        super(properties);
        this.protection = protection;
        this.texture = texture;
    }

    public ResourceLocation m_41367_() { return texture; }

    public int m_41368_() { return protection; }
}
