// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.ArmorItem: type, defense and the per-slot armor modifiers (host stub, see README).
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ArmorItem extends Item {
    protected final Type f_265916_;
    private final int defense;
    private final float toughness;
    private final float knockbackResistance;

    public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        super(properties);
        this.f_265916_ = type;
        this.defense = material.m_7366_(type);
        this.toughness = material.m_6651_();
        this.knockbackResistance = material.m_6649_();
        if (this.maxDamage == 0) {
            this.maxDamage = material.m_266425_(type);
            this.maxStackSize = 1;
        }
    }

    /** getEquipmentSlot. */
    public EquipmentSlot m_40402_() {
        return f_265916_.m_266308_();
    }

    /** Armor, toughness and knockback resistance, only in this piece's own slot. */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != f_265916_.m_266308_()) return super.m_7167_(slot);
        UUID id = f_265916_.modifierId;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22285_, new AttributeModifier(id, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));
        if (knockbackResistance > 0) {
            builder.put(Attributes.f_22278_, new AttributeModifier(id, "Armor knockback resistance", knockbackResistance, AttributeModifier.Operation.ADDITION));
        }
        return builder.build();
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD),
        CHESTPLATE(EquipmentSlot.CHEST),
        LEGGINGS(EquipmentSlot.LEGS),
        BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;
        /** one fixed id per piece type, so pieces in different slots add separate modifiers */
        final UUID modifierId;

        Type(EquipmentSlot slot) {
            this.slot = slot;
            // These ids are derived from the type name, so they differ from the fixed per-type
            // armor modifier ids Minecraft uses.
            this.modifierId = UUID.nameUUIDFromBytes(("armor_modifier_" + name()).getBytes());
        }

        public EquipmentSlot m_266308_() { return slot; }
    }
}
