package unnamed;

import android.content.Context;

public class BaseSettingsFragment extends BaseFragment
  implements StateHelperOwner {

  public StateHelper stateHelper;

  @Override
  public final ComponentInjector getStateHelper() {
    return stateHelper;
  }

  /**
   * Injects before super.onAttach; subclasses read injected fields right after calling this.
   */
  @Override
  public void onAttach(Context context) {
    Injector.inject(this);
    super.onAttach(context);
  }
}
