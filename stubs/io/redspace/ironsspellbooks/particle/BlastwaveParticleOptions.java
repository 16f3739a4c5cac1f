// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.particle.BlastwaveParticleOptions (mod stub, see README).
package io.redspace.ironsspellbooks.particle;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;
import io.redspace.ironsspellbooks.registries.ParticleRegistry;
import java.util.Locale;
import java.util.stream.IntStream;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import org.joml.Vector3f;

/** An expanding ring: colour (0-1 each) and scale. The codec keeps thousandths. */
public class BlastwaveParticleOptions implements ParticleOptions {
    public static final Codec<BlastwaveParticleOptions> CODEC = Codec.INT_STREAM.xmap(stream -> {
        int[] v = stream.toArray();
        return new BlastwaveParticleOptions(v[0] / 1000f, v[1] / 1000f, v[2] / 1000f, v[3] / 1000f);
    }, o -> IntStream.of((int) (o.color.x() * 1000), (int) (o.color.y() * 1000), (int) (o.color.z() * 1000), (int) (o.scale * 1000)));

    public static final ParticleOptions.Deserializer<BlastwaveParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public BlastwaveParticleOptions m_5739_(ParticleType<BlastwaveParticleOptions> type, StringReader reader) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
            float[] v = new float[4];
            for (int i = 0; i < 4; i++) {
                reader.expect(' ');
                v[i] = (float) reader.readDouble();
            }
            return new BlastwaveParticleOptions(v[0], v[1], v[2], v[3]);
        }

        @Override
        public BlastwaveParticleOptions m_6507_(ParticleType<BlastwaveParticleOptions> type, FriendlyByteBuf buffer) {
            return new BlastwaveParticleOptions(buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readFloat());
        }
    };

    private final Vector3f color;
    private final float scale;

    public BlastwaveParticleOptions(Vector3f color, float scale) {
        this.color = color;
        this.scale = scale;
    }

    public BlastwaveParticleOptions(float r, float g, float b, float scale) {
        this(new Vector3f(r, g, b), scale);
    }

    @Override
    public ParticleType<BlastwaveParticleOptions> m_6012_() {
        return ParticleRegistry.BLASTWAVE_PARTICLE.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeFloat(color.x());
        buffer.writeFloat(color.y());
        buffer.writeFloat(color.z());
        buffer.writeFloat(scale);
    }

    @Override
    public String m_5942_() {
        return String.format(Locale.ROOT, "%s %.2f %.2f %.2f %.2f", BuiltInRegistries.f_257034_.m_7981_(m_6012_()), color.x(), color.y(), color.z(), scale);
    }
}
