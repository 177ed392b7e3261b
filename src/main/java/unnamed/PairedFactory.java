/*
 * A provider whose get() result is chosen by a mode number fixed at construction; mode 12 is the
 * only one that reads a provider, calling second.get() once per get(). The marker constructors
 * drop their array argument, so these overloads differ only in signature. Modes 13 and 14 return
 * start-up listeners whose work happens only when they are run, and every get() builds new
 * objects.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * mode selects what get() builds from the two providers. The metrics (Primes) modes are not
 * rebuilt: they give the plainest value their consumers accept.
 */
public final class PairedFactory implements ObjectProvider {
    private final int mode;
    private final ObjectProvider first;
    private final ObjectProvider second;

    public PairedFactory(ObjectProvider first, ObjectProvider second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    public PairedFactory(ObjectProvider first, ObjectProvider second, int mode, byte[] marker) {
        this(first, second, mode);
    }

    public PairedFactory(ObjectProvider first, ObjectProvider second, int mode, char[] marker) {
        this(first, second, mode);
    }

    public PairedFactory(ObjectProvider first, ObjectProvider second, int mode, short[] marker) {
        this(first, second, mode);
    }

    public PairedFactory(ObjectProvider first, ObjectProvider second, int mode, int[] marker) {
        this(first, second, mode);
    }

    public PairedFactory(ObjectProvider first, ObjectProvider second, int mode, boolean[] marker) {
        this(first, second, mode);
    }

    public PairedFactory(ObjectProvider first, ObjectProvider second, int mode, float[] marker) {
        this(first, second, mode);
    }

    public PairedFactory(ObjectProvider first, ObjectProvider second, int mode, byte[][] marker) {
        this(first, second, mode);
    }

    public PairedFactory(ObjectProvider first, ObjectProvider second, int mode, char[][] marker) {
        this(first, second, mode);
    }

    @Override
    public Object get() {
        switch (this.mode) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
                // Metric services contributed to the set; with their configuration absent, none.
                return Collections.emptySet();
            case 12:
                // second must provide a Map, or the cast throws ClassCastException; a new registry
                // is built on every get().
                return new StartupListenerRegistry(true, (Map) this.second.get());
            case 13:
                // UNCAUGHT_EXCEPTION_HANDLER: hands every uncaught exception on to the handler
                // that was installed before.
                return (StartupListener) () -> {
                    final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                        // With no earlier handler, the wrapper does nothing with the exception.
                        if (previous != null) {
                            previous.uncaughtException(thread, throwable);
                        }
                    });
                };
            case 14:
                // LOGGING: records go to the app's own log backend from now on.
                return (StartupListener) () -> Logger.backendFactory = AxelAndroidLogger::new;
            default:
                // Metrics (Primes) modes 0-3, 8 and 11 are not rebuilt.
                return null;
        }
    }
}
