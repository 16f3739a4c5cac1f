// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.capabilities.magic.SummonManager (mod stub, see README).
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.ICastDataSerializable;
import io.redspace.ironsspellbooks.entity.mobs.IMagicSummon;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

/** Who summoned whom; ending a summoning recast unsummons that cast's summons. */
public class SummonManager {
    private static final Map<Entity, Entity> OWNERS = Collections.synchronizedMap(new WeakHashMap<>());

    @Nullable
    public static Entity getOwner(Entity summon) {
        return summon == null ? null : OWNERS.get(summon);
    }

    public static void setOwner(Entity summon, @Nullable Entity owner) {
        if (owner == null) {
            OWNERS.remove(summon);
        } else {
            OWNERS.put(summon, owner);
        }
    }

    /** Binds the summon to its owner and records it in the cast data; duration is the recast's. */
    public static void initSummon(Entity owner, Entity summon, int duration, SummonedEntitiesCastData castData) {
        setOwner(summon, owner);
        castData.add(summon);
    }

    /** Unsummons the cast's summons still in the world; true lets the spell's own handling run. */
    public static boolean recastFinishedHelper(ServerPlayer serverPlayer, RecastInstance recastInstance, RecastResult recastResult, ICastDataSerializable castData) {
        if (castData instanceof SummonedEntitiesCastData summoned) {
            for (Entity summon : summoned.getSummons()) {
                if (summon instanceof IMagicSummon magicSummon && !summon.m_213877_()) {
                    magicSummon.onUnSummon();
                }
            }
        }
        return true;
    }
}
