// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.capabilities.magic.SyncedSpellData (mod stub, see README).
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.player.ClientMagicData;
import net.minecraft.world.entity.LivingEntity;

/** The casting state clients see; changes are handed straight to ClientMagicData (one process). */
public class SyncedSpellData {
    private final LivingEntity entity;
    private boolean casting;
    private String castingSpellId = "";

    public SyncedSpellData(LivingEntity entity) {
        this.entity = entity;
    }

    public boolean isCasting() {
        return casting;
    }

    public String getCastingSpellId() {
        return castingSpellId;
    }

    public void setIsCasting(boolean casting, String spellId, int spellLevel) {
        this.casting = casting;
        this.castingSpellId = spellId;
        if (entity != null) {
            ClientMagicData.setSyncedSpellData(entity.m_20148_(), this);
        }
    }
}
