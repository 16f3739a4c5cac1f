// Stand-in for Forge 47 net.minecraftforge.event.entity.EntityAttributeModificationEvent (host stub, see README).
package net.minecraftforge.event.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus after EntityAttributeCreationEvent, for attributes added to existing entity types. */
public class EntityAttributeModificationEvent extends Event {
    private static final Map<EntityType<? extends LivingEntity>, Set<Attribute>> ADDED = new HashMap<>();

    /** Gives the entity type the attribute, at the attribute's default. */
    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
        ADDED.computeIfAbsent(entityType, t -> new HashSet<>()).add(attribute);
    }

    public boolean has(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
        return ADDED.getOrDefault(entityType, Set.of()).contains(attribute);
    }
}
