// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.The_Leviathan.Abyss_Blast_Portal_Entity (host stub, see README).
package com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.The_Leviathan;

import com.github.L_Ender.cataclysm.init.ModDamageTypes;
import com.github.L_Ender.cataclysm.init.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * After its warmup the portal blasts once: every living entity in the column above it (not the
 * caster or its allies) takes damage plus hpDamage times its max health. It then goes away.
 */
public class Abyss_Blast_Portal_Entity extends Entity {
    private static final double BLAST_HEIGHT = 16.0D;
    private int warmupDelayTicks;
    private float damage;
    private float hpDamage;
    private LivingEntity caster;

    public Abyss_Blast_Portal_Entity(EntityType<? extends Abyss_Blast_Portal_Entity> type, Level level) {
        super(type, level);
    }

    public Abyss_Blast_Portal_Entity(Level level, double x, double y, double z, float yRot, int warmupDelayTicks, float damage, float hpDamage, LivingEntity caster) {
        this(ModEntities.ABYSS_BLAST_PORTAL, level);
        this.warmupDelayTicks = warmupDelayTicks;
        this.damage = damage;
        this.hpDamage = hpDamage;
        this.caster = caster;
        m_146922_(yRot);
        m_6034_(x, y, z);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ < warmupDelayTicks || m_9236_().m_5776_()) {
            return;
        }
        AABB column = new AABB(m_20185_() - 1.5D, m_20186_(), m_20189_() - 1.5D, m_20185_() + 1.5D, m_20186_() + BLAST_HEIGHT, m_20189_() + 1.5D);
        for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, column)) {
            if (target == caster || (caster != null && caster.m_7307_(target))) {
                continue;
            }
            target.m_6469_(ModDamageTypes.source(this, caster), damage + target.m_21233_() * hpDamage);
        }
        m_146870_();
    }
}
