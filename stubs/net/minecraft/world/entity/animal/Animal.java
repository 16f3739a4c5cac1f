// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.animal.Animal (host stub, see README).
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/** Love mode (600 ticks) for breeding, food and mate checks. */
public class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /** checkAnimalSpawnRules: the flat world is always fit for animals. */
    public static boolean m_218104_(EntityType<? extends Animal> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return true;
    }

    public boolean m_6898_(ItemStack stack) {
        return false;
    }

    public boolean m_27593_() {
        return inLove > 0;
    }

    public void m_27595_(Player player) {
        inLove = 600;
    }

    /** resetLove. */
    public void m_27594_() {
        inLove = 0;
    }

    /**
     * spawnChildFromBreeding: the child from getBreedOffspring comes in as a baby where this animal
     * stands; both parents leave love and wait 6000 ticks.
     */
    public void m_27563_(net.minecraft.server.level.ServerLevel level, Animal partner) {
        AgeableMob child = m_142606_(level, partner);
        if (child == null) return;
        child.m_146762_(-24000);
        child.m_6034_(m_20185_(), m_20186_(), m_20189_());
        m_146762_(6000);
        partner.m_146762_(6000);
        m_27594_();
        partner.m_27594_();
        level.m_7967_(child);
    }

    public boolean m_7848_(Animal other) {
        return other != this && other.getClass() == getClass() && m_27593_() && other.m_27593_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (inLove > 0) inLove--;
    }
}
