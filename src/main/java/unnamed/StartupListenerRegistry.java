/*
 * Holds a main-thread flag and a listener map. Both fields are public and mutable, so the map can
 * be cleared.
 */
package unnamed;

import java.util.Map;

/** The start-up listeners by InitializerType; the map is dropped after they ran. */
public final class StartupListenerRegistry {
    public boolean mainThreadOnly;
    public Map listeners;

    public StartupListenerRegistry(boolean mainThreadOnly, Map listeners) {
        this.mainThreadOnly = mainThreadOnly;
        this.listeners = listeners;
    }
}
