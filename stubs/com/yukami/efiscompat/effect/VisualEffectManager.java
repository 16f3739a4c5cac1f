// Stand-in for EFIS compat com.yukami.efiscompat.effect.VisualEffectManager (host stub, see README).
package com.yukami.efiscompat.effect;

import net.minecraft.world.entity.player.Player;

public class VisualEffectManager {
    /** Ends the player's black-hole screen effect; no screen effects are drawn here, so nothing to end. */
    public static void cancelBlackHoleEffect(Player player) {
    }
}
