// Stand-in for Forge 47 net.minecraftforge.event.entity.EntityAttributeModificationEvent (host stub, see README).
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus after EntityAttributeCreationEvent, for attributes added to existing entity types. */
public class EntityAttributeModificationEvent extends Event {
    /**
     * Gives the entity type the attribute, at the attribute's default. Here every living entity
     * makes an attribute at its default on first use (LivingEntity.m_21051_), so nothing is kept.
     */
    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
    }

    /** Every entity type with attributes: the vanilla living types here and those of EntityAttributeCreationEvent. */
    public List<EntityType<? extends LivingEntity>> getTypes() {
        List<EntityType<? extends LivingEntity>> types = new ArrayList<>(List.of(EntityType.f_20532_, EntityType.f_20497_));
        types.addAll(ForgeHooks.getAttributesView().keySet());
        return types;
    }
}
