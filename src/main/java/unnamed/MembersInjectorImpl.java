/*
 * Fills the injectable fields of one target type, chosen by a kind code, from the providers and
 * factory methods of a shared AxelComponent. injectMembers casts the instance to the type for its
 * kind, then assigns each field in turn, mostly by calling get on a component provider and casting
 * the result to the field's type. Most wizard screens receive a value from createRegistry, a
 * TvController from cacheLayerProvider and an OobeEventListener from sharedPrefsProvider. IR
 * training screens add a CommandListener and an IrDbCallFactory. The kinds match those of
 * MembersInjectorFactoryImpl, whose factories create these injectors.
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

final class MembersInjectorImpl implements MembersInjector {
  /**
   * Fixed at construction; 0 to 14 select a case, and every other value runs the
   * TrainingVolumeActivity branch.
   */
  private final int kind;
  /**
   * Source of every injected value; the injector only reads its providers and calls
   * createRegistry.
   */
  private final AxelComponent component;

  public MembersInjectorImpl(AxelComponent component, int kind) {
    this.kind = kind;
    this.component = component;
  }

  /**
   * Fields are assigned in the order written, so if a provider's get throws, or its value fails
   * the cast, the fields before it stay set and the rest stay untouched. A wrong instance type
   * throws ClassCastException before any field is touched.
   */
  @Override public final void injectMembers(Object instance) {
    switch (kind) {
      case 0:
        AddDeviceActivity addDeviceActivity = (AddDeviceActivity) instance;
        // createRegistry is called once per injection, so each instance gets whatever that method
        // returns at that moment rather than a value kept by the injector.
        addDeviceActivity.registry = this.component.createRegistry();
        addDeviceActivity.deviceStore = (TvController) this.component.cacheLayerProvider.get();
        addDeviceActivity.eventLogger = (OobeEventListener) this.component.sharedPrefsProvider.get();
        return;
      // The receiver only gets a RemoteManager from notifierProvider.
      case 1:
        ((A2dpConnectionStateChangeReceiver) instance).connectionController = (RemoteManager) this.component.notifierProvider.get();
        return;
      case 2:
        // No registry for this receiver: just the same TvController and OobeEventListener sources
        // the activities use, stored under different field names.
        ConfigurationBroadcastReceiver configurationBroadcastReceiver = (ConfigurationBroadcastReceiver) instance;
        configurationBroadcastReceiver.settingsController = (TvController) this.component.cacheLayerProvider.get();
        configurationBroadcastReceiver.eventLogger = (OobeEventListener) this.component.sharedPrefsProvider.get();
        return;
      case 3:
        ConfigureDeviceActivity configureDeviceActivity = (ConfigureDeviceActivity) instance;
        configureDeviceActivity.registry = this.component.createRegistry();
        configureDeviceActivity.deviceStore = (TvController) this.component.cacheLayerProvider.get();
        configureDeviceActivity.eventLogger = (OobeEventListener) this.component.sharedPrefsProvider.get();
        return;
      case 4:
        // Same three sources as the activities (registry, cacheLayerProvider, sharedPrefsProvider)
        // but stored in fields named stateHelper and appComponent; case 9 follows the same
        // pattern.
        ForgetFragment forgetFragment = (ForgetFragment) instance;
        forgetFragment.stateHelper = this.component.createRegistry();
        forgetFragment.appComponent = (TvController) this.component.cacheLayerProvider.get();
        forgetFragment.eventLogger = (OobeEventListener) this.component.sharedPrefsProvider.get();
        return;
      case 5:
        IrService irService = (IrService) instance;
        // Here the providers themselves are stored, not their values, so lookup happens whenever
        // IrService calls get. The RemoteManager, by contrast, is resolved now.
        irService.irStateProvider = this.component.cacheLayerProvider;
        irService.irProfileProvider = this.component.sessionProvider;
        irService.bluetoothComponents = (RemoteManager) this.component.notifierProvider.get();
        return;
      case 6:
        OobeActivity oobeActivity = (OobeActivity) instance;
        oobeActivity.registry = this.component.createRegistry();
        oobeActivity.deviceStore = (TvController) this.component.cacheLayerProvider.get();
        oobeActivity.eventLogger = (OobeEventListener) this.component.sharedPrefsProvider.get();
        return;
      case 7:
        // Unlike the other fragments, this one receives no OobeEventListener.
        DeviceConfirmFragment deviceConfirmFragment = (DeviceConfirmFragment) instance;
        deviceConfirmFragment.registry = this.component.createRegistry();
        deviceConfirmFragment.deviceStore = (TvController) this.component.cacheLayerProvider.get();
        return;
      case 8:
        // Gets an IrDbCallFactory from settingsProvider in addition to the usual three values, and
        // stores the TvController and listener in hdmiController and reporter.
        OobeLoadingFragment oobeLoadingFragment = (OobeLoadingFragment) instance;
        oobeLoadingFragment.registry = this.component.createRegistry();
        oobeLoadingFragment.wizardController = (IrDbCallFactory) this.component.settingsProvider.get();
        oobeLoadingFragment.hdmiController = (TvController) this.component.cacheLayerProvider.get();
        oobeLoadingFragment.reporter = (OobeEventListener) this.component.sharedPrefsProvider.get();
        return;
      case 9:
        RenameFragment renameFragment = (RenameFragment) instance;
        renameFragment.stateHelper = this.component.createRegistry();
        renameFragment.appComponent = (TvController) this.component.cacheLayerProvider.get();
        renameFragment.eventLogger = (OobeEventListener) this.component.sharedPrefsProvider.get();
        return;
      case 10:
        // Receives only a registry; no provider is read for this activity.
        ResetButtonActivity resetButtonActivity = (ResetButtonActivity) instance;
        resetButtonActivity.registry = this.component.createRegistry();
        return;
      case 11:
        // Takes an IrDbCallFactory where the activities take a TvController.
        SelectBrandFragment selectBrandFragment = (SelectBrandFragment) instance;
        selectBrandFragment.registry = this.component.createRegistry();
        selectBrandFragment.irSetup = (IrDbCallFactory) this.component.settingsProvider.get();
        selectBrandFragment.eventLogger = (OobeEventListener) this.component.sharedPrefsProvider.get();
        return;
      case 12:
        // Only the TvController is injected; no registry is created.
        SettingsSliceProvider settingsSliceProvider = (SettingsSliceProvider) instance;
        settingsSliceProvider.deviceManager = (TvController) this.component.cacheLayerProvider.get();
        return;
      case 13:
        // Training screens (cases 13, 14 and default) each read all four providers plus
        // createRegistry; sessionProvider's value is cast to CommandListener here, while IrService
        // keeps the provider itself.
        TrainingInputActivity trainingInputActivity = (TrainingInputActivity) instance;
        trainingInputActivity.registry = this.component.createRegistry();
        trainingInputActivity.irManager = (TvController) this.component.cacheLayerProvider.get();
        trainingInputActivity.irSession = (CommandListener) this.component.sessionProvider.get();
        trainingInputActivity.profileLoader = (IrDbCallFactory) this.component.settingsProvider.get();
        trainingInputActivity.eventLogger = (OobeEventListener) this.component.sharedPrefsProvider.get();
        return;
      case 14:
        TrainingPowerActivity trainingPowerActivity = (TrainingPowerActivity) instance;
        trainingPowerActivity.registry = this.component.createRegistry();
        trainingPowerActivity.irManager = (TvController) this.component.cacheLayerProvider.get();
        trainingPowerActivity.irSession = (CommandListener) this.component.sessionProvider.get();
        trainingPowerActivity.profileLoader = (IrDbCallFactory) this.component.settingsProvider.get();
        trainingPowerActivity.eventLogger = (OobeEventListener) this.component.sharedPrefsProvider.get();
        return;
      // Also reached for any kind outside 0 to 14, where the cast to TrainingVolumeActivity
      // decides whether injection proceeds.
      default:
        TrainingVolumeActivity trainingVolumeActivity = (TrainingVolumeActivity) instance;
        trainingVolumeActivity.registry = this.component.createRegistry();
        trainingVolumeActivity.irManager = (TvController) this.component.cacheLayerProvider.get();
        trainingVolumeActivity.irSession = (CommandListener) this.component.sessionProvider.get();
        trainingVolumeActivity.profileLoader = (IrDbCallFactory) this.component.settingsProvider.get();
        trainingVolumeActivity.eventLogger = (OobeEventListener) this.component.sharedPrefsProvider.get();
        return;
    }
  }
}
