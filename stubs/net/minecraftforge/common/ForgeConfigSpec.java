// Stand-in for Forge 47 net.minecraftforge.common.ForgeConfigSpec (host stub, see README).
package net.minecraftforge.common;

/** Each value gives its default until set; no config file is read or written here. */
public class ForgeConfigSpec {
    public static class Builder {
        /** Comments and sections only shape the config file. */
        public Builder comment(String text) {
            return this;
        }

        public Builder push(String name) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return new BooleanValue(defaultValue);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return new IntValue(defaultValue, min, max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return new DoubleValue(defaultValue, min, max);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        private T value;

        ConfigValue(T defaultValue) {
            this.defaultValue = defaultValue;
        }

        public T get() {
            return value != null ? value : defaultValue;
        }

        public void set(T newValue) {
            this.value = newValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) {
            super(defaultValue);
        }
    }

    /** A value outside [min, max] is replaced by the default, as a config load does. */
    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(int defaultValue, int min, int max) {
            super(defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        public void set(Integer newValue) {
            // The range check runs on every set here, unlike Forge, whose set stores the value as
            // given and corrects it only on a later load; null also brings back the default.
            super.set(newValue == null || newValue < min || newValue > max ? null : newValue);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(double defaultValue, double min, double max) {
            super(defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        public void set(Double newValue) {
            // The same range rule as IntValue.set.
            super.set(newValue == null || newValue < min || newValue > max ? null : newValue);
        }
    }
}
