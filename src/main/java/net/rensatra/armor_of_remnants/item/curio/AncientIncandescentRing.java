/*
 * Ring curio with no behaviour of its own. Its Item.Properties get the value 1 and the
 * RemnantsRarities.RADIANT_UNIQUE rarity, it is bound to the Curios ring slot, and everything else
 * is left to SimpleDescriptiveCurio.
 */
package net.rensatra.armor_of_remnants.item.curio;

import io.redspace.ironsspellbooks.compat.Curios;
import io.redspace.ironsspellbooks.item.curios.SimpleDescriptiveCurio;

import net.rensatra.armor_of_remnants.registries.RemnantsRarities;
import net.minecraft.world.item.Item;

public class AncientIncandescentRing extends SimpleDescriptiveCurio {
    public AncientIncandescentRing() {
        super(new Item.Properties().m_41487_(1).m_41497_(RemnantsRarities.RADIANT_UNIQUE), Curios.RING_SLOT);
    }
}
