// Stand-in for Forge 47 net.minecraftforge.network.PacketDistributor (host stub, see README).
package net.minecraftforge.network;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/** Picks which server players a server-to-client message reaches. */
public class PacketDistributor<T> {
    /**
     * A null player gives an empty recipient list in this stub. Forge's PLAYER target sends
     * straight to the supplied player's connection. Only PLAYER and NEAR exist here, while Forge
     * also has ALL, DIMENSION and others.
     */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(
            (arg, nearby) -> arg.get() == null ? List.of() : List.of(arg.get()));
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>(
            (arg, nearby) -> {
                TargetPoint point = arg.get();
                return nearby.apply(point).stream().filter(point::reaches).toList();
            });

    private final BiFunction<Supplier<T>, Function<TargetPoint, List<ServerPlayer>>, List<ServerPlayer>> select;

    private PacketDistributor(BiFunction<Supplier<T>, Function<TargetPoint, List<ServerPlayer>>, List<ServerPlayer>> select) {
        this.select = select;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(nearby -> select.apply(input, nearby));
    }

    public static final class TargetPoint {
        public final double x;
        public final double y;
        public final double z;
        public final double r2;
        public final ResourceKey<Level> dim;

        /** r2 is the radius: a player in dim closer than it is reached. */
        public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.r2 = r2;
            this.dim = dim;
        }

        boolean reaches(ServerPlayer player) {
            if (!player.m_9236_().m_46472_().equals(dim)) return false;
            double dx = player.m_20185_() - x;
            double dy = player.m_20186_() - y;
            double dz = player.m_20189_() - z;
            return dx * dx + dy * dy + dz * dz < r2 * r2;
        }
    }

    /**
     * Here a PacketTarget only works out the recipient list from a nearby-players lookup. Forge's
     * PacketTarget instead carries the packet sender and direction, and sends the packet itself.
     */
    public static final class PacketTarget {
        private final Function<Function<TargetPoint, List<ServerPlayer>>, List<ServerPlayer>> recipients;

        PacketTarget(Function<Function<TargetPoint, List<ServerPlayer>>, List<ServerPlayer>> recipients) {
            this.recipients = recipients;
        }

        /** The players reached; nearby gives the server players around a point. */
        public List<ServerPlayer> recipients(Function<TargetPoint, List<ServerPlayer>> nearby) {
            return recipients.apply(nearby);
        }
    }
}
