/*
 * Activity that keeps its own lifecycle registry and routes key events through KeyEventDispatcher.
 * onCreate injects ReportFragment so lifecycle changes reach the registry that getLifecycle
 * returns. onSaveInstanceState marks that registry CREATED. Key events reach the dispatcher first,
 * and the dispatcher calls back into superDispatchKeyEvent for the plain Activity handling.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.collection.SimpleArrayMap;
import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ReportFragment;

public class BaseActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {
    /**
     * Built in the constructor with this activity as owner; getLifecycle returns this same
     * instance.
     */
    private final MainThreadLifecycleRegistry lifecycleRegistry;

    public BaseActivity() {
        new SimpleArrayMap();
        this.lifecycleRegistry = new MainThreadLifecycleRegistry(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (getWindow().getDecorView() != null) {
            KeyEventDispatcher.dispatchBeforeHierarchy(getWindow().getDecorView(), event);
        }
        // Key events are routed through KeyEventDispatcher.dispatchKeyEvent instead of going straight to the Activity.
        return KeyEventDispatcher.dispatchKeyEvent(this, getWindow().getDecorView(), this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        if (getWindow().getDecorView() != null) {
            KeyEventDispatcher.dispatchBeforeHierarchy(getWindow().getDecorView(), event);
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        // Calls the Activity implementation directly; calling this.dispatchKeyEvent here would
        // re-enter the dispatcher and never reach the Activity.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run during onCreate so lifecycle events for this activity reach the registry
        // through the injected fragment.
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MainThreadLifecycleRegistry.enforceMainThreadIfNeeded("markState");
        // The lifecycle is marked CREATED before the superclass saves instance state.
        this.lifecycleRegistry.markState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    @Override
    public MainThreadLifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }
}
