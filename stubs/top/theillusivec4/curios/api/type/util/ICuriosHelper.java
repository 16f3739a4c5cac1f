// Stand-in for Curios top.theillusivec4.curios.api.type.util.ICuriosHelper (host stub, see README).
package top.theillusivec4.curios.api.type.util;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosHelper {
    /** The first curio slot of the entity holding the item, in equip order. */
    Optional<SlotResult> findFirstCurio(LivingEntity entity, Item item);

    /** Puts the stack in the entity's slot (identifier, index); an empty stack clears it. */
    void setEquippedCurio(LivingEntity entity, String identifier, int index, ItemStack stack);
}
