// Stand-in for Forge 47 net.minecraftforge.fml.config.ModConfig (host stub, see README).
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
