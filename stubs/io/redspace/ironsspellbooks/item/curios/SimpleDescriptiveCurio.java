// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.item.curios.SimpleDescriptiveCurio (mod stub, see README).
package io.redspace.ironsspellbooks.item.curios;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import org.jetbrains.annotations.Nullable;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/** A curio for one slot type. */
public class SimpleDescriptiveCurio extends Item implements ICurioItem {
    public SimpleDescriptiveCurio(Item.Properties properties, String slotIdentifier) {
        super(properties);
    }

    /** Whether the entity wears this item in any curio slot. */
    public boolean isEquippedBy(@Nullable LivingEntity entity) {
        return entity != null && CuriosApi.getCuriosHelper().findFirstCurio(entity, this).isPresent();
    }
}
