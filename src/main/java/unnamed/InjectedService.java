/*
 * Injects a service from its application before the platform's onCreate runs, so injected fields
 * are ready for subclasses.
 */
package unnamed;

import android.app.Service;

/** A service that is injected when it is created. */
public abstract class InjectedService extends Service {
    @Override
    public void onCreate() {
        Injection.inject(this, (HasInjector) getApplication());
        super.onCreate();
    }
}
