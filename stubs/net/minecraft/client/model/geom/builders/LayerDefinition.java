// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.builders.LayerDefinition (host stub, see README).
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

/** A mesh (its texture size is not needed here); bakeRoot gives a new ModelPart tree each call. */
public class LayerDefinition {
    private final MeshDefinition mesh;

    private LayerDefinition(MeshDefinition mesh) {
        this.mesh = mesh;
    }

    public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) {
        return new LayerDefinition(mesh);
    }

    public ModelPart m_171564_() {
        return mesh.m_171576_().m_171583_();
    }
}
