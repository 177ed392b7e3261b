/*
 * One Consumer class standing in for several callbacks: caseId picks the branch, and target is
 * cast to the type that branch expects, so a caseId must be paired with the matching constructor.
 * Cases 0 to 2 serve AddDeviceActivity with a name, a device type or an error. Cases 3 to 6 serve
 * OobeActivity with a name, an error, a CEC result or a device type. Case 7 serves
 * SelectBrandFragment's error. Case 8 and any other value serve TrainingBaseActivity's cursor or
 * error. A wrong pairing fails with ClassCastException at the cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.google.android.tv.axel.ui.wizard.AddDeviceActivity;
import com.google.android.tv.axel.ui.wizard.ConfigureDeviceActivity;
import com.google.android.tv.axel.ui.wizard.OobeActivity;

import androidx.fragment.app.FragmentTransaction;

import java.util.function.Consumer;

public final class SwitchConsumer implements Consumer {

  private final int caseId;
  public final Object target;

  @Override
  public void accept(Object p) {
    int caseId = this.caseId;
    boolean cecEnabled = false;
    switch (caseId) {
      // A name was chosen: a device with a unique name is created and the event logged. This
      // activity finishes with RESULT_OK and the configure screen opens for the new id, so getEntry must
      // find it.
      case 0:
        {
          Object target = this.target;
          String name = (String) p;
          AddDeviceActivity self = (AddDeviceActivity) target;
          TvController deviceStore = self.deviceStore;
          DeviceType deviceType = self.selectedDeviceType;
          Context context = (Context) target;
          // makeUniqueName returns the new device's id, which is used for the lookup, the log call
          // and the configure intent.
          int deviceId = ResourceHelper.makeUniqueName(context, deviceStore, deviceType, name);
          Object info = self.deviceStore.getSettingsRegistry().getEntry(deviceId).info;
          self.eventLogger.logAddDevice(self.startTimeMs, 2, null, (DeviceInfo) info);
          // finish only schedules the teardown, so startActivity below still launches.
          self.setResult(Activity.RESULT_OK);
          self.finish();
          self.startActivity(ConfigureDeviceActivity.createIntent(context, deviceId));
          return;
        }
      case 1:
        {
          Object target = this.target;
          DeviceType deviceType = (DeviceType) p;
          AddDeviceActivity self = (AddDeviceActivity) target;
          // The type is stored before the brand list opens for it with step SETTINGS.
          self.selectedDeviceType = deviceType;
          self.showFragment(SelectBrandFragment.newInstanceFor(deviceType, OobeStep.SETTINGS), false, false);
          return;
        }
      case 2:
        {
          Object target = this.target;
          // The error becomes a message screen shown via showFragment with both flags true.
          MessageFragment fragment = MessageFragment.create((IrDbException) p);
          ((AddDeviceActivity) target).showFragment(fragment, true, true);
          return;
        }
      case 3:
        {
          Object target = this.target;
          String name = (String) p;
          OobeActivity self = (OobeActivity) target;
          // volumeDeviceId 0 means there is no volume device yet, so this name creates it and
          // starts volume training; otherwise the name is for the TV and power training starts.
          if (self.volumeDeviceId == 0) {
            TvController deviceStore = self.deviceStore;
            DeviceType deviceType = self.selectedVolumeDeviceType;
            Context context = (Context) target;
            // Assigned before training starts, so a later call on this activity takes the
            // power-training branch.
            self.volumeDeviceId = ResourceHelper.makeUniqueName(context, deviceStore, deviceType, name);
            // CEC stays off only for a TV that autodetection found ignoring CEC. For example, a TV
            // with autodetectedTvIgnoresCec true gives false, and any other type gives true.
            if (self.selectedVolumeDeviceType == DeviceType.TV) {
              if (!self.autodetectedTvIgnoresCec) {
                cecEnabled = true;
              }
            } else {
              cecEnabled = true;
            }
            self.startActivityForResult(
                TrainingBaseActivity.createIntent(
                    context, RemoteKey.VOLUME, self.volumeDeviceId, cecEnabled, OobeStep.OOBE_VOLUME),
                1);
            return;
          }
          TvController deviceStore = self.deviceStore;
          DeviceType tvType = DeviceType.TV;
          // The second device is always created as DeviceType.TV, whatever volume type was chosen.
          self.startPowerTraining(
              ResourceHelper.makeUniqueName((Context) target, deviceStore, tvType, name));
          return;
        }
      case 4:
        {
          Object target = this.target;
          IrDbException exception = (IrDbException) p;
          OobeActivity self = (OobeActivity) target;
          // Pending fragment transactions are applied before the message screen is shown.
          self.getSupportFragmentManager().executePendingTransactions();
          self.showFragment(MessageFragment.create(exception), null);
          return;
        }
      case 5:
        {
          Object target = this.target;
          boolean ignoresCec = (Boolean) p;
          OobeActivity self = (OobeActivity) target;
          self.autodetectedTvIgnoresCec = ignoresCec;
          // The timestamp is reset as the confirmation screen replaces the content.
          self.entryStartTimeMs = SystemClock.elapsedRealtime();
          FragmentTransaction transaction = self.getSupportFragmentManager().beginTransaction();
          transaction.replace(android.R.id.content, new ConfirmationFragment());
          transaction.commit();
          return;
        }
      case 6:
        {
          Object target = this.target;
          DeviceType deviceType = (DeviceType) p;
          OobeActivity self = (OobeActivity) target;
          // As in case 1, but the brand list opens with step OOBE_VOLUME.
          self.selectedVolumeDeviceType = deviceType;
          self.showFragment(SelectBrandFragment.newInstanceFor(deviceType, OobeStep.OOBE_VOLUME), null);
          return;
        }
      case 7:
        {
          Object target = this.target;
          IrDbException error = (IrDbException) p;
          SelectBrandFragment fragment = (SelectBrandFragment) target;
          // The pending load and both lists are cleared before reporting, so the fragment keeps
          // neither the load nor old results.
          fragment.pendingLoad = null;
          fragment.profiles = KeySets.empty();
          fragment.brands = KeySets.empty();
          SelectBrandFragment.TAG.atWarning()
              .withCause(error)
              .withInjectedLogSite(
                  "com/google/android/tv/axel/ui/wizard/SelectBrandFragment", "lambda$onCreateView$2", 145,
                  "SelectBrandFragment.java")
              .log("Error listing brands");
          OobeEventListener eventLogger = fragment.eventLogger;
          long startTime = fragment.startTime;
          ErrorCode undefined = ErrorCode.UNDEFINED;
          // Logged as step-error event 3 with the start time, device type and caller.
          eventLogger.logStepError(startTime, 3, fragment.deviceType, null, fragment.caller, null, null);
          // The error is then passed on to the fragment's onBrandCancelled consumer.
          fragment.onBrandCancelled.accept(error);
          return;
        }
      case 8:
        {
          Object target = this.target;
          IrCursor cursor = (IrCursor) p;
          TrainingBaseActivity self = (TrainingBaseActivity) target;
          // pendingLoad is cleared before the state check, so it is cleared even when the result
          // is dropped.
          self.pendingLoad = null;
          // A true checkState(LOADING_PROFILES) drops the cursor unused.
          if (self.checkState(WizardState.LOADING_PROFILES)) {
            return;
          }
          self.keySetProvider = cursor;
          // The attempt count starts at the cursor's remaining count.
          self.attemptsNumber = self.keySetProvider.getRemaining();
          // With CEC included, the key-set test starts and the state becomes CEC_WAITING;
          // otherwise advanceAttempt runs.
          if (self.includeCec) {
            self.startKeySetTest();
            self.setState(WizardState.CEC_WAITING);
            return;
          }
          self.advanceAttempt();
          return;
        }
      default:
        {
          Object target = this.target;
          IrDbException exception = (IrDbException) p;
          TrainingBaseActivity self = (TrainingBaseActivity) target;
          self.pendingLoad = null;
          // Errors pass the same state check as results in case 8.
          if (self.checkState(WizardState.LOADING_PROFILES)) {
            return;
          }
          TrainingBaseActivity.TAG.atWarning()
              .withCause(exception)
              .withInjectedLogSite(
                  "com/google/android/tv/axel/ui/wizard/TrainingBaseActivity", "lambda$loadIrDbData$2",
                  345, "TrainingBaseActivity.java")
              .log("Error enumerating profiles");
          self.replaceContentFragment(MessageFragment.create(exception));
          // hasError is set after the message screen replaces the content.
          self.hasError = true;
          return;
        }
    }
  }

  @Override
  public Consumer andThen(Consumer consumer) {
    // Every case defers to Consumer's default andThen, so caseId has no effect here.
    switch (caseId) {
      case 0:
        return Consumer.super.andThen(consumer);
      case 1:
        return Consumer.super.andThen(consumer);
      case 2:
        return Consumer.super.andThen(consumer);
      case 3:
        return Consumer.super.andThen(consumer);
      case 4:
        return Consumer.super.andThen(consumer);
      case 5:
        return Consumer.super.andThen(consumer);
      case 6:
        return Consumer.super.andThen(consumer);
      case 7:
        return Consumer.super.andThen(consumer);
      case 8:
        return Consumer.super.andThen(consumer);
      default:
        return Consumer.super.andThen(consumer);
    }
  }

  /**
   * The four constructors differ only in the target type they accept.
   */
  public SwitchConsumer(SelectBrandFragment target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  public SwitchConsumer(TrainingBaseActivity target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  public SwitchConsumer(AddDeviceActivity target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  public SwitchConsumer(OobeActivity target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }
}
