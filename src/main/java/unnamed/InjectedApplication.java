/*
 * The application injects itself on first need, either in onCreate or on an earlier getInjector
 * call. It then serves the resulting registry as the injector for everything it hosts.
 * Double-checked locking on a volatile field keeps concurrent first calls from injecting twice.
 */
package unnamed;

import android.app.Application;

/** An application that injects itself, and then the components it hosts. */
public abstract class InjectedApplication extends Application implements HasInjector {
    public volatile InjectorRegistry registry;

    protected abstract MembersInjector createInjector();

    @Override
    public void onCreate() {
        super.onCreate();
        injectIfNecessary();
    }

    /** A content provider may ask for the injector before onCreate runs. */
    @Override
    public MembersInjector getInjector() {
        injectIfNecessary();
        return this.registry;
    }

    private void injectIfNecessary() {
        // The unlocked read skips the lock once registry is set. Nothing here assigns it, so until
        // the injection fills it, every call repeats the injection.
        if (this.registry == null) {
            synchronized (this) {
                if (this.registry == null) {
                    createInjector().injectMembers(this);
                }
            }
        }
    }
}
