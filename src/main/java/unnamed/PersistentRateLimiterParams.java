/*
 * Immutable holder pairing a Context with a rate-limiter provider, plus a class-wide logger
 * created once by class name.
 */
package unnamed;

import android.content.Context;

public final class PersistentRateLimiterParams {
    public static final Logger LOGGER = Logger.forClassName("com/google/android/libraries/performance/primes/sampling/PersistentRateLimiting");
    public final Context context;
    public final ObjectProvider limiterProvider;

    public PersistentRateLimiterParams(Context context, ObjectProvider limiterProvider) {
        this.context = context;
        this.limiterProvider = limiterProvider;
    }
}
