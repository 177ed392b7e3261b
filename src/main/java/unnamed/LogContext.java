/*
 * Keeps a log statement's metadata in insertion order; merge copies both inputs into a new context
 * and leaves the two arguments unchanged.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Metadata of a log statement (such as its cause), by key.
 */
public final class LogContext extends LinkedHashMap<Object, Object> {
    /** The second context's values win over the first's. */
    public static LogContext merge(LogContext first, LogContext second) {
        LogContext merged = new LogContext();
        merged.putAll(first);
        merged.putAll(second);
        return merged;
    }
}
