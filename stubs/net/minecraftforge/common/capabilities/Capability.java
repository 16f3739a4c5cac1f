// Stand-in for Forge 47 net.minecraftforge.common.capabilities.Capability (host stub, see README).
package net.minecraftforge.common.capabilities;

/** A capability key; compared by identity. */
public final class Capability<T> {
}
