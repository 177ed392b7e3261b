/*
 * An optional value with only the present case: of rejects null and wraps the value in Present,
 * whose or() ignores the default.
 */
package unnamed;

/** A value that may be absent. */
public abstract class OptionalValue {
    OptionalValue() {
    }

    public static OptionalValue of(Object value) {
        // getClass() on null throws NullPointerException, so of never wraps null.
        value.getClass();
        return new Present(value);
    }

    public abstract boolean isPresent();

    /** The value, or the given default when absent. */
    public abstract Object or(Object defaultValue);

    private static final class Present extends OptionalValue {
        private final Object value;

        Present(Object value) {
            this.value = value;
        }

        @Override
        public boolean isPresent() {
            return true;
        }

        @Override
        public Object or(Object defaultValue) {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Present && this.value.equals(((Present) other).value);
        }

        @Override
        public int hashCode() {
            // Equality follows the wrapped value, and the hash adds a fixed constant to the
            // value's hash, so equal values still give equal hashes.
            return 0x598df91c + this.value.hashCode();
        }

        @Override
        public String toString() {
            return "Optional.of(" + this.value + ")";
        }
    }
}
