// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.LightningBolt (host stub, see README).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Lives two ticks; it strikes nothing here (no fire, no damage), visual-only or not. */
public class LightningBolt extends Entity {
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    public void m_20874_(boolean visualOnly) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (--life < 0) m_146870_();
    }
}
