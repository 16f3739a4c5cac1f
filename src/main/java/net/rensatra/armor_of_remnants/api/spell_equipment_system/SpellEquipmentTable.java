package net.rensatra.armor_of_remnants.api.spell_equipment_system;

import java.util.Comparator;
import java.util.List;

public record SpellEquipmentTable(List<SpellEquipmentTier> tiers) {

    /**
     * Returns the tier whose range contains the given level.
     * Falls back to the tier with the highest max level if no range contains it.
     */
    public SpellEquipmentTier getTierForLevel(int level) {
        // Tiers are checked in file order, so where ranges overlap the earlier tier wins. With
        // tiers 1–10 and 11–20, levels 25 and 0 both get the 11–20 tier, because the fallback
        // picks the highest max, not the nearest range.
        for (SpellEquipmentTier tier : tiers) {
            if (tier.matchesLevel(level)) {
                return tier;
            }
        }
        // Fallback: return the tier with the highest max_level
        return tiers.stream()
                .max(Comparator.comparingInt(SpellEquipmentTier::maxLevel))
                .orElseThrow(() -> new IllegalStateException("Spell equipment table has no tiers defined"));
    }
}
