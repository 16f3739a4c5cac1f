// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.spells.AbstractShieldEntity (mod stub, see README).
package io.redspace.ironsspellbooks.entity.spells;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A magic shield wall (only tested for by the mod). */
public abstract class AbstractShieldEntity extends Entity {
    public AbstractShieldEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }
}
