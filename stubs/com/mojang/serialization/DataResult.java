// Stand-in for DataFixerUpper com.mojang.serialization.DataResult (host stub, see README).
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

/** Either a value or an error message. */
public final class DataResult<R> {
    private final R value;
    private final String error;

    private DataResult(R value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(String message) {
        // An error holds no partial value here, while DataFixerUpper's errors can carry one.
        return new DataResult<>(null, message);
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> fn) {
        return error != null ? error(error) : success(fn.apply(value));
    }

    @SuppressWarnings("unchecked")
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> fn) {
        return error != null ? error(error) : (DataResult<T>) fn.apply(value);
    }

    public Optional<R> result() {
        return error == null ? Optional.ofNullable(value) : Optional.empty();
    }
}
