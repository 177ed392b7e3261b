/*
 * Static wrappers that forward to Guava Preconditions, so failures throw its exceptions:
 * NullPointerException from checkNotNull, IllegalArgumentException from checkArgument and require,
 * and IllegalStateException from checkState.
 */
package unnamed;

import com.google.common.base.Preconditions;

/**
 * Argument and state checks; each is Guava's Preconditions check.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /**
     * The message is turned into a string only when reference is null.
     */
    public static <T> T checkNotNull(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    /**
     * Guava fills each %s in the template with the next argument only when the check fails, so
     * building the message costs nothing on success.
     */
    public static void checkArgument(boolean expression, String template, Object... args) {
        Preconditions.checkArgument(expression, template, args);
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    /** A required argument condition. */
    public static void require(boolean expression) {
        Preconditions.checkArgument(expression);
    }
}
