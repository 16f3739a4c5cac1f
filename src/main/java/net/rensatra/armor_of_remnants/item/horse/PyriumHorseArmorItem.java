/*
 * Horse armor item that uses a fixed pyrium texture. For the CHEST slot, its modifier map is the
 * parent's modifiers plus two fixed modifiers on Attributes.f_22285_ and f_22279_. Every other
 * slot gets the parent's map unchanged.
 */
package net.rensatra.armor_of_remnants.item.horse;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;

public class PyriumHorseArmorItem extends HorseArmorItem {

    /**
     * Fixed UUIDs give both modifiers the same identity on every call; the two values differ only
     * in their last digit.
     */
    private static final UUID SPEED_UUID = UUID.fromString("b2c3d4e5-f6a7-8901-bcde-f12345678901");
    private static final UUID TOUGHNESS_UUID = UUID.fromString("b2c3d4e5-f6a7-8901-bcde-f12345678902");

    public PyriumHorseArmorItem(int protectionIn, Item.Properties properties) {
        // The texture path is hard-coded, so every instance uses the same pyrium texture whatever
        // protectionIn is.
        super(protectionIn, new ResourceLocation("armor_of_remnants", "textures/entity/horse/armor/horse_armor_pyrium.png"), properties);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.CHEST) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.m_7167_(slot));
            // ADDITION adds the full 10.0 directly to the attribute's value.
            builder.put(Attributes.f_22285_, new AttributeModifier(TOUGHNESS_UUID, "Pyrium armor toughness", 10.0, AttributeModifier.Operation.ADDITION));
            // MULTIPLY_BASE with 0.175 adds 17.5% of the base value: a base of 0.2 becomes 0.2 +
            // 0.035 = 0.235.
            builder.put(Attributes.f_22279_, new AttributeModifier(SPEED_UUID, "Pyrium speed bonus", 0.175, AttributeModifier.Operation.MULTIPLY_BASE));
            return builder.build();
        }
        return super.m_7167_(slot);
    }
}
