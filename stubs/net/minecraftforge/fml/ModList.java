// Stand-in for Forge 47 net.minecraftforge.fml.ModList (host stub, see README).
package net.minecraftforge.fml;

import java.util.Set;

/** The loaded mods: this mod, the host, and the mods that have a stand-in here. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private static final Set<String> LOADED = Set.of("minecraft", "forge", "armor_of_remnants",
            "irons_spellbooks", "curios", "geckolib", "cataclysm", "traveloptics", "attributeslib",
            "epicfight", "efiscompat", "oculus", "catalytic_library");

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return LOADED.contains(modId);
    }
}
