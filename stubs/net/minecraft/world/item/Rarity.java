// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Rarity, extensible like Forge's Rarity.create (host stub, see README).
package net.minecraft.world.item;

import net.minecraft.ChatFormatting;

public final class Rarity {
    public static final Rarity COMMON = new Rarity(ChatFormatting.WHITE);
    public static final Rarity EPIC = new Rarity(ChatFormatting.LIGHT_PURPLE);

    public final ChatFormatting f_43022_;

    private Rarity(ChatFormatting color) {
        this.f_43022_ = color;
    }

    public static Rarity create(String name, ChatFormatting color) {
        return new Rarity(color);
    }
}
