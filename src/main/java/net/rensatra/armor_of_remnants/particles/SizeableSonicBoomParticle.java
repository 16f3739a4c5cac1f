/*
 * Client particle whose quad size comes from SizeableSonicBoomOptions. Factory reads quadSize()
 * from the spawned options and passes it to the constructor, which stores it. The tick re-picks
 * frames from the sprite set until the counter passes 16, without moving the particle. Drawing is
 * left to the base class, with m_5902_ overridden so it uses the stored size as is.
 */
package net.rensatra.armor_of_remnants.particles;

import net.rensatra.armor_of_remnants.particles.options.SizeableSonicBoomOptions;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SizeableSonicBoomParticle extends TextureSheetParticle
{
    private final SpriteSet sprites;

    protected SizeableSonicBoomParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, float quadSize, SpriteSet sprites) {
        // The z speed is always 0.0 here; Factory also drops the zSpeed it receives.
        super(level, x, y, z, xSpeed, ySpeed, 0.0D);
        this.sprites = sprites;
        this.f_107663_ = quadSize;
        this.f_107225_ = 16;
        this.m_108339_(sprites);
    }

    @Override
    public float m_5902_(float scaleFactor) {
        return this.f_107663_;
    }

    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // Removal comes on the call where the old counter equals 16: from 0, that is the 17th
        // tick. The position is never updated here, so the speeds passed in do not move it.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            this.m_108339_(this.sprites);
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Factory implements ParticleProvider<SizeableSonicBoomOptions>
    {
        private final SpriteSet spriteSet;

        public Factory(SpriteSet spriteSet)
        {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SizeableSonicBoomOptions typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
        {
            return new SizeableSonicBoomParticle(worldIn, x, y, z, xSpeed, ySpeed, typeIn.quadSize(), this.spriteSet);
        }
    }
}
