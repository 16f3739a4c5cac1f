/*
 * Client-side particle that draws one textured square at a fixed point and removes itself after a
 * set number of ticks. The square turns only around the vertical axis, following the camera's yaw.
 * Provider hands the same sprite set to every particle it builds, and each particle keeps it so
 * that m_108339_ can be given the set again on every tick. Each tick (m_5989_) first copies
 * f_107212_ to f_107214_ into f_107209_ to f_107211_, then counts. m_5744_ interpolates between
 * those pairs with the partial tick and emits four vertices that share one light value.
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

public class SunBlastParticle extends TextureSheetParticle {
    private final SpriteSet sprites;


    public SunBlastParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet sprites) {
        super(level, x, y, z, dx, dy, dz);
        this.sprites = sprites;
        this.f_172258_ = 1;
        this.f_107226_ = 0f;
        // With f_107225_ at 18, the check in m_5989_ fires once f_107224_ has reached 18; if that
        // counter starts at 0, this happens on the 19th tick.
        this.f_107225_ = 18;
        this.f_107663_ = 1.5f;
        // These are zeroed after super has run, so all three start at 0 whatever dx, dy and dz
        // were.
        this.f_107215_ = 0;
        this.f_107216_ = 0;
        this.f_107217_ = 0;
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        // The copy runs first so that m_5744_ interpolates from the value at the start of this
        // tick. This override never calls super and changes none of f_107212_ to f_107214_, so
        // both ends of that interpolation match.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // The old count is compared before it grows by one. Once the limit is reached, m_107274_
        // runs instead of the sprite set being applied again.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            this.m_108339_(this.sprites);
        }
    }

    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        Vec3 cameraPos = camera.m_90583_();
        // Subtracting the camera position builds the vertices relative to the camera.
        float x = (float) (Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cameraPos.f_82479_);
        float y = (float) (Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cameraPos.f_82480_);
        float z = (float) (Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cameraPos.f_82481_);

        // Only yaw is applied, so the quad stays upright while facing the camera horizontally
        Quaternionf quaternion = new Quaternionf()
                .rotateY((float) Math.toRadians(-camera.m_90590_()));

        // A unit square in the XY plane, centred on the origin, with its corners listed in order
        // around the edge. Each corner is rotated, then scaled, then translated: scaling after
        // rotating keeps the square centred, and translating last puts it at the particle.
        // Example: at camera yaw 90 the rotation is -90 degrees about Y, so (1, 1, 0) becomes (0,
        // 1, 1).
        Vector3f[] vertices = new Vector3f[]{
                new Vector3f(-1.0F, -1.0F, 0.0F),
                new Vector3f(-1.0F, 1.0F, 0.0F),
                new Vector3f(1.0F, 1.0F, 0.0F),
                new Vector3f(1.0F, -1.0F, 0.0F)
        };

        // Every corner offset is multiplied by this value; for example, if it returns 1.5, each
        // side spans 3 blocks.
        float size = this.m_5902_(partialTicks);

        for (Vector3f vertex : vertices) {
            vertex.rotate(quaternion);
            vertex.mul(size);
            vertex.add(x, y, z);
        }

        float minU = this.m_5970_();
        float maxU = this.m_5952_();
        float minV = this.m_5951_();
        float maxV = this.m_5950_();
        int light = this.m_6355_(partialTicks);

        // The corners at x = -1 take maxU and those at x = 1 take minU, so the sprite is mirrored
        // across the quad's local x axis; corners at y = 1 take minV. Emitting the corners in the
        // order they go round the square makes them form one quad.
        vertexConsumer.m_5483_(vertices[0].x(), vertices[0].y(), vertices[0].z())
                .m_7421_(maxU, maxV)
                .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_)
                .m_85969_(light)
                .m_5752_();
        vertexConsumer.m_5483_(vertices[1].x(), vertices[1].y(), vertices[1].z())
                .m_7421_(maxU, minV)
                .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_)
                .m_85969_(light)
                .m_5752_();
        vertexConsumer.m_5483_(vertices[2].x(), vertices[2].y(), vertices[2].z())
                .m_7421_(minU, minV)
                .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_)
                .m_85969_(light)
                .m_5752_();
        vertexConsumer.m_5483_(vertices[3].x(), vertices[3].y(), vertices[3].z())
                .m_7421_(minU, maxV)
                .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_)
                .m_85969_(light)
                .m_5752_();
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * Returns 240 for every partial tick, so the value that m_5744_ passes to each vertex never
     * depends on the surroundings.
     */
    public int m_6355_(float pPartialTick) {
        return 240;
    }

    /**
     * Each call to m_6966_ forwards the position and dx, dy, dz unchanged, together with the one
     * shared sprite set.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            return new SunBlastParticle(level, x, y, z, dx, dy, dz, this.sprites);
        }
    }
}
