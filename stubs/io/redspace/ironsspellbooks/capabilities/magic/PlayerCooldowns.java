// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.capabilities.magic.PlayerCooldowns (mod stub, see README).
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import java.util.HashMap;
import java.util.Map;

/** Remaining cooldown ticks per spell id. */
public class PlayerCooldowns {
    private final Map<String, Integer> remaining = new HashMap<>();

    public boolean isOnCooldown(AbstractSpell spell) {
        return remaining.getOrDefault(spell.getSpellId(), 0) > 0;
    }

    public void addCooldown(AbstractSpell spell, int ticks) {
        remaining.put(spell.getSpellId(), ticks);
    }

    public void tick(int ticks) {
        remaining.replaceAll((id, left) -> left - ticks);
        remaining.values().removeIf(left -> left <= 0);
    }
}
