// Stand-in for Minecraft 1.20.1 net.minecraft.client.KeyMapping (host stub, see README).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/** A named binding that counts presses; consumeClick hands out each press once. */
public class KeyMapping {
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
    }

    /** Host: one press of this key. */
    public synchronized void click() {
        clickCount++;
    }

    /** consumeClick. */
    public synchronized boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
