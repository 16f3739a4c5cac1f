// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.capabilities.magic.RecastInstance (mod stub, see README).
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.ICastDataSerializable;

/** A pending recast: how many casts remain and for how many ticks. */
public class RecastInstance {
    private final String spellId;
    private int remainingRecasts;
    private int ticksRemaining;
    private final ICastDataSerializable castData;

    /**
     * spellLevel and castSource are accepted but not stored in this stub, unlike the mod's class,
     * which keeps both.
     */
    public RecastInstance(String spellId, int spellLevel, int remainingRecasts, int ticksToLive, CastSource castSource, ICastDataSerializable castData) {
        this.spellId = spellId;
        this.remainingRecasts = remainingRecasts;
        this.ticksRemaining = ticksToLive;
        this.castData = castData;
    }

    public String getSpellId() {
        return spellId;
    }

    public int getRemainingRecasts() {
        return remainingRecasts;
    }

    public int getTicksRemaining() {
        return ticksRemaining;
    }

    public ICastDataSerializable getCastData() {
        return castData;
    }

    void decrementRecasts() {
        remainingRecasts--;
    }

    void tick() {
        ticksRemaining--;
    }
}
