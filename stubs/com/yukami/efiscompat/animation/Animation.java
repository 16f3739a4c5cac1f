// Stand-in for EFIS compat com.yukami.efiscompat.animation.Animation (host stub, see README).
package com.yukami.efiscompat.animation;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.animation.types.StaticAnimation;

/** The spell-casting animations EFIS adds to Epic Fight. */
public class Animation {
    public static final StaticAnimation CHANTING_TWO_HAND_BACK = animation("biped/chanting_two_hand_back");
    public static final StaticAnimation CASTING_TWO_HAND_BACK = animation("biped/casting_two_hand_back");
    public static final StaticAnimation CHANTING_TWO_HAND_FLYING = animation("biped/chanting_two_hand_flying");
    public static final StaticAnimation CASTING_TWO_HAND_STOMP = animation("biped/casting_two_hand_stomp");
    public static final StaticAnimation CONTINUOUS_TWO_HAND_FRONT = animation("biped/continuous_two_hand_front");

    private static StaticAnimation animation(String path) {
        return new StaticAnimation(new ResourceLocation("efiscompat", path));
    }
}
