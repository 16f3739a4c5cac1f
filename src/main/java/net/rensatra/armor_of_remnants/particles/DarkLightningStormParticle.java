/*
 * Factory turns each spawn request into a particle, taking the quad size from the options' size()
 * and not using the requested speeds. The particle zeroes its own motion, sets its life to 16
 * ticks and picks a sprite from the shared SpriteSet when created and again on each tick until it
 * ends.
 */
package net.rensatra.armor_of_remnants.particles;

import net.rensatra.armor_of_remnants.particles.options.DarkLightningStormParticleOptions;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The storm cloud drawn over a Dark Lightning Storm. It stays where it was spawned, steps through
 * its sprite set and takes its size from the options it was spawned with.
 */
@OnlyIn(Dist.CLIENT)
public class DarkLightningStormParticle extends TextureSheetParticle
{
    private final SpriteSet sprites;

    protected DarkLightningStormParticle(ClientLevel level, double x, double y, double z, float quadSize, SpriteSet sprites) {
        super(level, x, y, z, 0.0D, 0.0D, 0.0D);
        this.sprites = sprites;
        this.f_107663_ = quadSize;
        // Sixteen ticks; the tick method compares f_107224_ against this.
        this.f_107225_ = 16;
        this.f_107215_ = 0;
        this.f_107216_ = 0;
        this.f_107217_ = 0;
        this.m_108339_(sprites);
    }

    /**
     * Returns the stored size whatever scaleFactor is, so the cloud keeps one size for its whole
     * life.
     */
    @Override
    public float m_5902_(float scaleFactor) {
        return this.f_107663_;
    }

    @Override
    public void m_5989_() {
        // The current position is copied into the previous one on every tick; with motion zeroed
        // and nothing else moving it, the cloud stays where it spawned.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // The post-increment compares the old value: while f_107224_ is 0 to 15 the sprite is
        // picked again and the counter rises; at 16 m_107274_ runs instead.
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
    public static class Factory implements ParticleProvider<DarkLightningStormParticleOptions>
    {
        private final SpriteSet spriteSet;

        public Factory(SpriteSet spriteSet)
        {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(DarkLightningStormParticleOptions typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
        {
            // size() goes straight into the quad size that m_5902_ returns, so the options alone
            // set how big the cloud is.
            return new DarkLightningStormParticle(worldIn, x, y, z, typeIn.size(), this.spriteSet);
        }
    }
}
