/*
 * Carries one statement's level, message, arguments and metadata from LogRecordBuilder.log to the
 * backend and the formatting code; the fields are final, but the array and context are kept as
 * they were passed in.
 */
package unnamed;

import java.util.logging.Level;

/**
 * One log statement as handed to a backend.
 */
public final class LogRecord {
    private final Level level;
    /** Null when the statement's format string was not kept. */
    public final String message;
    public final Object[] args;
    private final LogContext metadata;

    public LogRecord(Level level, String message, Object[] args, LogContext metadata) {
        this.level = level;
        this.message = message;
        this.args = args;
        this.metadata = metadata;
    }

    public Level getLevel() {
        return this.level;
    }

    public LogContext getMetadata() {
        return this.metadata;
    }
}
