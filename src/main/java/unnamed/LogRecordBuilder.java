/*
 * Accumulates one log statement and publishes it: the Logger's at...() call fixes the level,
 * withCause adds metadata, and a log-family call builds a LogRecord and hands it to the backend
 * only when the backend accepts the level. The site methods return the builder unchanged, and the
 * variants without a format string pass null as the message, so MessageAppender writes just the
 * values.
 */
package unnamed;

import java.util.logging.Level;

/**
 * One log statement: level, log site and cause, ended by a log call that publishes the record.
 */
public final class LogRecordBuilder {
    private final Logger logger;
    private final Level level;
    /**
     * The same context object goes into every record this builder publishes.
     */
    private final LogContext metadata = new LogContext();

    LogRecordBuilder(Logger logger, Level level) {
        this.logger = logger;
        this.level = level;
    }

    public LogRecordBuilder withInjectedLogSite(String className, String method, int line, String file) {
        return this;
    }

    public LogRecordBuilder withLogSite(String className, String method, int line, String file) {
        return withInjectedLogSite(className, method, line, file);
    }

    public LogRecordBuilder withSource(String className, String method, int line, String file) {
        return withInjectedLogSite(className, method, line, file);
    }

    public LogRecordBuilder withCause(Throwable cause) {
        this.metadata.put(LogKeys.CAUSE, cause);
        return this;
    }

    /** Message as printf format when it holds a '%', otherwise the arguments are appended. */
    public void log(String message, Object... args) {
        AbstractLogger backend = this.logger.backend();
        // The level is checked before the record is built, so a filtered-out statement allocates
        // nothing beyond the varargs array.
        if (backend.isLoggable(this.level)) {
            backend.publish(new LogRecord(this.level, message, args, this.metadata));
        }
    }

    public void logf(String message, Object... args) {
        log(message, args);
    }

    public void logFormatted(String message, Object... args) {
        log(message, args);
    }

    public void logWithArg(String message, int arg) {
        log(message, arg);
    }

    /** The format string of these calls was not kept; only the values are logged. */
    public void logElapsed(long elapsedMillis) {
        // With a null message only the values are written, separated by spaces; for example, 1500
        // gives the text 1500.
        log(null, elapsedMillis);
    }

    public void logElapsed(String name, long elapsedMillis) {
        log(null, name, elapsedMillis);
    }

    public void w(int value, Object arg) {
        log(null, value, arg);
    }
}
