/*
 * Client particle that shows an animated sprite as a square pinned to its spawn point. The square
 * is turned about the vertical axis to follow the camera's heading and drawn at a fixed light
 * value of 240. The constructor zeroes the velocity and picks the first frame. Each tick re-picks
 * the frame until the age counter passes its limit of 16. m_5744_ builds and writes the four
 * corners itself. Provider is what ParticleSetup binds to ELDRITCH_EYE, so spawns of that type
 * create this class.
 */
package net.rensatra.armor_of_remnants.particles;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class EldritchEyeParticle extends TextureSheetParticle
{
    /**
     * Kept so that both the constructor and every tick can pass the same set to m_108339_.
     */
    private final SpriteSet sprites;

    public EldritchEyeParticle(ClientLevel level, double x, double y, double z,//pos triple
                              double dx, double dy, double dz, //velocity triple
                              SpriteSet sprites)
    {
        super(level, x, y, z, dx, dy, dz);

        this.sprites = sprites;
        this.f_172258_ = 1.0F;
        this.f_107226_ = 0.0F;
        // Lifetime limit that m_5989_ compares the counter against; see the worked count there.
        this.f_107225_ = 16;
        this.f_107663_ = 0.7F;

        // the particle stays where it was spawned
        this.f_107215_ = 0;
        this.f_107216_ = 0;
        this.f_107217_ = 0;

        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_()
    {
        // Previous position is copied from the current one first, so the blend in m_5744_ works
        // from two equal points and the quad cannot jitter between frames.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // Post-increment: the old counter value is compared. With a limit of 16 and a counter
        // starting at 0, the else branch runs on 16 ticks and m_107274_ is called on the 17th.
        if (this.f_107224_++ >= this.f_107225_)
        {
            this.m_107274_();
        }
        else
        {
            // The frame is chosen again on every surviving tick, so the animation follows the
            // counter.
            this.m_108339_(this.sprites);
        }
    }

    /**
     * Turns a flat unit square toward the camera's yaw, scales it, and moves it to the
     * camera-relative position. It then writes four vertices with UVs, colour and light in one
     * fixed corner order.
     */
    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTicks)
    {
        Vec3 camPos = camera.m_90583_();
        // Subtracting camPos makes every vertex camera-relative; without it, the quad would be
        // offset by the camera's world coordinates.
        float px = (float)(Mth.m_14139_(partialTicks, f_107209_, f_107212_) - camPos.f_82479_);
        float py = (float)(Mth.m_14139_(partialTicks, f_107210_, f_107213_) - camPos.f_82480_);
        float pz = (float)(Mth.m_14139_(partialTicks, f_107211_, f_107214_) - camPos.f_82481_);

        // Billboard toward player
        Quaternionf rotation = new Quaternionf().rotateY((float)Math.toRadians(-camera.m_90590_()));

        // Define quad corners in a flat plane (facing +Z)
        Vector3f[] quad = {
                new Vector3f(-1, -1, 0), // bottom-left
                new Vector3f(-1,  1, 0), // top-left
                new Vector3f( 1,  1, 0), // top-right
                new Vector3f( 1, -1, 0)  // bottom-right
        };

        // Scale & rotate
        float size = this.m_5902_(partialTicks);
        // Translation must be the last step: applied earlier, the offset would itself be rotated
        // and scaled. With size 0.7, each corner lands 0.7 from the centre along both plane axes,
        // giving a square 1.4 blocks wide.
        for (Vector3f v : quad)
        {
            // Only a Y rotation is built, so the square stays upright and does not tilt when the
            // camera looks up or down.
            v.rotate(rotation);  // billboard
            v.mul(size);            // scale
            v.add(px, py, pz);      // translate
        }

        // UVs from the sprite
        float u0 = this.m_5970_();
        // Below, the left corners take u1 and the right corners take u0, while the top corners
        // take v0 and the bottom ones v1.
        float u1 = this.m_5952_();
        float v0 = this.m_5951_();
        float v1 = this.m_5950_();

        // Always 240, because m_6355_ is overridden below; the same value goes on all four
        // vertices.
        int light = this.m_6355_(partialTicks);

        // Draw (two triangles as a quad)
        buffer.m_5483_(quad[0].x(), quad[0].y(), quad[0].z())
                .m_7421_(u1, v1).m_85950_(f_107227_, f_107228_, f_107229_, f_107230_)
                .m_85969_(light)
                .m_5752_();
        buffer.m_5483_(quad[1].x(), quad[1].y(), quad[1].z())
                .m_7421_(u1, v0).m_85950_(f_107227_, f_107228_, f_107229_, f_107230_)
                .m_85969_(light)
                .m_5752_();
        buffer.m_5483_(quad[2].x(), quad[2].y(), quad[2].z())
                .m_7421_(u0, v0).m_85950_(f_107227_, f_107228_, f_107229_, f_107230_)
                .m_85969_(light)
                .m_5752_();
        // Vertices are written in the order bottom-left, top-left, top-right, bottom-right, which
        // sets the order in which the quad's corners are joined.
        buffer.m_5483_(quad[3].x(), quad[3].y(), quad[3].z())
                .m_7421_(u0, v1).m_85950_(f_107227_, f_107228_, f_107229_, f_107230_)
                .m_85969_(light)
                .m_5752_();
    }

    @Override
    public ParticleRenderType m_7556_()
    {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public int m_6355_(float partialTick)
    {
        return 240; //full bright
    }

    /**
     * Provider that ParticleSetup registers for ELDRITCH_EYE. It ignores the type argument and
     * forwards position, velocity and its sprite set, though the constructor then discards the
     * velocity.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType>
    {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites)
        {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level,
                                       double x, double y, double z,
                                       double dx, double dy, double dz)
        {
            return new EldritchEyeParticle(level, x, y, z, dx, dy, dz, this.sprites);
        }
    }
}
