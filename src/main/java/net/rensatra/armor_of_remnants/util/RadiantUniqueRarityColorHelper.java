package net.rensatra.armor_of_remnants.util;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;

/**
 * Colours the names of RADIANT_UNIQUE items with a gradient that flows along the name as the
 * client ticks.
 */
public class RadiantUniqueRarityColorHelper {
    /**
     * Advanced once per client tick by RarityClientHandler; the gradient's phase follows it.
     */
    public static int clientTick = 0;

    private static final int COLOR_A = 0x55FFFF;
    private static final int COLOR_B = 0xFBFF90;

    /**
     * Each character gets its own colour between COLOR_A and COLOR_B, picked from a sine wave over
     * the character's index shifted by clientTick, so the same name is coloured differently from
     * tick to tick.
     */
    public static Component createWaveGradient(String text) {
        MutableComponent result = Component.m_237119_();
        for (int i = 0; i < text.length(); i++) {
            float t = (float) (Math.sin((i * 0.35) - (clientTick * 0.15)) * 0.5 + 0.5);
            int color = lerpColor(COLOR_A, COLOR_B, t);
            result.m_7220_(Component.m_237113_(String.valueOf(text.charAt(i)))
                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(color))));
        }
        return result;
    }

    private static int lerpColor(int from, int to, float t) {
        int r = (int) (((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * t);
        int g = (int) (((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * t);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * t);
        return (r << 16) | (g << 8) | b;
    }
}
