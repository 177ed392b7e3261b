package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

public class BaseActivity extends Activity implements aag, sg {
    private final aad activityDelegate;

    public BaseActivity() {
        new nn();
        this.activityDelegate = new aad(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (getWindow().getDecorView() != null) {
            int[] ignored = tq.a;
        }
        // Key events are routed through ot.e instead of going straight to the Activity.
        return ot.e(this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        if (getWindow().getDecorView() != null) {
            int[] ignored = tq.a;
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean f(KeyEvent event) {
        // Reaches the Activity's own dispatchKeyEvent, skipping the override above.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aao.b(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        aad.f("markState");
        // The delegate is marked CREATED before the superclass saves instance state.
        this.activityDelegate.e(aac.CREATED);
        super.onSaveInstanceState(outState);
    }

    @Override
    public aad o() {
        return this.activityDelegate;
    }

    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }
}
