/*
 * Leanback guided-step base that calls Injection.inject on itself before the framework attach
 * runs, and exposes stateHelper as its injector.
 */
package unnamed;

import android.content.Context;

import androidx.leanback.app.GuidedStepSupportFragment;

public class BaseSettingsFragment extends GuidedStepSupportFragment
  implements HasInjector {

  public InjectorRegistry stateHelper;

  @Override
  public final MembersInjector getInjector() {
    return stateHelper;
  }

  @Override
  public void onAttach(Context context) {
    Injection.inject(this);
    super.onAttach(context);
  }
}
