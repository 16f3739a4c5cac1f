// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.EntityRenderDispatcher (host stub, see README).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.joml.Quaternionf;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

/** Renderer providers by entity type (from RegisterRenderers), the player renderers by skin, and the camera orientation. */
public class EntityRenderDispatcher {
    private final EntityModelSet modelSet;
    private final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
    private Map<String, EntityRenderer<? extends Player>> playerRenderers;
    /** Host: the camera's orientation. */
    public final Quaternionf cameraOrientation = new Quaternionf();

    public EntityRenderDispatcher(EntityModelSet modelSet) {
        this.modelSet = modelSet;
    }

    public <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        providers.put(type, provider);
    }

    /** A new renderer from the provider registered for this type; null when none was registered. */
    public EntityRenderer<?> createRenderer(EntityType<?> type) {
        EntityRendererProvider<?> provider = providers.get(type);
        return provider == null ? null : provider.m_174009_(context());
    }

    /** getSkinMap: "default" and "slim" player renderers, made on first use. */
    public Map<String, EntityRenderer<? extends Player>> getSkinMap() {
        if (playerRenderers == null) {
            playerRenderers = new LinkedHashMap<>();
            playerRenderers.put("default", new PlayerRenderer(context(), false));
            playerRenderers.put("slim", new PlayerRenderer(context(), true));
        }
        return playerRenderers;
    }

    /** cameraOrientation. */
    public Quaternionf m_253208_() {
        return cameraOrientation;
    }

    private EntityRendererProvider.Context context() {
        return new EntityRendererProvider.Context(this, modelSet);
    }
}
