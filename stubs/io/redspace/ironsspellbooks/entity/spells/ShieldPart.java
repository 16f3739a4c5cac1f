// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.entity.spells.ShieldPart (mod stub, see README).
package io.redspace.ironsspellbooks.entity.spells;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** One segment of a shield wall (only tested for by the mod). */
public abstract class ShieldPart extends Entity {
    public ShieldPart(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }
}
