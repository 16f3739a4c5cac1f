// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.events.SpellDamageEvent (mod stub, see README).
package io.redspace.ironsspellbooks.api.events;

import io.redspace.ironsspellbooks.damage.SpellDamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

/** Posted before spell damage lands; the amount can be changed, cancelling stops the damage. */
public class SpellDamageEvent extends LivingEvent {
    private final SpellDamageSource spellDamageSource;
    private float amount;

    public SpellDamageEvent(LivingEntity target, float amount, SpellDamageSource spellDamageSource) {
        super(target);
        this.amount = amount;
        this.spellDamageSource = spellDamageSource;
    }

    public SpellDamageSource getSpellDamageSource() {
        return spellDamageSource;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
