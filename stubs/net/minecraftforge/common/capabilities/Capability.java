// Stand-in for Forge 47 net.minecraftforge.common.capabilities.Capability (host stub, see README).
package net.minecraftforge.common.capabilities;

/** A named capability; compared by identity. */
public final class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

}
