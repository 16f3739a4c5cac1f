// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.client.tool.ControlledAnimation (host stub, see README).
package com.github.L_Ender.cataclysm.client.tool;

/** A timer that counts between 0 and its duration. */
public class ControlledAnimation {
    private final int duration;
    private int timer;

    public ControlledAnimation(int duration) {
        this.duration = duration;
    }

    public int getTimer() {
        return timer;
    }

    public void increaseTimer() {
        if (timer < duration) {
            timer++;
        }
    }

    public void decreaseTimer() {
        if (timer > 0) {
            timer--;
        }
    }
}
