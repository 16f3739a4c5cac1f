// Stand-in for Forge 47 net.minecraftforge.fml.ModLoadingContext (host stub, see README).
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/** One mod here (armor_of_remnants). */
public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** The namespace of the mod being loaded: the only mod here. */
    public String getActiveNamespace() {
        return "armor_of_remnants";
    }

    /** The config values keep their defaults: no config file is loaded here. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
    }
}
