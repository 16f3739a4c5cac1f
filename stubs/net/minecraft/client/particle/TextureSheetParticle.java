// Stand-in for Minecraft 1.20.1 net.minecraft.client.particle.TextureSheetParticle (host stub, see README).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A quad particle drawn with a sprite from its SpriteSet. */
public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite f_108321_;
    protected float f_107663_ = 0.1F;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    /** getQuadSize. */
    public float m_5902_(float partialTick) {
        return f_107663_;
    }

    /** setSprite. */
    protected void m_108337_(TextureAtlasSprite sprite) {
        this.f_108321_ = sprite;
    }

    /** setSpriteFromAge: the sprite for this age out of the lifetime. */
    public void m_108339_(SpriteSet sprites) {
        if (!f_107220_) {
            m_108337_(sprites.m_5819_(f_107224_, f_107225_));
        }
    }

    protected float m_5970_() {
        return f_108321_.m_118409_();
    }

    protected float m_5952_() {
        return f_108321_.m_118410_();
    }

    protected float m_5951_() {
        return f_108321_.m_118411_();
    }

    protected float m_5950_() {
        return f_108321_.m_118412_();
    }
}
