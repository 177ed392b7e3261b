/*
 * Factory that, for a fixed kind code, checks an instance's type and hands back a member injector
 * for that same kind. Each kind from 0 to 14 names one activity, fragment, receiver, service or
 * slice provider. Any other kind is treated as TrainingVolumeActivity and mapped to injector kind
 * 15. The cast only checks the type: the injector returned holds just the component and the kind,
 * not the instance.
 */
package unnamed;

import com.google.android.tv.axel.remote.A2dpConnectionStateChangeReceiver;
import com.google.android.tv.axel.remote.IrService;
import com.google.android.tv.axel.ui.settings.ConfigurationBroadcastReceiver;
import com.google.android.tv.axel.ui.settings.SettingsSliceProvider;
import com.google.android.tv.axel.ui.wizard.AddDeviceActivity;
import com.google.android.tv.axel.ui.wizard.ConfigureDeviceActivity;
import com.google.android.tv.axel.ui.wizard.OobeActivity;
import com.google.android.tv.axel.ui.wizard.ResetButtonActivity;
import com.google.android.tv.axel.ui.wizard.TrainingInputActivity;
import com.google.android.tv.axel.ui.wizard.TrainingPowerActivity;
import com.google.android.tv.axel.ui.wizard.TrainingVolumeActivity;

final class MembersInjectorFactoryImpl implements MembersInjectorFactory {
  /**
   * Selects both the cast target and the injector kind; the two always match, e.g. kind 5 casts to
   * IrService and yields injector kind 5.
   */
  private final int kind;
  /**
   * Passed unchanged to every injector this factory creates.
   */
  private final AxelComponent component;

  public MembersInjectorFactoryImpl(AxelComponent component, int kind) {
    this.kind = kind;
    this.component = component;
  }

  /**
   * A wrong instance type for the kind throws ClassCastException before any injector is built; the
   * cast result is not otherwise used.
   */
  @Override public final MembersInjector createInjector(Object instance) {
    switch (kind) {
      case 0:
        AddDeviceActivity addDeviceActivity = (AddDeviceActivity) instance;
        return new MembersInjectorImpl(this.component, 0);
      case 1:
        A2dpConnectionStateChangeReceiver a2dpConnectionStateChangeReceiver = (A2dpConnectionStateChangeReceiver) instance;
        return new MembersInjectorImpl(this.component, 1);
      case 2:
        ConfigurationBroadcastReceiver configurationBroadcastReceiver = (ConfigurationBroadcastReceiver) instance;
        return new MembersInjectorImpl(this.component, 2);
      case 3:
        ConfigureDeviceActivity configureDeviceActivity = (ConfigureDeviceActivity) instance;
        return new MembersInjectorImpl(this.component, 3);
      case 4:
        ForgetFragment forgetFragment = (ForgetFragment) instance;
        return new MembersInjectorImpl(this.component, 4);
      case 5:
        IrService irService = (IrService) instance;
        return new MembersInjectorImpl(this.component, 5);
      case 6:
        OobeActivity oobeActivity = (OobeActivity) instance;
        return new MembersInjectorImpl(this.component, 6);
      case 7:
        DeviceConfirmFragment deviceConfirmFragment = (DeviceConfirmFragment) instance;
        return new MembersInjectorImpl(this.component, 7);
      case 8:
        OobeLoadingFragment oobeLoadingFragment = (OobeLoadingFragment) instance;
        return new MembersInjectorImpl(this.component, 8);
      case 9:
        RenameFragment renameFragment = (RenameFragment) instance;
        return new MembersInjectorImpl(this.component, 9);
      case 10:
        ResetButtonActivity resetButtonActivity = (ResetButtonActivity) instance;
        return new MembersInjectorImpl(this.component, 10);
      case 11:
        SelectBrandFragment selectBrandFragment = (SelectBrandFragment) instance;
        return new MembersInjectorImpl(this.component, 11);
      case 12:
        SettingsSliceProvider settingsSliceProvider = (SettingsSliceProvider) instance;
        return new MembersInjectorImpl(this.component, 12);
      case 13:
        TrainingInputActivity trainingInputActivity = (TrainingInputActivity) instance;
        return new MembersInjectorImpl(this.component, 13);
      case 14:
        TrainingPowerActivity trainingPowerActivity = (TrainingPowerActivity) instance;
        return new MembersInjectorImpl(this.component, 14);
      // Catches kind 15 and any out-of-range value, so an unexpected kind surfaces as a failed
      // cast to TrainingVolumeActivity rather than an error about the kind.
      default:
        TrainingVolumeActivity trainingVolumeActivity = (TrainingVolumeActivity) instance;
        return new MembersInjectorImpl(this.component, 15);
    }
  }
}
