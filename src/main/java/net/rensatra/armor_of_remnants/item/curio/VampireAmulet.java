/*
 * Necklace curio that adds a flat life steal bonus from the attributes library while worn, on top
 * of whatever modifiers its parent curio supplies. On each call the modifier map is rebuilt by
 * copying the parent's map into a new immutable multimap and adding the single extra entry.
 */
package net.rensatra.armor_of_remnants.item.curio;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import dev.shadowsoffire.attributeslib.api.ALObjects;

import io.redspace.ironsspellbooks.compat.Curios;
import io.redspace.ironsspellbooks.item.curios.SimpleDescriptiveCurio;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.SlotContext;

public class VampireAmulet extends SimpleDescriptiveCurio {

    public VampireAmulet() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), Curios.NECKLACE_SLOT);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack itemStack) {
        var superMap = super.getAttributeModifiers(slotContext, uuid, itemStack);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.putAll(superMap);
        var attribute = ALObjects.Attributes.LIFE_STEAL;
        // The UUID comes from a fixed string, so every call yields a modifier with the same
        // identity. ADDITION adds 0.2 straight to the attribute, so a value of 0 becomes 0.2.
        var modifier = new AttributeModifier(UUID.nameUUIDFromBytes("vamp_amulet_lifesteal".getBytes()), "magic_arcania_spell_power", 0.2, AttributeModifier.Operation.ADDITION);
        builder.put(attribute.get(), modifier);
        return builder.build();
    }
}
