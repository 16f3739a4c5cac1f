// Stand-in for DataFixerUpper com.mojang.serialization.MapCodec (host stub, see README).
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.mojang.serialization.codecs.RecordCodecBuilder;

/** One named field of a JSON object, read and written through a codec. */
public class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    public MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public DataResult<A> decode(JsonObject input) {
        JsonElement e = input.get(name);
        return e == null ? DataResult.error("No key " + name) : codec.parse(e);
    }

    public DataResult<JsonElement> encode(A value, JsonObject out) {
        DataResult<JsonElement> r = codec.encodeStart(value);
        r.result().ifPresent(e -> out.add(name, e));
        return r;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this::decode, (o, out) -> encode(getter.apply(o), out));
    }
}
