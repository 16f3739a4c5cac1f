// Stand-in for Epic Fight yesman.epicfight.world.capabilities.EpicFightCapabilities (host stub, see README).
package yesman.epicfight.world.capabilities;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Every living entity has one patch, made the first time it is asked for. */
public class EpicFightCapabilities {
    private static final Map<Entity, LivingEntityPatch<?>> PATCHES = new WeakHashMap<>();

    /** The entity's patch if it is of the given class, else null. */
    public static <T> T getEntityPatch(Entity entity, Class<T> type) {
        if (!(entity instanceof LivingEntity living)) {
            return null;
        }
        LivingEntityPatch<?> patch;
        synchronized (PATCHES) {
            patch = PATCHES.computeIfAbsent(entity, e -> new LivingEntityPatch<>(living));
        }
        return type.isInstance(patch) ? type.cast(patch) : null;
    }
}
