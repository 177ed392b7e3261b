/*
 * Turns the one lifecycle callback into six no-argument methods, one for each concrete
 * Lifecycle.Event, through the default onStateChanged.
 */
package unnamed;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * AnimationView's observer of its host's lifecycle: one no-argument callback per lifecycle event.
 */
public interface AnimationLifecycle extends GenericLifecycleObserver {
    void onCreate();

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    @Override
    default void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_START:
                onStart();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            // ON_ANY, and any other event, is ignored.
            default:
                break;
        }
    }
}
