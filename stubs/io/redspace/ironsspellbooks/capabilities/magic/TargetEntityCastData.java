// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData (mod stub, see README).
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.ICastDataSerializable;
import net.minecraft.world.entity.LivingEntity;

/** A cast's chosen target. */
public class TargetEntityCastData implements ICastDataSerializable {
    private final LivingEntity target;

    public TargetEntityCastData(LivingEntity target) {
        this.target = target;
    }

    public LivingEntity getTarget() {
        return target;
    }
}
