// Stand-in for Minecraft 1.20.1 net.minecraft.core.Holder (host stub, see README).
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_();

    boolean m_203633_();

    default Optional<ResourceKey<T>> m_203543_() {
        return Optional.empty();
    }

    /** is(tag): membership comes from TagKey's contents. */
    default boolean m_203656_(TagKey<T> tag) {
        // Vanilla checks tags bound onto the reference; here the TagKey itself is asked about the
        // key's location.
        return m_203543_().map(k -> tag.contains(k.location())).orElse(false);
    }

    default boolean is(TagKey<T> tag) {
        return m_203656_(tag);
    }

    static <T> Holder<T> m_205709_(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T m_203334_) implements Holder<T> {
        @Override
        public boolean m_203633_() {
            return true;
        }
    }

    /** A registry entry's holder; its value is bound when the entry is registered. */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private T value;

        public Reference(ResourceKey<T> key) {
            this.key = key;
        }

        void bind(T value) {
            this.value = value;
        }

        @Override
        public T m_203334_() {
            if (value == null) {
                throw new IllegalStateException("Trying to access unbound value '" + key + "'");
            }
            return value;
        }

        @Override
        public boolean m_203633_() {
            return value != null;
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.of(key);
        }
    }
}
