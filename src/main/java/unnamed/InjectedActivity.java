/*
 * Base activity that calls Injection.inject with itself and the application before the framework
 * onCreate runs, and exposes registry as its injector. If the application does not implement
 * HasInjector, onCreate throws a RuntimeException naming both classes without calling
 * super.onCreate.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class InjectedActivity extends FragmentActivity implements HasInjector {
    public InjectorRegistry registry;

    @Override
    protected void onCreate(final Bundle bundle) {
        final Application application = getApplication();
        if (application instanceof HasInjector) {
            Injection.inject(this, (HasInjector) application);
            super.onCreate(bundle);
            return;
        }
        throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasInjector.class.getCanonicalName()));
    }

    @Override
    public final MembersInjector getInjector() {
        return registry;
    }
}
