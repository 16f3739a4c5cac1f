// Stand-in for DataFixerUpper com.mojang.serialization.codecs.RecordCodecBuilder (host stub, see README).
package com.mojang.serialization.codecs;

import java.util.function.BiConsumer;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

/** A field of record O with value F: reads F from a JSON object, writes it from an O. */
public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, DataResult<F>> decoder;
    private final BiConsumer<O, JsonObject> encoder;

    public RecordCodecBuilder(Function<JsonObject, DataResult<F>> decoder, BiConsumer<O, JsonObject> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> whole = builder.apply(new Instance<>());
        return Codec.of(o -> {
            JsonObject out = new JsonObject();
            whole.encoder.accept(o, out);
            return DataResult.<JsonElement>success(out);
        }, in -> in.isJsonObject() ? whole.decoder.apply(in.getAsJsonObject()) : DataResult.error("Not an object: " + in));
    }

    public static final class Instance<O> {
        /**
         * Only one field can be grouped here, while DataFixerUpper's Instance.group takes up to
         * sixteen.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(f1);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return new RecordCodecBuilder<>(in -> f1.decoder.apply(in).map(constructor), f1.encoder);
        }
    }
}
