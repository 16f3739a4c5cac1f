// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.monster.Monster (host stub, see README).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Monster extends PathfinderMob implements Enemy {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        // Minecraft's Monster also sets an experience reward of 5 here; this stub does not.
        super(type, level);
    }

    /** createMonsterAttributes. */
    public static AttributeSupplier.Builder m_33035_() {
        return Mob.m_21552_().m_22266_(Attributes.f_22281_);
    }

    /** isPreventingPlayerRest. */
    public boolean m_6935_(Player player) {
        return true;
    }

    @Override
    protected boolean m_8028_() {
        return true;
    }
}
