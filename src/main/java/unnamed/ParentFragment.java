/*
 * Exposes its registry as the injector for child fragments.
 */
package unnamed;

import android.content.Context;

/** A fragment that is injected when it is attached, and can inject its child fragments. */
public abstract class ParentFragment extends BaseFragment implements HasInjector {
    public InjectorRegistry registry;

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach means the fields are already set when the base class's
        // attach handling runs.
        Injection.inject(this);
        super.onAttach(context);
    }

    @Override
    public MembersInjector getInjector() {
        return this.registry;
    }
}
