// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.EntityModelSet (host stub, see README).
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Layer definitions by location; starts with the vanilla layers used here, the rest come from registration. */
public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    public EntityModelSet() {
        roots.put(ModelLayers.PLAYER, humanoid());
        roots.put(ModelLayers.PLAYER_SLIM, humanoid());
        // The horse model here looks up no parts, so its layers are empty meshes.
        roots.put(ModelLayers.f_171186_, LayerDefinition.m_171565_(new MeshDefinition(), 64, 64));
        roots.put(ModelLayers.f_171187_, LayerDefinition.m_171565_(new MeshDefinition(), 64, 64));
    }

    /** bakeLayer: throws for a layer nobody registered. */
    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + location);
        }
        return definition.m_171564_();
    }

    /** Host: where EntityRenderersEvent.RegisterLayerDefinitions puts its layers. */
    public void register(ModelLayerLocation location, LayerDefinition definition) {
        roots.put(location, definition);
    }

    private static LayerDefinition humanoid() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5, 2, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5, 2, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }
}
