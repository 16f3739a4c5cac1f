// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.util.TooltipsUtils (mod stub, see README).
package io.redspace.ironsspellbooks.util;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

public class TooltipsUtils {
    /** Index of the first line translated from that key, or -1. */
    public static int indexOfComponent(List<Component> lines, String translationKey) {
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).m_214077_() instanceof TranslatableContents contents && contents.m_237508_().equals(translationKey)) {
                return i;
            }
        }
        return -1;
    }
}
