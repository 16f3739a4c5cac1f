// Stand-in for Forge 47 net.minecraftforge.event.entity.EntityAttributeModificationEvent (host stub, see README).
package net.minecraftforge.event.entity;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus after EntityAttributeCreationEvent, for attributes added to existing entity types. */
public class EntityAttributeModificationEvent extends Event {
}
