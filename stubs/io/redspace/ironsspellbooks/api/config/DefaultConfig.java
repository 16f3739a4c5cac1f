// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.config.DefaultConfig (mod stub, see README).
package io.redspace.ironsspellbooks.api.config;

import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import net.minecraft.resources.ResourceLocation;

/** A spell's default settings, set fluently. */
public class DefaultConfig {
    public ResourceLocation schoolResource;
    public int maxLevel = 1;
    public double cooldownInSeconds;

    /**
     * Ignores the rarity and keeps no minimum rarity, unlike Iron's, which stores it as the
     * spell's minimum rarity.
     */
    public DefaultConfig setMinRarity(SpellRarity rarity) {
        return this;
    }

    public DefaultConfig setSchoolResource(ResourceLocation school) {
        this.schoolResource = school;
        return this;
    }

    public DefaultConfig setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
        return this;
    }

    public DefaultConfig setCooldownSeconds(double seconds) {
        this.cooldownInSeconds = seconds;
        return this;
    }

    public DefaultConfig build() {
        return this;
    }
}
