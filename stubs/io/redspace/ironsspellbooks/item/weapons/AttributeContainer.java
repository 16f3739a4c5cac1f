// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.item.weapons.AttributeContainer (mod stub, see README).
package io.redspace.ironsspellbooks.item.weapons;

import java.util.UUID;
import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/** An attribute bonus an item gives: the attribute, amount and operation. */
public class AttributeContainer {
    private final Supplier<Attribute> attribute;
    private final double value;
    private final AttributeModifier.Operation operation;

    public AttributeContainer(Supplier<Attribute> attribute, double value, AttributeModifier.Operation operation) {
        this.attribute = attribute;
        this.value = value;
        this.operation = operation;
    }

    public Attribute getAttribute() {
        return attribute.get();
    }

    public AttributeModifier createModifier(UUID uuid, String name) {
        return new AttributeModifier(uuid, name, value, operation);
    }
}
