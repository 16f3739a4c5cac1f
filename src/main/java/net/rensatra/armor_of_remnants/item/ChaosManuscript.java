/*
 * Item that, when used on the server, sends an OpenChaosScreenPacket to the using player so that
 * player's client can open the chaos research screen, and that adds a gray translated description
 * to its tooltip. The hand that was used travels inside the packet. The same hand parameter is
 * what ClientChaosScreenHelper needs to build the screen.
 */
package net.rensatra.armor_of_remnants.item;

import java.util.List;

import net.rensatra.armor_of_remnants.ArmorOfRemnants;
import net.rensatra.armor_of_remnants.client.network.OpenChaosScreenPacket;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class ChaosManuscript extends Item {
    /**
     * Built once and shared by every stack's tooltip. The translation key is resolved through the
     * language files, and the gray style is set on this shared component.
     */
    private static final Component description = Component.m_237115_("item.armor_of_remnants.chaos_manuscript.desc").m_130940_(ChatFormatting.GRAY);

    public ChaosManuscript(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player player, InteractionHand pUsedHand) {
        // The research screen is client-only, so the server asks the using player's client to open it
        if (player instanceof ServerPlayer serverPlayer) {
            ArmorOfRemnants.NETWORK.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new OpenChaosScreenPacket(pUsedHand));
        }
        // The result comes from the parent Item, so the packet is sent in addition to the normal
        // use behaviour. When this runs on the client, the player is not a ServerPlayer, so
        // nothing is sent.
        return super.m_7203_(pLevel, player, pUsedHand);
    }

    @Override
    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        // Appended after the parent's lines, so the description is always the last tooltip line.
        pTooltipComponents.add(description);
    }
}
