/*
 * Client-side code that builds a ChaosResearchScreen for the hand the player used and passes it to
 * the Minecraft client instance through m_91152_.
 */
package net.rensatra.armor_of_remnants.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;

public class ClientChaosScreenHelper {

    public static void openChaosResearchScreen(InteractionHand hand) {
        Minecraft.m_91087_().m_91152_(new ChaosResearchScreen(
                Component.m_237119_(),
                hand
        ));
    }
}
