/*
 * Turns animation and knockdown requests into Epic Fight calls. Each animation method fetches the
 * entity's LivingEntityPatch through EpicFightCapabilities and returns with no effect when the
 * entity has none. Otherwise it either starts one named animation with playAnimationSynchronized
 * or stops it with stopPlaying, so a play and its stop must name the same Animation constant. The
 * two knockdown helpers differ: one deals damage through a converted damage source that carries
 * the knockdown stun, and the other only stuns through the patch.
 */
package net.rensatra.armor_of_remnants.compat;

import com.yukami.efiscompat.animation.Animation;
import com.yukami.efiscompat.effect.VisualEffectManager;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.damagesource.EpicFightDamageSources;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Epic Fight is an optional dependency; CompatHelper checks that it is loaded
 * before calling into this class.
 */
public class EpicFightCompat {

    public static void playChantingAnimationTwoHandBack(LivingEntity wearer){
        // A null patch means Epic Fight has not attached its capability to this entity. Every
        // method that needs the patch repeats the same early return.
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(wearer, LivingEntityPatch.class);
        if (patch == null) return;
        patch.playAnimationSynchronized(Animation.CHANTING_TWO_HAND_BACK, 0);
    }

    public static void stopChantingAnimationTwoHandBack(LivingEntity wearer){
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(wearer, LivingEntityPatch.class);
        if (patch == null) return;
        // The stop methods look the patch up again instead of reusing one from the play call, so
        // no state is kept between starting and stopping an animation.
        patch.stopPlaying(Animation.CHANTING_TWO_HAND_BACK);
    }

    public static void playCastingAnimationTwoHandBack(LivingEntity wearer){
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(wearer, LivingEntityPatch.class);
        if (patch == null) return;
        patch.playAnimationSynchronized(Animation.CASTING_TWO_HAND_BACK, 0);
    }

    public static void playChantAnimationTwoHandFlying(LivingEntity wearer){
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(wearer, LivingEntityPatch.class);
        if (patch == null) return;
        patch.playAnimationSynchronized(Animation.CHANTING_TWO_HAND_FLYING, 0);
        // Cancel the black hole visual effect for players
        if (wearer instanceof Player player) {
            // This runs only after the patch check passes and the animation has started, so a
            // player without a patch keeps the black hole effect.
            VisualEffectManager.cancelBlackHoleEffect(player);
        }
    }

    public static void stopChantAnimationTwoHandFlying(LivingEntity wearer){
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(wearer, LivingEntityPatch.class);
        if (patch == null) return;
        patch.stopPlaying(Animation.CHANTING_TWO_HAND_FLYING);
    }

    public static void playCastAnimationTwoHandStomp(LivingEntity wearer){
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(wearer, LivingEntityPatch.class);
        if (patch == null) return;
        patch.playAnimationSynchronized(Animation.CASTING_TWO_HAND_STOMP, 0);
    }

    public static void playContinuousAnimationTwohandFront(LivingEntity wearer){
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(wearer, LivingEntityPatch.class);
        if (patch == null) return;
        patch.playAnimationSynchronized(Animation.CONTINUOUS_TWO_HAND_FRONT, 0);
    }

    public static void stopContinuousAnimationTwohandFront(LivingEntity wearer){
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(wearer, LivingEntityPatch.class);
        if (patch == null) return;
        patch.stopPlaying(Animation.CONTINUOUS_TWO_HAND_FRONT);
    }

    /**
     * Hurts the target with an Epic Fight damage source built from {@code base},
     * using {@code origin} as the initial position and a knockdown stun.
     *
     * @return whether the damage landed.
     */
    public static boolean hurtWithKnockdown(LivingEntity target,
                                            DamageSource base,
                                            Vec3 origin,
                                            float damage) {
        // The source used for the hurt is the end of this chain, so it carries both the origin
        // position and the KNOCKDOWN stun type.
        EpicFightDamageSource source =
                EpicFightDamageSources.fromVanillaDamageSource(base)
                        .setInitialPosition(origin)
                        .setStunType(StunType.KNOCKDOWN);
        // Unlike the other methods, this one does no patch lookup. It runs for any target and
        // returns m_6469_'s result unchanged.
        return target.m_6469_(source, damage);
    }

    /**
     * Applies a knockdown stun to the target through its Epic Fight patch.
     *
     * @return false if the target has no patch, otherwise the result of the stun.
     */
    public static boolean applyKnockdown(
            LivingEntity target) {
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(target, LivingEntityPatch.class);
        if (patch == null) return false;
        // No damage source is involved here: the patch applies the KNOCKDOWN stun on its own, and
        // the boolean it returns is passed straight back.
        return patch.applyStun(StunType.KNOCKDOWN, 0f);
    }
}
