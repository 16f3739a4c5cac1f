// Stand-in for Epic Fight yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch (host stub, see README).
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.effect.EpicFightMobEffects;

/** Epic Fight's state of a living entity: the animation it plays and the stun it is under. */
public class LivingEntityPatch<T extends LivingEntity> {
    private final T original;
    private StaticAnimation playing;
    private StunType stun;

    public LivingEntityPatch(T original) {
        this.original = original;
    }

    public void playAnimationSynchronized(StaticAnimation animation, float transitionTime) {
        this.playing = animation;
    }

    /** Stops the animation if it is the one playing. */
    public void stopPlaying(StaticAnimation animation) {
        if (playing == animation) {
            playing = null;
        }
    }

    /** The animation playing, or null. */
    public StaticAnimation getPlaying() {
        return playing;
    }

    /** The stun last applied, or null. */
    public StunType getStunType() {
        return stun;
    }

    /** Stuns the entity unless it has stun immunity; says whether it did. */
    public boolean applyStun(StunType type, float time) {
        if (original.m_21124_(EpicFightMobEffects.STUN_IMMUNITY.get()) != null) {
            return false;
        }
        this.stun = type;
        return true;
    }
}
