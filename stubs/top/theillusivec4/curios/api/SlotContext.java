// Stand-in for Curios top.theillusivec4.curios.api.SlotContext (host stub, see README).
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;

/** Which curio slot (type identifier and index) of which entity an item is in. */
public record SlotContext(String identifier, LivingEntity entity, int index) {
}
