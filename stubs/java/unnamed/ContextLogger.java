// Stand-in for the performance-metrics library's activity-lifecycle-callbacks component: when
// initialized it registers itself for the application's activity callbacks and records nothing.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class ContextLogger implements Initializable, Application.ActivityLifecycleCallbacks {
    private final Context context;

    public ContextLogger(Context context, ObjectProvider settings, OptionalValue mutation) {
        this.context = context;
    }

    @Override
    public void initialize() {
        ((Application) this.context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
