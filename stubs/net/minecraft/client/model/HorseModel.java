// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.HorseModel (host stub, see README).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

/** Poses and drawing are left to the EntityModel no-ops. */
public class HorseModel<T extends AbstractHorse> extends EntityModel<T> {
    public HorseModel(ModelPart root) {
    }
}
