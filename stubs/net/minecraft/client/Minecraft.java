// Stand-in for Minecraft 1.20.1 net.minecraft.client.Minecraft (host stub, see README).
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraftforge.client.gui.overlay.ForgeGui;

/** The client in this process: one instance holding the local player, level, options, screen and the registered client parts. */
public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    public final GameRenderer f_91063_ = new GameRenderer();
    public Screen f_91080_;
    private final EntityModelSet entityModels = new EntityModelSet();
    public final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(entityModels);
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final ForgeGui gui = new ForgeGui();

    public static synchronized Minecraft m_91087_() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** setScreen. */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
    }

    /** isPaused: the game here never pauses. */
    public boolean m_91104_() {
        return false;
    }

    /** getEntityModels. */
    public EntityModelSet m_167973_() {
        return entityModels;
    }
}
