// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.client.particle.RingParticle (host stub, see README).
package com.github.L_Ender.cataclysm.client.particle;

import java.util.Locale;

import com.github.L_Ender.cataclysm.init.ModParticle;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

/** Cataclysm's ring particle; the mod only uses its options. */
public class RingParticle {
    public enum EnumRingBehavior {
        SHRINK
    }

    /** A ring: facing (yaw, pitch), duration, RGBA colour (0-1), scale, camera-facing, behaviour. */
    public static class RingData implements ParticleOptions {
        public static final ParticleOptions.Deserializer<RingData> DESERIALIZER = new ParticleOptions.Deserializer<>() {
            @Override
            public RingData m_5739_(ParticleType<RingData> type, StringReader reader) throws CommandSyntaxException {
                float[] f = new float[8];
                for (int i = 0; i < f.length; i++) {
                    reader.expect(' ');
                    f[i] = reader.readFloat();
                }
                reader.expect(' ');
                boolean facesCamera = reader.readBoolean();
                reader.expect(' ');
                EnumRingBehavior behavior = EnumRingBehavior.valueOf(reader.readUnquotedString());
                return new RingData(f[0], f[1], (int) f[2], f[3], f[4], f[5], f[6], f[7], facesCamera, behavior);
            }

            @Override
            public RingData m_6507_(ParticleType<RingData> type, FriendlyByteBuf buffer) {
                return new RingData(buffer.readFloat(), buffer.readFloat(), buffer.readInt(), buffer.readFloat(), buffer.readFloat(),
                        buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readBoolean(), buffer.m_130066_(EnumRingBehavior.class));
            }
        };

        private final float yaw;
        private final float pitch;
        private final int duration;
        private final float r;
        private final float g;
        private final float b;
        private final float a;
        private final float scale;
        private final boolean facesCamera;
        private final EnumRingBehavior behavior;

        public RingData(float yaw, float pitch, int duration, float r, float g, float b, float a, float scale, boolean facesCamera, EnumRingBehavior behavior) {
            this.yaw = yaw;
            this.pitch = pitch;
            this.duration = duration;
            this.r = r;
            this.g = g;
            this.b = b;
            this.a = a;
            this.scale = scale;
            this.facesCamera = facesCamera;
            this.behavior = behavior;
        }

        @Override
        public ParticleType<RingData> m_6012_() {
            return ModParticle.RING.get();
        }

        @Override
        public void m_7711_(FriendlyByteBuf buffer) {
            buffer.writeFloat(yaw);
            buffer.writeFloat(pitch);
            buffer.writeInt(duration);
            buffer.writeFloat(r);
            buffer.writeFloat(g);
            buffer.writeFloat(b);
            buffer.writeFloat(a);
            buffer.writeFloat(scale);
            buffer.writeBoolean(facesCamera);
            buffer.m_130068_(behavior);
        }

        @Override
        public String m_5942_() {
            return String.format(Locale.ROOT, "%s %.2f %.2f %d %.2f %.2f %.2f %.2f %.2f %b %s", BuiltInRegistries.f_257034_.m_7981_(m_6012_()),
                    yaw, pitch, duration, r, g, b, a, scale, facesCamera, behavior);
        }
    }
}
