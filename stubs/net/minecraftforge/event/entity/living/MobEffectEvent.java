// Stand-in for Forge 47 net.minecraftforge.event.entity.living.MobEffectEvent (host stub, see README).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectEvent extends LivingEvent {
    private final MobEffectInstance effectInstance;

    public MobEffectEvent(LivingEntity living, MobEffectInstance effect) {
        super(living);
        this.effectInstance = effect;
    }

    public MobEffectInstance getEffectInstance() {
        return effectInstance;
    }

    /** Posted before an effect is added; a DENY result keeps it off. */
    public static class Applicable extends MobEffectEvent {
        public Applicable(LivingEntity living, MobEffectInstance effect) {
            super(living, effect);
        }
    }

    /** Posted once an effect has been added. */
    public static class Added extends MobEffectEvent {
        public Added(LivingEntity living, MobEffectInstance effect) {
            super(living, effect);
        }
    }
}
