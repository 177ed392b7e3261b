/*
 * Returns a fresh LogContext on every call to current; the class holds no state and cannot be
 * instantiated.
 */
package unnamed;

/**
 * Metadata that applies to every log statement of the current context; the app sets none.
 */
public final class ContextMetadata {
    private ContextMetadata() {
    }

    public static LogContext current() {
        return new LogContext();
    }
}
