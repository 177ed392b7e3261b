/*
 * Builds a new BleDeviceManager on every get(). It takes a context, device names and an event
 * listener from three providers and caches nothing between calls.
 */
package unnamed;

import android.content.Context;

/** Gives the store of the BLE remotes: a new one on each get(). */
public final class SessionConfigFactory implements ObjectProvider {
    private final ObjectProvider contextProvider;
    private final ObjectProvider namesProvider;
    private final ObjectProvider eventLoggerProvider;

    public SessionConfigFactory(ObjectProvider contextProvider, ObjectProvider namesProvider, ObjectProvider eventLoggerProvider) {
        this.contextProvider = contextProvider;
        this.namesProvider = namesProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public BleDeviceManager get() {
        // The context provider must be a ValueHolder. Its value is read directly rather than
        // through get(), so any other provider type fails the cast.
        Context context = (Context) ((ValueHolder) this.contextProvider).value;
        return new BleDeviceManager(context, (DeviceNames) this.namesProvider.get(), (OobeEventListener) this.eventLoggerProvider.get());
    }
}
