/*
 * Names a logger after a class, turning slashes into dots, and binds it lazily to a backend from
 * the shared backendFactory. Each at...() call returns a fresh LogRecordBuilder at a fixed level;
 * when that builder logs, it asks backend(), which rebuilds the backend whenever the factory
 * reference differs from the one that made the cached backend. Replacing backendFactory therefore
 * reaches every existing logger at its next statement.
 */
package unnamed;

import java.util.function.Function;
import java.util.logging.Level;

/**
 * The app's logger: one per class, named by the class's internal name ("com/google/.../Class").
 * Each at...() call starts a LogRecordBuilder; its log call hands the record to the backend.
 */
public final class Logger {
    /**
     * Makes the backend for a logger name. The LOGGING start-up listener sets it to AxelAndroidLogger::new;
     * until then records go to a RootAndroidLogger.
     */
    public static volatile Function<String, AbstractLogger> backendFactory = RootAndroidLogger::new;

    private final String name;
    private Function<String, AbstractLogger> madeBy;
    private AbstractLogger backend;

    private Logger(String className) {
        // For example, "a/b/C" becomes "a.b.C".
        this.name = className.replace('/', '.');
    }

    public static Logger create(String className) {
        return new Logger(className);
    }

    public static Logger forName(String className) {
        return new Logger(className);
    }

    public static Logger forClassName(String className) {
        return new Logger(className);
    }

    public static Logger getLogger(String className) {
        return new Logger(className);
    }

    /** The backend made by the current factory; made again once the factory changes. */
    synchronized AbstractLogger backend() {
        Function<String, AbstractLogger> factory = backendFactory;
        // The factory is compared by reference; the first call finds madeBy null and builds, and
        // synchronized keeps two threads from building twice for one factory.
        if (this.madeBy != factory) {
            this.backend = factory.apply(this.name);
            this.madeBy = factory;
        }
        return this.backend;
    }

    public LogRecordBuilder atSevere() {
        return new LogRecordBuilder(this, Level.SEVERE);
    }

    public LogRecordBuilder atWarning() {
        return new LogRecordBuilder(this, Level.WARNING);
    }

    public LogRecordBuilder atInfo() {
        return new LogRecordBuilder(this, Level.INFO);
    }

    public LogRecordBuilder atFine() {
        return new LogRecordBuilder(this, Level.FINE);
    }
}
