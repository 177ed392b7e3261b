/*
 * Static helpers that find the injector that hosts a component and let it inject that component.
 * Receivers use the application. Fragments search upward through their hosts, and a component with
 * no injector anywhere fails loudly.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.fragment.app.Fragment;

/** Entry points that inject a component from the injector of what hosts it. */
public final class Injection {
    private Injection() {
    }

    public static void inject(Object instance, HasInjector host) {
        host.getInjector().injectMembers(instance);
    }

    /** A receiver is injected by the application. */
    public static void inject(BroadcastReceiver receiver, Context context) {
        inject(receiver, (HasInjector) context.getApplicationContext());
    }

    /** A fragment is injected by the nearest parent fragment, then activity, then application. */
    public static void inject(Fragment fragment) {
        // Walks every ancestor fragment, so a grandparent that implements HasInjector is used when
        // the direct parent does not.
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof HasInjector) {
                inject(fragment, (HasInjector) parent);
                return;
            }
        }
        Activity activity = fragment.getActivity();
        if (activity instanceof HasInjector) {
            inject(fragment, (HasInjector) activity);
            return;
        }
        // getActivity is null for a detached fragment, so this step is skipped and the exception
        // below is thrown.
        if (activity != null && activity.getApplication() instanceof HasInjector) {
            inject(fragment, (HasInjector) activity.getApplication());
            return;
        }
        // Reached when no parent fragment, the activity or the application can inject.
        throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
    }
}
