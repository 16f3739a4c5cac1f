// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.HorseArmorItem: its texture (host stub, see README).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class HorseArmorItem extends Item {
    private final ResourceLocation texture;

    /** Forge's constructor taking the texture directly */
    public HorseArmorItem(int protection, ResourceLocation texture, Item.Properties properties) {
        super(properties);
        this.texture = texture;
    }

    public ResourceLocation m_41367_() { return texture; }
}
