// Stand-in for Iron's Spells 'n Spellbooks spell irons_spellbooks:sculk_tentacles (mod stub, see README).
package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.damage.DamageSources;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Tentacles rise at the cast's target (or 12 blocks ahead) and strike every other living thing within 2 blocks. */
public class SculkTentaclesSpell extends IronsSpell {
    public SculkTentaclesSpell() {
        super("sculk_tentacles", SchoolRegistry.ELDRITCH_RESOURCE, 5, 30.0, 50, 10, 6, 2);
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData magicData) {
        Vec3 at = targetPosition(entity, magicData, 12);
        for (LivingEntity hit : level.m_6443_(LivingEntity.class, new AABB(at, at).m_82377_(2, 2, 2), e -> e != entity)) {
            DamageSources.applyDamage(hit, getSpellPower(spellLevel, entity), getDamageSource(entity));
        }
    }
}
