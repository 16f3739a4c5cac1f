// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.ParticleOptions (host stub, see README).
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.FriendlyByteBuf;

public interface ParticleOptions {
    ParticleType<?> m_6012_();

    /** writeToNetwork. */
    void m_7711_(FriendlyByteBuf buffer);

    /** writeToString: the command form. */
    String m_5942_();

    interface Deserializer<T extends ParticleOptions> {
        T m_5739_(ParticleType<T> type, StringReader reader) throws CommandSyntaxException;

        T m_6507_(ParticleType<T> type, FriendlyByteBuf buffer);
    }
}
