/*
 * A constant provider: of() wraps any value, null included, and get() returns that same reference
 * each time.
 */
package unnamed;

/** A provider that always gives the one value it was made with. */
public final class ValueHolder implements ObjectProvider {
    public final Object value;

    private ValueHolder(Object value) {
        this.value = value;
    }

    public static ObjectProvider of(Object value) {
        return new ValueHolder(value);
    }

    @Override
    public Object get() {
        return this.value;
    }
}
