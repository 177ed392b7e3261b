/*
 * Base class of a log sink for one named logger: subclasses decide which levels pass and handle
 * each record.
 */
package unnamed;

import java.util.logging.Level;

/**
 * A log backend: takes the records of one named logger.
 */
public abstract class AbstractLogger {
    /**
     * The logger's name, fixed at construction.
     */
    public final String name;

    public AbstractLogger(String name) {
        this.name = name;
    }

    public abstract boolean isLoggable(Level level);

    public abstract void publish(LogRecord record);
}
