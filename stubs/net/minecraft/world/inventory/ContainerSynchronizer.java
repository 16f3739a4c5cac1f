// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.ContainerSynchronizer (host stub, see README).
package net.minecraft.world.inventory;

/** Carries a server menu's changes to the client's copy of it. */
@FunctionalInterface
public interface ContainerSynchronizer {
    void sendDataChange(AbstractContainerMenu menu, int id, int value);
}
