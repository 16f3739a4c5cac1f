// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.ParticleType (host stub, see README).
package net.minecraft.core.particles;

import com.google.gson.JsonPrimitive;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public abstract class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;
    private final ParticleOptions.Deserializer<T> deserializer;

    protected ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) {
        this.overrideLimiter = overrideLimiter;
        this.deserializer = deserializer;
    }

    /** Here by default the options' command form (m_5942_), read back by the deserializer. */
    public Codec<T> m_7652_() {
        // Vanilla declares codec abstract; this stub supplies a JSON string codec instead.
        return Codec.of(options -> DataResult.success(new JsonPrimitive(options.m_5942_())), json -> {
            if (deserializer == null) {
                return DataResult.error("No command form for " + json);
            }
            String text = json.getAsString();
            try {
                return DataResult.success(deserializer.m_5739_(this, new StringReader(text.substring(Math.max(0, text.indexOf(' '))))));
            } catch (CommandSyntaxException | RuntimeException e) {
                return DataResult.error(e.getMessage());
            }
        });
    }
}
