package net.rensatra.armor_of_remnants.compat;

import net.irisshaders.iris.api.v0.IrisApi;
import net.minecraftforge.fml.ModList;

/**
 * Thin wrapper around the Oculus API for checking whether a shader pack is in use.
 * A static boolean guards the Oculus types so they are only touched when Oculus is loaded.
 */
public final class ShaderCompat {

    /**
     * Checked once at class initialization. IrisApi is only touched after this flag is true, so a
     * missing Oculus never reaches the API types.
     */
    private static final boolean OCULUS_LOADED = ModList.get().isLoaded("oculus");

    /** {@code true} when Oculus is installed AND the user has enabled a shader pack. */
    public static boolean shadersActive() {
        if (!OCULUS_LOADED) return false;
        // Throwable rather than Exception, so linkage errors from an API mismatch are also
        // swallowed.
        try {
            return IrisApi.getInstance().isShaderPackInUse();
        } catch (Throwable t) {
            // Any failure of the probe counts as no shaders active.
            return false;
        }
    }
}
