// Stand-in for Forge 47 net.minecraftforge.common.util.LazyOptional (host stub, see README).
package net.minecraftforge.common.util;

import java.util.Optional;

/** A lazily resolved capability instance; empty once invalidated. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private NonNullSupplier<T> supplier;
    private T resolved;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    /** The same instance seen as another type (invalidation stays shared). */
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public boolean isPresent() {
        return supplier != null;
    }

    public Optional<T> resolve() {
        if (supplier == null) return Optional.empty();
        if (resolved == null) resolved = supplier.get();
        return Optional.of(resolved);
    }

    public void invalidate() {
        if (this == EMPTY) return;
        supplier = null;
        resolved = null;
    }
}
