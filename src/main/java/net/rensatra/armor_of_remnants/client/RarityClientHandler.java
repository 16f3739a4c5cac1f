/*
 * Gives radiant-unique items a gradient name. A client tick handler advances a shared counter in
 * RadiantUniqueRarityColorHelper, and the tooltip handler replaces the name line with the result
 * of that helper's createWaveGradient.
 */
package net.rensatra.armor_of_remnants.client;

import net.rensatra.armor_of_remnants.registries.RemnantsRarities;
import net.rensatra.armor_of_remnants.util.RadiantUniqueRarityColorHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armor_of_remnants", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class RarityClientHandler {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Counting only the END phase keeps the counter at one step per client tick, because the
        // event fires for both phases.
        if (event.phase == TickEvent.Phase.END) {
            RadiantUniqueRarityColorHelper.clientTick++;
        }
    }

    @SubscribeEvent
    public static void applyRarityColorGradient(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // The rarity is compared by reference, so only the RADIANT_UNIQUE constant itself matches.
        if (stack.m_41791_() != RemnantsRarities.RADIANT_UNIQUE) return;

        // This guards set(0), which would throw on an empty list. Only the first line is replaced,
        // and it is rebuilt from the plain text of the name, so any earlier styling on it is lost.
        if (!event.getToolTip().isEmpty()) {
            String rawName = stack.m_41786_().getString();

            event.getToolTip().set(0, RadiantUniqueRarityColorHelper.createWaveGradient(rawName));
        }
    }
}
