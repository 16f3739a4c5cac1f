// Stand-in for AttributesLib dev.shadowsoffire.attributeslib.impl.PercentBasedAttribute (host stub, see README).
package dev.shadowsoffire.attributeslib.impl;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;

/** A ranged attribute whose value reads as a percentage (shown that way in tooltips). */
public class PercentBasedAttribute extends RangedAttribute {
    public PercentBasedAttribute(String descriptionId, double defaultValue, double min, double max) {
        super(descriptionId, defaultValue, min, max);
    }
}
