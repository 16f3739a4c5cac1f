/*
 * Decides whether a target is an ally of a wearer by running checks in a fixed order, returning
 * true at the first that passes and false if none do.
 */
package net.rensatra.armor_of_remnants.api.combat_helpers;

import net.rensatra.armor_of_remnants.compat.CompatHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.scores.Team;
import net.minecraftforge.fml.ModList;

public class CombatHelper {
    /**
     * Read once when the class loads; when false, the summon-owner lookup below is skipped every
     * time.
     */
    private static final boolean ISB_LOADED = ModList.get().isLoaded("irons_spellbooks");

    // ───────── Allies ─────────
    public static boolean isAlly(LivingEntity target, LivingEntity wearer) {
        if (target == null || wearer == null) return false;

        // same entity
        if (target == wearer) return true;

        // canonical check
        try {
            // Any Throwable here is swallowed, so a check that fails falls through to the later
            // checks.
            if (target.m_7307_(wearer)) return true;
        } catch (Throwable ignored) {
        }

        // tame association
        if (target instanceof TamableAnimal tame) {
            try {
                if (tame.m_21830_(wearer)) return true;
                if (wearer.m_20148_().equals(tame.m_21805_())) return true;
                if (tame.m_269323_() == wearer) return true;
            } catch (Throwable ignored) {
            }
        }

        //scoreboard team same team?
        Team tTeam = target.m_5647_();
        Team wTeam = wearer.m_5647_();
        // The null test keeps two entities with no team, whose teams are both null, from counting
        // as the same team.
        if (tTeam != null && tTeam == wTeam) return true;

        // Iron's Spellbooks summons
        if (ISB_LOADED) {
            Entity summonOwner = CompatHelper.getSummonOwner(target);
            if (summonOwner == wearer) return true;
        }

        return false;
    }
}
