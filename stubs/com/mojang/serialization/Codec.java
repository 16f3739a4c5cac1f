// Stand-in for DataFixerUpper com.mojang.serialization.Codec (host stub, see README).
package com.mojang.serialization;

import java.util.function.Function;
import java.util.stream.IntStream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

/** Two-way conversion between a value and JSON (the only format here). */
public interface Codec<A> {
    DataResult<A> parse(JsonElement input);

    DataResult<JsonElement> encodeStart(A value);

    Codec<Float> FLOAT = of(v -> DataResult.success(new JsonPrimitive(v)), in -> {
        try {
            return DataResult.success(in.getAsFloat());
        } catch (RuntimeException e) {
            return DataResult.error("Not a number: " + in);
        }
    });

    Codec<IntStream> INT_STREAM = of(v -> {
        JsonArray arr = new JsonArray();
        v.forEach(arr::add);
        return DataResult.success(arr);
    }, in -> {
        if (!in.isJsonArray()) {
            return DataResult.error("Not an array: " + in);
        }
        try {
            int[] out = new int[in.getAsJsonArray().size()];
            for (int i = 0; i < out.length; i++) {
                out[i] = in.getAsJsonArray().get(i).getAsInt();
            }
            return DataResult.success(IntStream.of(out));
        } catch (RuntimeException e) {
            return DataResult.error("Not an int array: " + in);
        }
    });

    static <A> Codec<A> of(Function<A, DataResult<JsonElement>> encoder, Function<JsonElement, DataResult<A>> decoder) {
        return new Codec<>() {
            @Override
            public DataResult<A> parse(JsonElement input) {
                return decoder.apply(input);
            }

            @Override
            public DataResult<JsonElement> encodeStart(A value) {
                return encoder.apply(value);
            }
        };
    }

    /** Always decodes to the given value and encodes to nothing. */
    static <A> Codec<A> unit(A value) {
        // Encodes to JSON null here, while DataFixerUpper's unit codec encodes to an empty map.
        return of(v -> DataResult.success(JsonNull.INSTANCE), in -> DataResult.success(value));
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return of(s -> encodeStart(from.apply(s)), in -> parse(in).flatMap(to));
    }
}
