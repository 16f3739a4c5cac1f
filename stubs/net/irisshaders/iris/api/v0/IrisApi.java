// Stand-in for Iris net.irisshaders.iris.api.v0.IrisApi (host stub, see README).
package net.irisshaders.iris.api.v0;

/** Shader packs: none is loaded in the stand-in, so none is in use. */
public class IrisApi {
    private static final IrisApi INSTANCE = new IrisApi();

    public static IrisApi getInstance() {
        return INSTANCE;
    }

    public boolean isShaderPackInUse() {
        return false;
    }
}
