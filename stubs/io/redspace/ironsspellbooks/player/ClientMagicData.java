// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.player.ClientMagicData (mod stub, see README).
package io.redspace.ironsspellbooks.player;

import io.redspace.ironsspellbooks.capabilities.magic.SyncedSpellData;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.LivingEntity;

/** Client copy of each entity's casting state, by UUID. */
public class ClientMagicData {
    private static final Map<UUID, SyncedSpellData> SYNCED = new ConcurrentHashMap<>();

    public static SyncedSpellData getSyncedSpellData(LivingEntity entity) {
        SyncedSpellData data = SYNCED.get(entity.m_20148_());
        return data != null ? data : new SyncedSpellData(null);
    }

    public static void setSyncedSpellData(UUID uuid, SyncedSpellData data) {
        SYNCED.put(uuid, data);
    }
}
