// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.ModelLayers (host stub, see README).
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/** The vanilla layers the mod and the renderers here bake. */
public class ModelLayers {
    public static final ModelLayerLocation f_171186_ = main("horse");
    public static final ModelLayerLocation f_171187_ = main("horse_armor");
    public static final ModelLayerLocation PLAYER = main("player");
    public static final ModelLayerLocation PLAYER_SLIM = main("player_slim");

    private static ModelLayerLocation main(String path) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", path), "main");
    }
}
