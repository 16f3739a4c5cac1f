/*
 * Carries a position from server to client and turns it into a burst of lightning-explosion
 * particles there. encode and decode write and read the three coordinates as doubles in x, y, z
 * order. handle queues the particle spawning as deferred work and marks the packet handled right
 * away.
 */
package net.rensatra.armor_of_remnants.client;

import com.github.L_Ender.cataclysm.client.particle.Options.CircleLightningParticleOptions;
import com.github.L_Ender.cataclysm.init.ModParticle;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class LightningExplosionParticlesPacket {
    /**
     * Only the raw coordinates are stored; the Vec3 is rebuilt on decode.
     */
    private final double x, y, z;

    public LightningExplosionParticlesPacket(Vec3 position) {
        this.x = position.f_82479_;
        this.y = position.f_82480_;
        this.z = position.f_82481_;
    }

    public static void encode(LightningExplosionParticlesPacket msg, FriendlyByteBuf buf) {
        buf.writeDouble(msg.x);
        buf.writeDouble(msg.y);
        buf.writeDouble(msg.z);
    }

    public static LightningExplosionParticlesPacket decode(FriendlyByteBuf buf) {
        return new LightningExplosionParticlesPacket(
                new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble())
        );
    }

    public static void handle(LightningExplosionParticlesPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        // Level access is wrapped in enqueueWork, so the spawning runs as deferred work instead of
        // in the handler itself.
        ctxSupplier.get().enqueueWork(() -> {
            Minecraft minecraft = Minecraft.m_91087_();
            ClientLevel level = minecraft.f_91073_;
            // If no client level exists yet, the packet is dropped without spawning anything.
            if (level == null) return;

            double x = msg.x;
            double y = msg.y;
            double z = msg.z;
            RandomSource random = level.f_46441_;

            // Spawn main lightning explode particle
            level.m_7106_(ModParticle.LIGHTNING_EXPLODE.get(), x, y, z, 0.0, 0.0, 0.0);

            // Spawn DUST_PILLAR circle around
            for (int i = 0; i < 40 + random.m_188503_(8); i++) {
                double deltaX = random.m_188583_() * 0.07;
                double deltaY = random.m_188583_() * 0.07;
                double deltaZ = random.m_188583_() * 0.07;
                // The loop index is used directly as the angle, so neighbouring particles are one
                // angle unit apart. Each one sits 1.5 blocks out from the centre and 0.3 above it.
                float angle = i;
                double extraX = 1.5f * Mth.m_14031_((float) (Math.PI + angle));
                double extraY = 0.3F;
                double extraZ = 1.5f * Mth.m_14089_(angle);
                BlockPos pos = BlockPos.m_274561_(x + extraX, y, z + extraZ);
                // Each dust particle takes the block state found at m_7495_ of its own offset
                // position, so its look matches the ground under it.
                BlockState state = level.m_8055_(pos.m_7495_());

                level.m_7106_(new BlockParticleOption(ModParticle.DUST_PILLAR.get(), state),
                        x + extraX, y + extraY, z + extraZ,
                        deltaX, deltaY, deltaZ);
            }

            // Spawn CIRCLE_LIGHTNING effects
            for (int i = 0; i < 5; i++) {
                // Five circle-lightning particles are spawned with size 0.05 and colour 143, 241,
                // 215. The last three arguments are a point near the centre.
                level.m_7106_(
                        new CircleLightningParticleOptions(0.05f, 143, 241, 215),  // size, R, G, B
                        x, y, z,
                        x + (random.m_188501_() - 0.5f) * 12.0f,
                        y,
                        z + (random.m_188501_() - 0.5f) * 12.0f
                );
            }
        });

        // The packet is marked handled before the queued work runs.
        ctxSupplier.get().setPacketHandled(true);
    }
}
