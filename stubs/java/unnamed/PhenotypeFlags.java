/*
 * Stand-in for the phenotype flag library's internals that the merged-lambda classes DispatchTask
 * (kinds 2-5) and DeferredTask (kinds 1-2) reach. That library is not rebuilt and nothing in the app
 * builds those tasks: only the members the tasks call are here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Map;

/** The flag store's preferences. */
final class FlagPreferences {
    private FlagPreferences() {
    }

    static SharedPreferences open(Context context) {
        throw new UnsupportedOperationException("phenotype flag storage is not part of this build");
    }
}

/** A check of combined flags; source names the flags' origin. */
final class CombinedFlagsCheck {
    Object source;
}

/** Default flag values. */
final class FlagDefaults {
    static final OptionalValue DEFAULT = AbsentValue.INSTANCE;

    private FlagDefaults() {
    }
}

/** The config packages declared for a flag source: none in this build. */
final class DeclaredConfigs {
    private DeclaredConfigs() {
    }

    static Map forSource(Object source) {
        return Collections.emptyMap();
    }
}

/** An account the flags are read for. */
final class AccountInfo {
}

/** Flags kept in a store per config package. */
abstract class MobStoreFlags {
    String configPackage;

    abstract void storeAccount(AccountInfo account);
}

/** Broadcast-receiver support of the flag library. */
final class ReceiverSupport {
    static int token;

    private ReceiverSupport() {
    }
}
