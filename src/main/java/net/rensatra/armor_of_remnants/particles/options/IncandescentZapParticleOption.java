/*
 * Particle options for the incandescent zap type; they reuse ZapParticleOption's single
 * destination vector and change only the particle type reported. Three forms are handled: a codec
 * over a stream of exactly three ints in tenths of a block, a command parser that reads three
 * decimals, and a buffer reader that takes three ints in tenths.
 */
package net.rensatra.armor_of_remnants.particles.options;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;

import io.redspace.ironsspellbooks.particle.ZapParticleOption;

import java.util.stream.IntStream;

import net.rensatra.armor_of_remnants.particles.ARMParticleRegistry;
import net.minecraft.Util;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;

public class IncandescentZapParticleOption extends ZapParticleOption {


    // The destination is stored as three ints in tenths of a block
    private static final Codec<IncandescentZapParticleOption> RAW_CODEC = Codec.INT_STREAM.comapFlatMap((stream) ->
                    Util.m_137539_(stream, 3).map(values -> new IncandescentZapParticleOption(
                            new Vec3((float) values[0] / 10, (float) values[1] / 10, (float) values[2] / 10))),
            option -> {
                Vec3 d = option.getDestination();
                // Encoding multiplies by 10 and casts to int, which truncates toward zero. So x =
                // 1.27 is stored as 12 and decodes as 1.2, and -0.35 is stored as -3 and decodes
                // as -0.3.
                return IntStream.of((int) (d.f_82479_ * 10), (int) (d.f_82480_ * 10), (int) (d.f_82481_ * 10));
            });
    /**
     * The codec is exposed with the ZapParticleOption type, but encoding casts back, so only
     * IncandescentZapParticleOption instances can be encoded through it.
     */
    public static final Codec<ZapParticleOption> CODEC = RAW_CODEC.xmap((option) -> option, (option) -> (IncandescentZapParticleOption) option);
    public static final Deserializer<ZapParticleOption> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public ZapParticleOption m_5739_(ParticleType<ZapParticleOption> pParticleType, StringReader pReader) throws CommandSyntaxException {
            pReader.expect(' ');
            // Unlike the codec and buffer forms, command input is not limited to tenths; each
            // double is simply narrowed to float.
            float x = (float) pReader.readDouble();
            pReader.expect(' ');
            float y = (float) pReader.readDouble();
            pReader.expect(' ');
            float z = (float) pReader.readDouble();
            return new IncandescentZapParticleOption(new Vec3(x, y, z));
        }

        @Override
        public ZapParticleOption m_6507_(ParticleType<ZapParticleOption> pParticleType, FriendlyByteBuf pBuffer) {
            // Java evaluates arguments left to right, so the ints are read in the order x, y, z.
            return new IncandescentZapParticleOption(new Vec3((float) pBuffer.readInt() / 10, (float) pBuffer.readInt() / 10, (float) pBuffer.readInt() / 10));
        }
    };

    public IncandescentZapParticleOption(Vec3 destination) {
        super(destination);
    }

    @Override
    public ParticleType<ZapParticleOption> m_6012_() {
        return ARMParticleRegistry.INCANDESCENT_ZAP_PARTICLE.get();
    }
}
