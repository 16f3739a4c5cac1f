// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.AbstractHorseRenderer (host stub, see README).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HorseModel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public abstract class AbstractHorseRenderer<T extends AbstractHorse, M extends HorseModel<T>> extends LivingEntityRenderer<T, M> {
    public AbstractHorseRenderer(EntityRendererProvider.Context context, M model, float scale) {
        // The scale argument is ignored here; vanilla also stores it to size the horse.
        super(context, model, 0.75F);
    }
}
