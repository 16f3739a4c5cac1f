// Stand-in for Minecraft 1.20.1 net.minecraft.world.InteractionResultHolder (host stub, see README).
package net.minecraft.world;

public class InteractionResultHolder<T> {
    public InteractionResultHolder(InteractionResult result, T object) {
    }
}
