/*
 * Immutable holder pairing a Context with a storage provider, plus a class-wide logger created
 * once by class name.
 */
package unnamed;

import android.content.Context;

public final class PersistentStorageParams {
    public static final Logger LOGGER = Logger.forClassName("com/google/android/libraries/performance/primes/persistent/PersistentStorage");
    public final Context context;
    public final ObjectProvider storageProvider;

    public PersistentStorageParams(Context context, ObjectProvider storageProvider) {
        this.context = context;
        this.storageProvider = storageProvider;
    }
}
