/*
 * Turns key presses into server packets for armor set abilities, once per client tick. Each key
 * loop handles every queued click, checks which full set the local player wears, and either sends
 * a packet at once or records the tick of a first press. A second click inside the window sends
 * the double action; otherwise the expiry check after the loop sends the single action. The two
 * pending ticks are static state that lasts across ticks and is shared between sets.
 */
package net.rensatra.armor_of_remnants.events;

import java.util.Optional;

import net.rensatra.armor_of_remnants.ArmorOfRemnants;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.DarkDraconicAbilityPacket;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.LightningStrikeToggleClientState;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.LightningStrikeTogglePacket;
import net.rensatra.armor_of_remnants.armor_abilities.eclipse_angel.EclipseAuraToggle;
import net.rensatra.armor_of_remnants.armor_abilities.eclipse_angel.EclipseAuraTogglePacket;
import net.rensatra.armor_of_remnants.armor_abilities.frost_oath.FrostOathAbilityPacket;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.armor_of_remnants.util.ARKeybinds;
import net.rensatra.armor_of_remnants.util.StopFlightPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/*
 * Handles all client-side input routing for Armor of Remnants.
 *
 * Stop Flight Key    → Stop flight
 *
 * Main Abilities Key:
 *   Dark Draconic:
 *   - Press 1x       → Empower
 *   - Press 2x       → Mark the living entity under the crosshair with sigils (sends its UUID)
 *   Eclipse Angel:
 *   - Press          → Toggle Eclipse Aura
 *   Frost Oath:
 *   - Press 1x       → Sigil
 *   - Press 2x       → Beam
 *
 * Lightning Strike Key:
 *   Dark Draconic:
 *   - Press          → Toggle Lightning Strike
 *   Frost Oath:
 *   - Press 1x       → Spear
 *   - Press 2x       → Enhanced Spear
 */
