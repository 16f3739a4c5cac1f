// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.attributes.Attribute (host stub, see README).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double m_22082_() {
        return defaultValue;
    }

    /** sanitizeValue: RangedAttribute clamps. */
    public double m_6740_(double value) {
        return value;
    }

    /** setSyncable. */
    public Attribute m_22084_(boolean syncable) {
        return this;
    }
}
