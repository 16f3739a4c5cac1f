// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.client.particle.LightningParticle (host stub, see README).
package com.github.L_Ender.cataclysm.client.particle;

import java.util.Locale;

import com.github.L_Ender.cataclysm.init.ModParticle;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

/** Cataclysm's lightning particle; the mod only uses its orb options. */
public class LightningParticle {
    /** A lightning orb with an RGB colour (0-255). */
    public static class OrbData implements ParticleOptions {
        public static final ParticleOptions.Deserializer<OrbData> DESERIALIZER = new ParticleOptions.Deserializer<>() {
            @Override
            public OrbData m_5739_(ParticleType<OrbData> type, StringReader reader) throws CommandSyntaxException {
                reader.expect(' ');
                int r = reader.readInt();
                reader.expect(' ');
                int g = reader.readInt();
                reader.expect(' ');
                int b = reader.readInt();
                return new OrbData(r, g, b);
            }

            @Override
            public OrbData m_6507_(ParticleType<OrbData> type, FriendlyByteBuf buffer) {
                return new OrbData(buffer.readInt(), buffer.readInt(), buffer.readInt());
            }
        };

        private final int r;
        private final int g;
        private final int b;

        public OrbData(int r, int g, int b) {
            this.r = r;
            this.g = g;
            this.b = b;
        }

        @Override
        public ParticleType<OrbData> m_6012_() {
            return ModParticle.LIGHTNING_ORB.get();
        }

        @Override
        public void m_7711_(FriendlyByteBuf buffer) {
            buffer.writeInt(r);
            buffer.writeInt(g);
            buffer.writeInt(b);
        }

        @Override
        public String m_5942_() {
            return String.format(Locale.ROOT, "%s %d %d %d", BuiltInRegistries.f_257034_.m_7981_(m_6012_()), r, g, b);
        }
    }
}
