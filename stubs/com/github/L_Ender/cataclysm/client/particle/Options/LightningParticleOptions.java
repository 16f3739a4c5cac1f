// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.client.particle.Options.LightningParticleOptions (host stub, see README).
package com.github.L_Ender.cataclysm.client.particle.Options;

import java.util.Locale;

import com.github.L_Ender.cataclysm.init.ModParticle;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

/** A lightning spark with an RGB colour (0-255). */
public class LightningParticleOptions implements ParticleOptions {
    public static final ParticleOptions.Deserializer<LightningParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public LightningParticleOptions m_5739_(ParticleType<LightningParticleOptions> type, StringReader reader) throws CommandSyntaxException {
            reader.expect(' ');
            int r = reader.readInt();
            reader.expect(' ');
            int g = reader.readInt();
            reader.expect(' ');
            int b = reader.readInt();
            return new LightningParticleOptions(r, g, b);
        }

        @Override
        public LightningParticleOptions m_6507_(ParticleType<LightningParticleOptions> type, FriendlyByteBuf buffer) {
            return new LightningParticleOptions(buffer.readInt(), buffer.readInt(), buffer.readInt());
        }
    };

    private final int r;
    private final int g;
    private final int b;

    public LightningParticleOptions(int r, int g, int b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    @Override
    public ParticleType<LightningParticleOptions> m_6012_() {
        return ModParticle.LIGHTNING.get();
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
