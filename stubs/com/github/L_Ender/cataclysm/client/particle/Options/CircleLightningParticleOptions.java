// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.client.particle.Options.CircleLightningParticleOptions (host stub, see README).
package com.github.L_Ender.cataclysm.client.particle.Options;

import java.util.Locale;

import com.github.L_Ender.cataclysm.init.ModParticle;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

/** A ring of lightning: size and an RGB colour (0-255). */
public class CircleLightningParticleOptions implements ParticleOptions {
    public static final ParticleOptions.Deserializer<CircleLightningParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public CircleLightningParticleOptions m_5739_(ParticleType<CircleLightningParticleOptions> type, StringReader reader) throws CommandSyntaxException {
            reader.expect(' ');
            float size = reader.readFloat();
            reader.expect(' ');
            int r = reader.readInt();
            reader.expect(' ');
            int g = reader.readInt();
            reader.expect(' ');
            int b = reader.readInt();
            return new CircleLightningParticleOptions(size, r, g, b);
        }

        @Override
        public CircleLightningParticleOptions m_6507_(ParticleType<CircleLightningParticleOptions> type, FriendlyByteBuf buffer) {
            return new CircleLightningParticleOptions(buffer.readFloat(), buffer.readInt(), buffer.readInt(), buffer.readInt());
        }
    };

    private final float size;
    private final int r;
    private final int g;
    private final int b;

    public CircleLightningParticleOptions(float size, int r, int g, int b) {
        this.size = size;
        this.r = r;
        this.g = g;
        this.b = b;
    }

    @Override
    public ParticleType<CircleLightningParticleOptions> m_6012_() {
        return ModParticle.CIRCLE_LIGHTNING.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeFloat(size);
        buffer.writeInt(r);
        buffer.writeInt(g);
        buffer.writeInt(b);
    }

    @Override
    public String m_5942_() {
        return String.format(Locale.ROOT, "%s %.2f %d %d %d", BuiltInRegistries.f_257034_.m_7981_(m_6012_()), size, r, g, b);
    }
}
