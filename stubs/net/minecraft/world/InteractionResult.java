// Stand-in for Minecraft 1.20.1 net.minecraft.world.InteractionResult (host stub, see README).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS;

    /** sidedSuccess(clientSide): SUCCESS on the client, CONSUME on the server. */
    public static InteractionResult m_19078_(boolean clientSide) {
        return clientSide ? SUCCESS : CONSUME;
    }
}
