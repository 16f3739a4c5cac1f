// Stand-in for Traveloptics com.gametechbc.traveloptics.particle.charging_trail.ChargingTrailParticleOptions (host stub, see README).
package com.gametechbc.traveloptics.particle.charging_trail;

import java.util.Locale;

import com.gametechbc.traveloptics.init.TravelopticsParticles;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

/** A trail flying to a target point: RGB colour (0-1), lifetime, two style flags and size. */
public class ChargingTrailParticleOptions implements ParticleOptions {
    public static final ParticleOptions.Deserializer<ChargingTrailParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public ChargingTrailParticleOptions m_5739_(ParticleType<ChargingTrailParticleOptions> type, StringReader reader) throws CommandSyntaxException {
            reader.expect(' ');
            float r = reader.readFloat();
            reader.expect(' ');
            float g = reader.readFloat();
            reader.expect(' ');
            float b = reader.readFloat();
            reader.expect(' ');
            int lifetime = reader.readInt();
            reader.expect(' ');
            boolean emissive = reader.readBoolean();
            reader.expect(' ');
            boolean shrinking = reader.readBoolean();
            reader.expect(' ');
            return new ChargingTrailParticleOptions(r, g, b, lifetime, emissive, shrinking, reader.readFloat());
        }

        @Override
        public ChargingTrailParticleOptions m_6507_(ParticleType<ChargingTrailParticleOptions> type, FriendlyByteBuf buffer) {
            return new ChargingTrailParticleOptions(buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readInt(),
                    buffer.readBoolean(), buffer.readBoolean(), buffer.readFloat());
        }
    };

    private final float r;
    private final float g;
    private final float b;
    private final int lifetime;
    private final boolean emissive;
    private final boolean shrinking;
    private final float size;

    public ChargingTrailParticleOptions(float r, float g, float b, int lifetime, boolean emissive, boolean shrinking, float size) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.lifetime = lifetime;
        this.emissive = emissive;
        this.shrinking = shrinking;
        this.size = size;
    }

    @Override
    public ParticleType<ChargingTrailParticleOptions> m_6012_() {
        return TravelopticsParticles.CHARGING_TRAIL.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeFloat(r);
        buffer.writeFloat(g);
        buffer.writeFloat(b);
        buffer.writeInt(lifetime);
        buffer.writeBoolean(emissive);
        buffer.writeBoolean(shrinking);
        buffer.writeFloat(size);
    }

    @Override
    public String m_5942_() {
        return String.format(Locale.ROOT, "%s %.3f %.3f %.3f %d %b %b %.3f", BuiltInRegistries.f_257034_.m_7981_(m_6012_()), r, g, b, lifetime, emissive, shrinking, size);
    }
}
