// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.builders.PartDefinition (host stub, see README).
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

/** A named-part tree node: its pose and its children by name. */
public class PartDefinition {
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    public PartDefinition(PartPose pose) {
        this.pose = pose;
    }

    /** addOrReplaceChild: a child of the same name is replaced. */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(pose);
        children.put(name, child);
        return child;
    }

    /** bake: a fresh ModelPart tree with the same names. */
    public ModelPart m_171583_() {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.m_171583_()));
        ModelPart part = new ModelPart(List.of(), baked);
        part.m_171322_(pose);
        return part;
    }
}
