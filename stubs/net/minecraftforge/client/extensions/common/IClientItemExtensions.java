// Stand-in for Forge 47 net.minecraftforge.client.extensions.common.IClientItemExtensions (host stub, see README).
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Client render hooks an item hands out through initializeClient. */
public interface IClientItemExtensions {
    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot,
                                                   HumanoidModel<?> original) {
        return original;
    }

    /** null here: no item renderer beyond the ones items supply. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }
}
