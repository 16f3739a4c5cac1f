/*
 * Parameters for the dark lightning storm particle type, carrying one float size through three
 * paths: the Codec, the string deserializer for commands, and a buffer read and write pair for the
 * network. m_7711_ writes exactly one float and m_6507_ reads exactly one, and the two must stay
 * matched. m_5942_ produces the text form that m_5739_ parses back.
 */
package net.rensatra.armor_of_remnants.particles.options;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.rensatra.armor_of_remnants.particles.ARMParticleRegistry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

import org.jetbrains.annotations.NotNull;

public record DarkLightningStormParticleOptions(float size) implements ParticleOptions {
    public static final Codec<DarkLightningStormParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("size").forGetter(DarkLightningStormParticleOptions::size)
    ).apply(instance, DarkLightningStormParticleOptions::new));

    public static final Deserializer<DarkLightningStormParticleOptions> DESERIALIZER = new Deserializer<>() {
        @Override
        public @NotNull DarkLightningStormParticleOptions m_5739_(@NotNull ParticleType<DarkLightningStormParticleOptions> particleType, @NotNull StringReader reader) throws CommandSyntaxException {
            // The size follows the particle id after a space, as in "<id> 2.5". The space must be
            // consumed first, or readFloat throws a CommandSyntaxException.
            reader.expect(' ');
            float size = reader.readFloat();
            return new DarkLightningStormParticleOptions(size);
        }

        @Override
        public @NotNull DarkLightningStormParticleOptions m_6507_(@NotNull ParticleType<DarkLightningStormParticleOptions> particleType, @NotNull FriendlyByteBuf buffer) {
            return new DarkLightningStormParticleOptions(buffer.readFloat());
        }
    };

    @Override
    public void m_7711_(@NotNull FriendlyByteBuf buffer) {
        buffer.writeFloat(size);
    }

    @Override
    public @NotNull String m_5942_() {
        // Gives the id, a space, then the size: the same layout that m_5739_ consumes.
        return BuiltInRegistries.f_257034_.m_7981_(this.m_6012_()) + " " + size;
    }

    @Override
    public @NotNull ParticleType<DarkLightningStormParticleOptions> m_6012_() {
        return ARMParticleRegistry.DARK_LIGHTNING_STORM.get();
    }
}
