// Stand-in for Curios top.theillusivec4.curios.api.type.capability.ICurioItem (host stub, see README).
package top.theillusivec4.curios.api.type.capability;

import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/** An item that can be worn in a curio slot. */
public interface ICurioItem {
    /** Called every tick while worn. */
    default void curioTick(SlotContext slotContext, ItemStack stack) {
    }

    /** The modifiers applied to the wearer while worn in that slot (uuid identifies the slot). */
    default Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        return ImmutableMultimap.of();
    }
}
