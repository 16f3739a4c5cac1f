// Stand-in for Minecraft 1.20.1 net.minecraft.network.syncher.EntityDataSerializers (host stub, see README).
package net.minecraft.network.syncher;

/**
 * Unlike Minecraft's, these write and read nothing.
 */
public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() { };
}
