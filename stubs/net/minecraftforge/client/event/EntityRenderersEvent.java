// Stand-in for Forge 47 net.minecraftforge.client.event.EntityRenderersEvent (host stub, see README).
package net.minecraftforge.client.event;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/** Mod-bus events that fill the client's model layers and renderers (Minecraft.m_91087_()). */
public abstract class EntityRenderersEvent extends Event {

    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> supplier) {
            // The supplier runs at once here, unlike Forge, which keeps it and builds the layer
            // when models are loaded.
            Minecraft.m_91087_().m_167973_().register(location, supplier.get());
        }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
            Minecraft.m_91087_().entityRenderDispatcher.register(entityType, provider);
        }
    }

    /** Gives access to the player renderers ("default", "slim") so layers can be added to them. */
    public static class AddLayers extends EntityRenderersEvent {
        public Set<String> getSkins() {
            return Minecraft.m_91087_().entityRenderDispatcher.getSkinMap().keySet();
        }

        @SuppressWarnings("unchecked")
        public <R extends LivingEntityRenderer<? extends Player, ? extends EntityModel<? extends Player>>> R getSkin(String skinName) {
            return (R) Minecraft.m_91087_().entityRenderDispatcher.getSkinMap().get(skinName);
        }
    }
}
