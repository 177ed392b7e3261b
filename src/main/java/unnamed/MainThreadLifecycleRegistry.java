/*
 * A LifecycleRegistry subclass with a static check that throws IllegalStateException when the
 * calling thread's looper is not the main looper.
 */
package unnamed;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * BaseActivity's lifecycle (lifecycle's LifecycleRegistry), with the main-thread check that newer
 * LifecycleRegistry versions run before a state change and the served 2.0.0 lacks.
 */
public class MainThreadLifecycleRegistry extends LifecycleRegistry {
    public MainThreadLifecycleRegistry(LifecycleOwner provider) {
        super(provider);
    }

    /** Throws unless called on the main thread; methodName names the caller in the message. */
    public static void enforceMainThreadIfNeeded(String methodName) {
        // A thread without a looper gets null from myLooper, which also differs from the main
        // looper, so it throws too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }
}
