// Stand-in for Minecraft 1.20.1 com.mojang.blaze3d.platform.InputConstants (host stub, see README).
package com.mojang.blaze3d.platform;

/** GLFW key codes the mod binds. */
public class InputConstants {
    public static final int KEY_R = 82;
    public static final int KEY_V = 86;
    public static final int KEY_Z = 90;

    public enum Type {
        KEYSYM
    }
}
