/*
 * Parameters for the sizeable sonic boom particle type, carrying one float quadSize. It is read
 * from data through the Codec under the key quad_size, from commands through the deserializer, and
 * to and from the network buffer as one float. m_5942_ produces the id, a space and the value,
 * which m_5739_ parses back after consuming the space.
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

public record SizeableSonicBoomOptions(float quadSize) implements ParticleOptions {

    /**
     * The serialized key is quad_size, not the component name quadSize, so data must use the
     * snake-case key.
     */
    public static final Codec<SizeableSonicBoomOptions> CODEC = RecordCodecBuilder.create((instance) ->
            instance.group(Codec.FLOAT.fieldOf("quad_size").forGetter(SizeableSonicBoomOptions::quadSize)).apply(instance, SizeableSonicBoomOptions::new));


    @Override
    public @NotNull ParticleType<SizeableSonicBoomOptions> m_6012_() {
        return ARMParticleRegistry.SIZEABLE_SONIC_BOOM.get();
    }

    public static final Deserializer<SizeableSonicBoomOptions> DESERIALIZER = new Deserializer<>() {
        @Override
        public @NotNull SizeableSonicBoomOptions m_5739_(@NotNull ParticleType<SizeableSonicBoomOptions> particleType, @NotNull StringReader reader) throws CommandSyntaxException {
            // Consumes the space between the particle id and the value; for example, the input "
            // 2.0" yields a quadSize of 2.0.
            reader.expect(' ');
            float quadSize = reader.readFloat();
            return new SizeableSonicBoomOptions(quadSize);
        }

        @Override
        public @NotNull SizeableSonicBoomOptions m_6507_(@NotNull ParticleType<SizeableSonicBoomOptions> particleType, @NotNull FriendlyByteBuf buffer) {
            // Must read exactly what m_7711_ writes, one float, or every later read from the
            // buffer shifts.
            return new SizeableSonicBoomOptions(buffer.readFloat());
        }
    };

    /**
     * Write any necessary data to the buffer.
     *
     * @param buffer The buffer to write to.
     */
    @Override
    public void m_7711_(@NotNull FriendlyByteBuf buffer) {
        buffer.writeFloat(this.quadSize);
    }

    /**
     * Write the particle parameters as a string to pass to commands. It should normally be prefixed by the particle ID and
     * a space (if there are any parameters).
     */
    @Override
    public @NotNull String m_5942_() {
        return BuiltInRegistries.f_257034_.m_7981_(this.m_6012_()) + " " + this.quadSize;
    }
}
