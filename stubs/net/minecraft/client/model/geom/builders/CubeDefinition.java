// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.builders.CubeDefinition (host stub, see README).
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

/** One box as given to CubeListBuilder: origin, size, growth, texture offset and mirror flag. */
public record CubeDefinition(float x, float y, float z, float width, float height, float depth,
                             CubeDeformation grow, int texU, int texV, boolean mirror) {

    public ModelPart.Cube bake() {
        float g = grow.grow;
        return new ModelPart.Cube(x - g, y - g, z - g, x + width + g, y + height + g, z + depth + g, texU, texV, mirror);
    }
}
