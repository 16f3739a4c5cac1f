package net.rensatra.armor_of_remnants.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;

/**
 * The Chaos Research screen, opened on the client when the Chaos Manuscript is used. It keeps the
 * hand that holds the manuscript.
 */
public class ChaosResearchScreen extends Screen {
    private final InteractionHand hand;

    public ChaosResearchScreen(Component title, InteractionHand hand) {
        super(title);
        this.hand = hand;
    }
}