@Mod.EventBusSubscriber(modid = "armor_of_remnants", value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Ticks a first press waits for a second one. With a first press at tick 100, a second press
     * at tick 106 gives the double action; otherwise the expiry check fires the single action at
     * tick 107, since 107 - 100 = 7.
     */
    private static final int DOUBLE_PRESS_WINDOW_TICKS = 7;

    private static int clientTicks = 0;
    /**
     * Tick of an unanswered first press of the main abilities key, or -1 when none is pending;
     * shared by the Dark Draconic and Frost Oath branches.
     */
    private static int pendingSinglePressTick = -1;
    /**
     * Same as above for the lightning strike key, used only by the Frost Oath spear.
     */
    private static int pendingSpearPressTick = -1;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The event fires for both phases, so without this check clientTicks would advance twice
        // per tick and halve the window.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        clientTicks++;

        // Clicks are drained even with no player present, so they do not pile up and fire later.
        while (ARKeybinds.STOP_FLIGHT.m_90859_()) {
            if (mc.f_91074_ != null)
                ArmorOfRemnants.NETWORK.sendToServer(new StopFlightPacket());
        }

        while (ARKeybinds.TOGGLE_MAIN_ABILITIES.m_90859_()) {
            if (mc.f_91074_ == null) continue;
            LocalPlayer player = mc.f_91074_;

            if (ArmorItems.isWearingFullDarkDraconicSet(player)) {

                // Second press: SIGILS
                if (pendingSinglePressTick >= 0) {
                    // Clearing first keeps the expiry check below from also firing Empower for
                    // this pair of presses.
                    pendingSinglePressTick = -1;

                    Vec3 eye = player.m_20299_(0.0F);
                    Vec3 look = player.m_20154_();
                    // Ray end point 50 blocks ahead of the eyes along the look direction.
                    Vec3 end = eye.m_82549_(look.m_82490_(50.0));

                    // Broad-phase box covering the whole 50-block reach plus one block of margin,
                    // so only entities near the ray are tested.
                    AABB searchBox = player.m_20191_()
                        .m_82369_(look.m_82490_(50.0)).m_82400_(1.0);

                    Entity target = null;
                    double closest = Double.MAX_VALUE;

                    for (Entity e : player.m_9236_().m_45933_(player, searchBox)) {

                        if (!(e instanceof LivingEntity) || e == player) continue;

                        // Each candidate's box is grown by 0.3 so near misses on small targets
                        // still count.
                        AABB box = e.m_20191_().m_82400_(0.3);

                        Optional<Vec3> hit = box.m_82371_(eye, end);

                        if (hit.isPresent()) {
                            // Keeps the hit nearest the eye, so the first living entity along the
                            // ray is marked, not one behind it.
                            double dist = eye.m_82557_(hit.get());
                            if (dist < closest) {
                                closest = dist;
                                target = e;
                            }
                        }
                    }

                    // With nothing hit, the double press is used up and nothing is sent.
                    if (target != null) {
                        ArmorOfRemnants.NETWORK.sendToServer(
                            new DarkDraconicAbilityPacket(
                                DarkDraconicAbilityPacket.Action.SIGILS,
                                target.m_20148_()));
                    }
                }

                // First press: wait for possible second
                else {
                    pendingSinglePressTick = clientTicks;
                }

            } else if (ArmorItems.isWearingFullEclipseAngelSet(player)) {
                // The local toggle flips first, and its new state goes both into the packet and
                // into the action bar message.
                EclipseAuraToggle.toggle();
                ArmorOfRemnants.NETWORK.sendToServer(new EclipseAuraTogglePacket(EclipseAuraToggle.isEnabled()));
                player.m_5661_(
                    Component.m_237115_(EclipseAuraToggle.isEnabled()
                        ? "message.armor_of_remnants.eclipse_aura_on"
                        : "message.armor_of_remnants.eclipse_aura_off"), true);
            } else if (ArmorItems.isWearingFullFrostOathSet(player)) {

                if (pendingSinglePressTick >= 0) {
                    pendingSinglePressTick = -1;
                    ArmorOfRemnants.NETWORK.sendToServer(
                        new FrostOathAbilityPacket(FrostOathAbilityPacket.Action.BEAM));
                } else {
                    pendingSinglePressTick = clientTicks;
                }
            }
        }

        // Expiry check, run after the key loop so a press made this tick is measured from zero.
        if (pendingSinglePressTick >= 0) {
            boolean isDark = mc.f_91074_ != null &&
                ArmorItems.isWearingFullDarkDraconicSet(mc.f_91074_);
            boolean isIce = mc.f_91074_ != null &&
                ArmorItems.isWearingFullFrostOathSet(mc.f_91074_);

            // Taking off the set, or losing the player, cancels a pending press without sending
            // anything.
            if (!isDark && !isIce) {
                pendingSinglePressTick = -1;
            } else if (clientTicks - pendingSinglePressTick >= DOUBLE_PRESS_WINDOW_TICKS) {
                pendingSinglePressTick = -1;

                // The single action follows the set worn when the window ends, not the one worn at
                // the first press.
                if (isDark) {
                    ArmorOfRemnants.NETWORK.sendToServer(
                        new DarkDraconicAbilityPacket(DarkDraconicAbilityPacket.Action.EMPOWER, null));
                } else {
                    ArmorOfRemnants.NETWORK.sendToServer(
                        new FrostOathAbilityPacket(FrostOathAbilityPacket.Action.SIGIL));
                }
            }
        }

        while (ARKeybinds.TOGGLE_LIGHTNING_STRIKE.m_90859_()) {
            if (mc.f_91074_ == null) continue;
            LocalPlayer player = mc.f_91074_;

            if (ArmorItems.isWearingFullDarkDraconicSet(player)) {
                boolean newState = !LightningStrikeToggleClientState.isEnabled();
                LightningStrikeToggleClientState.setEnabled(newState);
                ArmorOfRemnants.NETWORK.sendToServer(new LightningStrikeTogglePacket(newState));
                player.m_5661_(
                    Component.m_237115_(newState
                        ? "message.armor_of_remnants.lightning_strike_on"
                        : "message.armor_of_remnants.lightning_strike_off"), true);
            }

            // A separate timer, so spear presses never disturb a pending main abilities press.
            if (ArmorItems.isWearingFullFrostOathSet(player)) {
                if (pendingSpearPressTick >= 0) {
                    pendingSpearPressTick = -1;
                    ArmorOfRemnants.NETWORK.sendToServer(
                        new FrostOathAbilityPacket(FrostOathAbilityPacket.Action.ENHANCED_SPEAR));
                } else {
                    pendingSpearPressTick = clientTicks;
                }
            }
        }

        // Same expiry rule as above: at 7 ticks with no second press the plain spear is sent.
        if (pendingSpearPressTick >= 0) {
            if (mc.f_91074_ != null && ArmorItems.isWearingFullFrostOathSet(mc.f_91074_)) {
                if (clientTicks - pendingSpearPressTick >= DOUBLE_PRESS_WINDOW_TICKS) {
                    pendingSpearPressTick = -1;
                    ArmorOfRemnants.NETWORK.sendToServer(
                        new FrostOathAbilityPacket(FrostOathAbilityPacket.Action.SPEAR));
                }
            } else {
                // Leaving the Frost Oath set, or having no player, drops the pending spear press.
                pendingSpearPressTick = -1;
            }
        }
    }
}
