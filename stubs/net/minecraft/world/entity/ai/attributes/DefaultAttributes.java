// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.attributes.DefaultAttributes (host stub, see README).
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraftforge.common.ForgeHooks;

/** Attribute sets by entity type: the vanilla ones here, mod ones from EntityAttributeCreationEvent (ForgeHooks). */
public class DefaultAttributes {
    private static final AttributeSupplier WITHER_SKELETON = AbstractSkeleton.m_32166_().m_22265_();

    /** getSupplier: null for a type nobody gave attributes (LivingEntity then uses its own defaults). */
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        if (type == EntityType.f_20497_) return WITHER_SKELETON;
        return ForgeHooks.getAttributesView().get(type);
    }
}
