// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.BreedGoal (host stub, see README).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

/** While the animal is in love: takes the nearest animal within 8 blocks it can mate with; after 60 ticks together their child is born. */
public class BreedGoal extends Goal {
    private final Animal animal;
    private final Class<? extends Animal> partnerClass;
    private Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speed, Class<? extends Animal> partnerClass) {
        this.animal = animal;
        this.partnerClass = partnerClass;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!animal.m_27593_()) return false;
        partner = null;
        for (Animal other : animal.m_9236_().m_6443_(partnerClass, animal.m_20191_().m_82400_(8.0), animal::m_7848_)) {
            if (partner == null || animal.m_20280_(other) < animal.m_20280_(partner)) partner = other;
        }
        return partner != null;
    }

    @Override
    public boolean m_8045_() {
        return partner.m_6084_() && partner.m_27593_() && loveTime < 60;
    }

    @Override
    public void m_8041_() {
        partner = null;
        loveTime = 0;
    }

    @Override
    public void m_8037_() {
        if (++loveTime >= 60 && animal.m_9236_() instanceof ServerLevel level) animal.m_27563_(level, partner);
    }
}
