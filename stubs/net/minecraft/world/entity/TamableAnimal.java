// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.TamableAnimal (host stub, see README).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class TamableAnimal extends Animal implements OwnableEntity {
    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    public UUID m_21805_() {
        // Always null here; Minecraft returns the stored owner's UUID.
        return null;
    }

    public boolean m_21830_(LivingEntity entity) {
        return entity == m_269323_();
    }
}
