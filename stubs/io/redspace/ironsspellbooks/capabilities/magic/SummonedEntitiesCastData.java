// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.capabilities.magic.SummonedEntitiesCastData (mod stub, see README).
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.ICastDataSerializable;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.Entity;

/** The entities one summoning cast created. */
public class SummonedEntitiesCastData implements ICastDataSerializable {
    private final List<Entity> summons = new ArrayList<>();

    public void add(Entity entity) {
        summons.add(entity);
    }

    public List<Entity> getSummons() {
        return summons;
    }
}
