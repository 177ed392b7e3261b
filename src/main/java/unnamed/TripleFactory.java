/*
 * One provider class covers several bindings. The mode given at construction picks, on each get(),
 * which object to build and which of the three providers it reads. The constructors that take a
 * marker array only select an overload: they ignore the array and delegate to the main
 * constructor. Providers are read when get() runs or later, never in a constructor.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

/**
 * mode selects what get() builds from the three providers. The metrics (Primes) modes are not
 * rebuilt: they give the plainest value their consumers accept.
 */
public final class TripleFactory implements ObjectProvider {
    /**
     * Fixed at construction. Any mode not listed in get() makes it return null.
     */
    private final int mode;
    private final ObjectProvider first;
    private final ObjectProvider second;
    private final ObjectProvider third;

    public TripleFactory(ObjectProvider first, ObjectProvider second, ObjectProvider third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public TripleFactory(ObjectProvider first, ObjectProvider second, ObjectProvider third, int mode, byte[] marker) {
        this(first, second, third, mode);
    }

    public TripleFactory(ObjectProvider first, ObjectProvider second, ObjectProvider third, int mode, char[] marker) {
        this(first, second, third, mode);
    }

    public TripleFactory(ObjectProvider first, ObjectProvider second, ObjectProvider third, int mode, short[] marker) {
        this(first, second, third, mode);
    }

    public TripleFactory(ObjectProvider first, ObjectProvider second, ObjectProvider third, int mode, int[] marker) {
        this(first, second, third, mode);
    }

    public TripleFactory(ObjectProvider first, ObjectProvider second, ObjectProvider third, int mode, boolean[] marker) {
        this(first, second, third, mode);
    }

    @Override
    public Object get() {
        switch (this.mode) {
            case 2:
                // The metric services are not rebuilt: a component with nothing to start.
                return (Initializable) () -> { };
            case 4:
                // Mode 4 returns the shared immutable empty set every time.
                return Collections.emptySet();
            case 7: {
                // STARTUP_LISTENERS: initializes each activity-lifecycle-callbacks component and
                // each metric service.
                final ObjectProvider lifecycleCallbacks = this.second;
                // The providers are captured, not resolved, so both maps are fetched only when the
                // listener runs, and again on each run.
                final ObjectProvider metricServices = this.third;
                return (StartupListener) () -> {
                    // Lifecycle callbacks are initialized before metric services, and each
                    // provider must yield a Map.
                    CollectionUtils.initializeAll((Map) lifecycleCallbacks.get());
                    CollectionUtils.initializeAll((Map) metricServices.get());
                };
            }
            case 8: {
                // first must be a ValueHolder, whose value is read directly as the Context.
                Context context = (Context) ((ValueHolder) this.first).value;
                return new ConfigurationManagerImpl(context, (SharedPreferencesStorage) this.second.get(),
                        (DeviceVolumeBehaviorAccessor) this.third.get());
            }
            case 9:
                // second is handed over unresolved, so IrDbClient decides when, if ever, to call
                // get() on it.
                return new IrDbClient((ServiceStub) this.first.get(), this.second, (OobeEventListener) this.third.get());
            default:
                // Metrics (Primes) modes 0, 1, 3, 5 and 6 are not rebuilt.
                return null;
        }
    }
}
