// Stand-in for Forge 47 net.minecraftforge.client.event.RegisterParticleProvidersEvent (host stub, see README).
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.Event;

/** Mod-bus event: providers go into the client's particle engine. */
public class RegisterParticleProvidersEvent extends Event {
    /** The sprite set given to sprite-based providers: one sprite covering the whole texture. */
    private static final TextureAtlasSprite WHOLE = new TextureAtlasSprite(0.0F, 1.0F, 0.0F, 1.0F);

    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        SpriteSet sprites = (age, lifetime) -> WHOLE;
        Minecraft.m_91087_().particleEngine.register(type, registration.create(sprites));
    }
}
