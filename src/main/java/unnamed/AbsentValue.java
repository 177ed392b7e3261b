/*
 * The single absent value: it is never present, and or() returns whatever default it is given.
 */
package unnamed;

/** The absent OptionalValue. */
public final class AbsentValue extends OptionalValue {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final AbsentValue INSTANCE = new AbsentValue();

    private AbsentValue() {
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object or(Object defaultValue) {
        return defaultValue;
    }

    @Override
    public String toString() {
        return "Optional.absent()";
    }
}
