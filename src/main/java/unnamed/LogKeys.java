/*
 * Holds metadata keys; withCause stores a statement's throwable under CAUSE.
 */
package unnamed;

/**
 * Keys of log statement metadata.
 */
public final class LogKeys {
    public static final Object CAUSE = "cause";

    private LogKeys() {
    }
}
