package net.rensatra.armor_of_remnants.client;

import java.util.function.Supplier;

import net.rensatra.armor_of_remnants.client.visuals.ClientEvents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Tells nearby clients to draw a lightning column at a point for a number of ticks.
 */
public class LightningColumnPacket {
    private final double x, y, z;
    private final float radius;
    private final int durationTicks;

    public LightningColumnPacket(double x, double y, double z, float radius, int durationTicks) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.durationTicks = durationTicks;
    }

    /**
     * Field order x, y, z, radius, duration must match decode.
     */
    public static void encode(LightningColumnPacket msg, FriendlyByteBuf buf) {
        buf.writeDouble(msg.x);
        buf.writeDouble(msg.y);
        buf.writeDouble(msg.z);
        buf.writeFloat(msg.radius);
        buf.writeInt(msg.durationTicks);
    }

    public static LightningColumnPacket decode(FriendlyByteBuf buf) {
        return new LightningColumnPacket(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readFloat(), buf.readInt());
    }

    public static void handle(LightningColumnPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The column is added on the main client thread, where the client tick draws it.
        ctx.get().enqueueWork(() -> ClientEvents.spawnLightningColumn(msg.x, msg.y, msg.z, msg.radius, msg.durationTicks));
        ctx.get().setPacketHandled(true);
    }
}
