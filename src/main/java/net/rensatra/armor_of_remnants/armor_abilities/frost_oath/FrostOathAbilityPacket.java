/*
 * Client-to-server request to use one of four Frost Oath Dominion abilities. encode and decode
 * move the Action enum through FriendlyByteBuf. handle then runs on the main thread: it checks for
 * a sending player, a ServerLevel and the full Frost Oath set, and only then dispatches to the
 * matching FrostOath.FrostOathDominion cast method.
 */
package net.rensatra.armor_of_remnants.armor_abilities.frost_oath;

import java.util.function.Supplier;

import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class FrostOathAbilityPacket {

    public enum Action {
        SPEAR,
        SIGIL,
        BEAM,
        ENHANCED_SPEAR
    }

    private final Action action;

    public FrostOathAbilityPacket(Action action) {
        this.action = action;
    }

    public static void encode(FrostOathAbilityPacket packet, FriendlyByteBuf buf) {
        buf.m_130068_(packet.action);
    }

    public static FrostOathAbilityPacket decode(FriendlyByteBuf buf) {
        return new FrostOathAbilityPacket(buf.m_130066_(Action.class));
    }

    public static void handle(FrostOathAbilityPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // getSender is null when the packet does not come from a player connection, and
            // nothing is cast in that case.
            if (player == null) return;

            Level level = player.m_9236_();
            if (!(level instanceof ServerLevel serverLevel)) return;

            // The full-set check is repeated on the server, so a client that sends this packet
            // without the full set gets no ability.
            if (!ArmorItems.isWearingFullFrostOathSet(player)) return;

            // Each action maps to exactly one cast method, and with no default branch any other
            // value does nothing.
            switch (packet.action) {
                case SPEAR -> FrostOath.FrostOathDominion.castSpear(player, serverLevel);
                case SIGIL -> FrostOath.FrostOathDominion.castSigil(player, serverLevel);
                case BEAM -> FrostOath.FrostOathDominion.castBeam(player, serverLevel);
                case ENHANCED_SPEAR -> FrostOath.FrostOathDominion.castEnhancedSpear(player, serverLevel);
            }
        });

        // The packet is marked handled at once, while the queued cast runs later on the main
        // thread.
        ctx.get().setPacketHandled(true);
    }
}
