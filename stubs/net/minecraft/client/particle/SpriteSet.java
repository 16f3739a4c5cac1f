// Stand-in for Minecraft 1.20.1 net.minecraft.client.particle.SpriteSet (host stub, see README).
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet {
    /** The sprite for a particle of this age and lifetime. */
    TextureAtlasSprite m_5819_(int age, int lifetime);
}
