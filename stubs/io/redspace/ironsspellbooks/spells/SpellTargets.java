// Stand-in for Iron's Spells 'n Spellbooks spell targeting (mod stub, see README).
package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/** Where a targeted spell lands: the cast data's target, else a point straight ahead. */
final class SpellTargets {
    private SpellTargets() {
    }

    static Vec3 targetPosition(LivingEntity caster, MagicData magicData, double ahead) {
        if (magicData != null && magicData.getAdditionalCastData() instanceof TargetEntityCastData data && data.getTarget() != null) {
            return data.getTarget().m_20182_();
        }
        return caster.m_20182_().m_82549_(caster.m_20154_().m_82542_(1, 0, 1).m_82541_().m_82490_(ahead));
    }
}
