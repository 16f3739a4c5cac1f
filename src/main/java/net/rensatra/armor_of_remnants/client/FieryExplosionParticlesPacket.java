/*
 * Network message that asks a client to show a fiery explosion at a point. encode writes the three
 * coordinates as doubles, and decode reads them back in the same order into a new instance. handle
 * queues the particle work on the client's main thread, which reads the current client level and
 * emits 40 fire and 20 ember particles from that point.
 */
package net.rensatra.armor_of_remnants.client;

import io.redspace.ironsspellbooks.registries.ParticleRegistry;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries only a position. The receiving client spreads the fire and ember particles of the
 * explosion from its own random source.
 */
public class FieryExplosionParticlesPacket {
    private final double x, y, z;

    public FieryExplosionParticlesPacket(Vec3 position) {
        this.x = position.f_82479_;
        this.y = position.f_82480_;
        this.z = position.f_82481_;
    }

    public static void encode(FieryExplosionParticlesPacket msg, FriendlyByteBuf buf) {
        buf.writeDouble(msg.x);
        buf.writeDouble(msg.y);
        buf.writeDouble(msg.z);
    }

    /**
     * Java evaluates arguments left to right, so the three reads land in x, y and z in the order
     * encode wrote them.
     */
    public static FieryExplosionParticlesPacket decode(FriendlyByteBuf buf) {
        return new FieryExplosionParticlesPacket(
                new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble())
        );
    }

    public static void handle(FieryExplosionParticlesPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        ctxSupplier.get().enqueueWork(() -> {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            // With no client level loaded, the message is dropped and no particles appear.
            if (level == null) return;

            RandomSource random = level.f_46441_;
            // Fire bursts outward in every direction, embers drift up more slowly.
            for (int i = 0; i < 40; i++) {
                // Fire gets 0.3 times a random value on each axis; the embers below use 0.1
                // sideways and 0.2 times a different random call upward.
                level.m_7106_(ParticleRegistry.FIRE_PARTICLE.get(), msg.x, msg.y, msg.z,
                        random.m_188583_() * 0.3, random.m_188583_() * 0.3, random.m_188583_() * 0.3);
            }
            for (int i = 0; i < 20; i++) {
                level.m_7106_(ParticleRegistry.EMBER_PARTICLE.get(), msg.x, msg.y, msg.z,
                        random.m_188583_() * 0.1, random.m_188501_() * 0.2, random.m_188583_() * 0.1);
            }
        });
        ctxSupplier.get().setPacketHandled(true);
    }
}
