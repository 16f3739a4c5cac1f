/*
 * Gives the armor code one entry point for optional-mod behaviour. Each animation method returns
 * at once unless Epic Fight is loaded, and otherwise passes the wearer to the same-named
 * EpicFightCompat method. getSummonOwner asks Iron's Spells' SummonManager for a summon's owner.
 * Only the chanting-back, continuous-front and flying-chant animations have stop methods, so the
 * casting-back and stomp animations are started with no matching stop call.
 */
package net.rensatra.armor_of_remnants.compat;

import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.ModList;

public class CompatHelper {

    /**
     * Read once when the class initializes. Checking it before every delegation keeps calls into
     * EpicFightCompat, and the Epic Fight types it uses, off the path when that mod is absent.
     */
    private static final boolean EPICFIGHT_LOADED = ModList.get().isLoaded("epicfight");

    public static void playChantingAnimationTwoHandBack(LivingEntity wearer) {
        if (!EPICFIGHT_LOADED) return;
        EpicFightCompat.playChantingAnimationTwoHandBack(wearer);
    }

    public static void stopChantingAnimationTwoHandBack(LivingEntity wearer) {
        if (!EPICFIGHT_LOADED) return;
        EpicFightCompat.stopChantingAnimationTwoHandBack(wearer);
    }

    public static void playCastingAnimationTwoHandBack(LivingEntity wearer) {
        if (!EPICFIGHT_LOADED) return;
        EpicFightCompat.playCastingAnimationTwoHandBack(wearer);
    }

    public static void playContinuousAnimationTwohandFront(LivingEntity wearer) {
        if (!EPICFIGHT_LOADED) return;
        EpicFightCompat.playContinuousAnimationTwohandFront(wearer);
    }

    public static void stopContinuousAnimationTwohandFront(LivingEntity wearer) {
        if (!EPICFIGHT_LOADED) return;
        EpicFightCompat.stopContinuousAnimationTwohandFront(wearer);
    }

    public static void playChantAnimationTwoHandFlying(LivingEntity wearer) {
        if (!EPICFIGHT_LOADED) return;
        EpicFightCompat.playChantAnimationTwoHandFlying(wearer);
    }

    public static void stopChantAnimationTwoHandFlying(LivingEntity wearer) {
        if (!EPICFIGHT_LOADED) return;
        EpicFightCompat.stopChantAnimationTwoHandFlying(wearer);
    }

    public static void playCastAnimationTwoHandStomp(LivingEntity wearer) {
        if (!EPICFIGHT_LOADED) return;
        EpicFightCompat.playCastAnimationTwoHandStomp(wearer);
    }

    /**
     * Returns the summon's owner, or null if there is none or the lookup fails for any reason.
     */
    public static Entity getSummonOwner(LivingEntity target) {
        // Catching Throwable instead of Exception also turns Errors, such as a class-linkage
        // failure, into a null owner.
        try {
            return SummonManager.getOwner(target);
        } catch (Throwable ignored) {
            return null;
        }
    }
}
