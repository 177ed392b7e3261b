/*
 * Drives an IR key-set training wizard through WizardState. It loads candidate profiles, tests one
 * key set at a time on the device while a video plays, asks the user to confirm, and stores the
 * accepted key set with the TvController. Subclasses fix the key type and video through the
 * constructor and can react in onStateChanged, onTrainingStarted and onTrainingFinished. The
 * content area usually holds a VideoFragment, and each step's screen goes into the overlay
 * container above it. finishTraining does its work once per run, setting the activity result and
 * logging the outcome.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.tv.axel.R;
import com.google.android.tv.axel.ui.wizard.TrainingInputActivity;
import com.google.android.tv.axel.ui.wizard.TrainingPowerActivity;
import com.google.android.tv.axel.ui.wizard.TrainingVolumeActivity;
import com.google.common.base.Preconditions;

import java.util.Arrays;

public class TrainingBaseActivity extends InjectedActivity implements Callback {
  public static final Logger TAG = Logger.forClassName(
      "com/google/android/tv/axel/ui/wizard/TrainingBaseActivity");

  /**
   * Main-thread handler that holds the 7-second test timeout; its callbacks are cleared when a
   * result arrives and when training finishes.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Key type this activity trains, fixed by the subclass constructor; onCreate also uses it to
   * find the device that currently holds this key type.
   */
  private final RemoteKey keySetType;
  private final int videoResource;

  /**
   * Limit on the number of key sets tried; once attempts goes past it, the run counts as having
   * found no profile.
   */
  public int attemptsNumber;
  public IrCursor keySetProvider;
  private long startTime;
  /**
   * Read from the intent; when true, onResult adds one to both counts shown in the attempt screen.
   */
  public boolean includeCec;
  private CommandArgs currentKeySet;
  public CancelableRpcWrapper pendingLoad;
  public OobeEventListener eventLogger;
  public IrDbCallFactory profileLoader;
  public TvController irManager;
  public CommandListener irSession;
  /**
   * Device that held this key type before training, read in onCreate; a failed power training
   * makes it active again.
   */
  private DeviceEntry powerDeviceInfo;
  private WizardState state = WizardState.NOT_STARTED;
  private DeviceEntry deviceInfo;
  private VideoFragment videoFragment;
  /**
   * Once set, checkState rejects every step, so the wizard stops reacting after the error screen.
   */
  public boolean hasError = false;
  /**
   * Number of key sets tried so far, incremented in advanceAttempt before each try.
   */
  private int attempts;
  private OobeStep caller;

  @Override
  protected void onCreate(Bundle bundle) {
    int deviceId;
    super.onCreate(bundle);
    startTime = SystemClock.elapsedRealtime();
    Intent intent = getIntent();
    // A missing extra gives device 0, which must still resolve in the settings registry, or the
    // precondition below throws IllegalArgumentException.
    deviceId = intent.getIntExtra("deviceId", 0);
    includeCec = intent.getBooleanExtra("includeCec", false);
    caller = (OobeStep) intent.getSerializableExtra("caller");
    // Reads irManager, so that field must already be set at this point.
    deviceInfo = irManager.getSettingsRegistry().getEntry(deviceId);
    Preconditions.checkArgument(deviceInfo != null, "Illegal deviceId: %s", deviceId);
    powerDeviceInfo = irManager.getSettingsRegistry().getByType(keySetType);
  }

  @Override
  protected void onDestroy() {
    // finishTraining does nothing when the run never started or has already finished, so this
    // reports a cancel only for a run that was cut short.
    finishTraining(RESULT_CANCELED, null);
    super.onDestroy();
  }

  public TrainingBaseActivity(RemoteKey keyType, int videoRes) {
    keySetType = keyType;
    videoResource = videoRes;
  }

  public final void startLoadingProfiles() {
    // checkState returns true when the step is not allowed; only NOT_STARTED or LOADING_PROFILES
    // continue, and any earlier error blocks the step.
    if (checkState(WizardState.NOT_STARTED, WizardState.LOADING_PROFILES)) {
      return;
    }
    // A placeholder covers the overlay while profiles load, and the video fragment is created
    // first if it is absent.
    showOverlayFragment(new PlaceholderFragment());
    setState(WizardState.LOADING_PROFILES);
    if (pendingLoad != null) {
      pendingLoad.cancel();
    }
    // The outcome of the profile call is delivered to two SwitchConsumers with codes 8 and 9.
    pendingLoad = profileLoader.createListProfilesCall(keySetType, deviceInfo.info,
        new SwitchConsumer(this, 8), new SwitchConsumer(this, 9));
  }

  private final void logResult(int result, ErrorCode errorCode) {
    // Attempt counts are logged only for result 2, the code finishTraining uses for RESULT_OK.
    eventLogger.logStepDetails(startTime, result, errorCode, deviceInfo.info,
        caller, keySetType, result == 2 ? Integer.valueOf(attempts) : null,
        result == 2 ? Integer.valueOf(attemptsNumber) : null);
  }

  public final void setState(WizardState wizardState) {
    // Every state change goes through here so that subclasses see it in onStateChanged.
    state = wizardState;
    onStateChanged(wizardState);
  }

  public void onStateChanged(WizardState wizardState) {
  }

  public void onTrainingStarted() {
  }

  public final void replaceContentFragment(Fragment fragment) {
    // Clearing videoFragment makes the next showOverlayFragment build a new video fragment,
    // because the fragment passed here takes over the content area.
    videoFragment = null;
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(android.R.id.content, fragment);
    transaction.commit();
  }

  private final void showOverlayFragment(Fragment fragment) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // The video replacement and the overlay replacement are committed in one transaction.
    if (videoFragment == null) {
      int videoRes = videoResource;
      Bundle bundle = new Bundle();
      bundle.putInt("videoResource", videoRes);
      VideoFragment videoFragment = new VideoFragment();
      videoFragment.setArguments(bundle);
      this.videoFragment = videoFragment;
      transaction.replace(android.R.id.content, videoFragment);
    }
    transaction.replace(R.id.fragment_overlay, fragment);
    transaction.commit();
  }

  @Override
  public final void onResult(boolean bool) {
    // Results are ignored unless a key set test is waiting.
    if (state != WizardState.CEC_WAITING && state != WizardState.WAITING) {
      return;
    }
    // Cancels the 7-second timeout posted by startKeySetTest.
    mainHandler.removeCallbacksAndMessages(null);
    // A true result moves to the matching instructions state. A false result shows a
    // MessageFragment and sets hasError, which blocks every later step.
    if (bool) {
      if (state == WizardState.CEC_WAITING) {
        setState(WizardState.CEC_INSTRUCTIONS);
      } else {
        setState(WizardState.INSTRUCTIONS);
      }
      int attempt = attempts;
      int attemptsNum = attemptsNumber;
      // With CEC included, both counts move up by one; for example, attempt 1 of 3 is shown as 2
      // of 4. The attempt fragment gets the counts only from the second shown attempt on.
      int added = 0;
      if (includeCec) {
        added = 1;
      }
      attempt = attempt + added;
      attemptsNum = attemptsNum + added;
      if (attempt > 1) {
        RemoteKey keySetTypeValue = keySetType;
        DeviceType deviceType = deviceInfo.info.getDeviceType();
        Bundle attemptArgs = new Bundle();
        attemptArgs.putSerializable("irKeySetType", keySetTypeValue);
        attemptArgs.putSerializable("irDeviceType", deviceType);
        attemptArgs.putInt("attempt", attempt);
        attemptArgs.putInt("attemptsNumber", attemptsNum);
        Fragment attemptFragment = new IrAttemptFragment();
        attemptFragment.setArguments(attemptArgs);
        showOverlayFragment(attemptFragment);
      } else {
        RemoteKey keySetTypeValue = keySetType;
        DeviceType deviceType = deviceInfo.info.getDeviceType();
        Bundle attemptArgs = new Bundle();
        attemptArgs.putSerializable("irKeySetType", keySetTypeValue);
        attemptArgs.putSerializable("irDeviceType", deviceType);
        Fragment attemptFragment = new IrAttemptFragment();
        attemptFragment.setArguments(attemptArgs);
        showOverlayFragment(attemptFragment);
      }
      // showOverlayFragment has just made sure videoFragment is set. startWhenReady covers a view
      // that is not created yet, and if the view already exists, markShown is called now.
      VideoFragment videoFrag = videoFragment;
      videoFrag.startWhenReady = true;
      if (videoFrag.animationView != null) {
        videoFrag.animationView.markShown();
      }
    } else {
      replaceContentFragment(new MessageFragment());
      hasError = true;
    }
  }

  @Override
  public final void onCompleted() {
    // Only the non-CEC instructions state moves on to CONFIRMATION here; the CEC path moves on
    // through requestCecConfirmation.
    if (state == WizardState.INSTRUCTIONS) {
      showInstructionsFragment(WizardState.CONFIRMATION);
    }
  }

  @Override
  public final void onAttachFragment(Fragment fragment) {
    // Each attached MessageFragment gets two ActivityRunnable callbacks into this activity, with
    // codes 14 and 15.
    if (fragment instanceof MessageFragment) {
      ((MessageFragment) fragment).setCallbacks(
          new ActivityRunnable(this, 14), new ActivityRunnable(this, 15));
    }
  }

  private final void showInstructionsFragment(WizardState wizardState) {
    RemoteKey keySetTypeValue = keySetType;
    DeviceType deviceType = deviceInfo.info.getDeviceType();
    Bundle fragmentArgs = new Bundle();
    fragmentArgs.putSerializable("irKeySetType", keySetTypeValue);
    fragmentArgs.putSerializable("irDeviceType", deviceType);
    // IrVolumeInstructionsFragment is used for every key type; it picks its layout from the
    // "irKeySetType" argument.
    Fragment fragment = new IrVolumeInstructionsFragment();
    fragment.setArguments(fragmentArgs);
    showOverlayFragment(fragment);
    setState(wizardState);
  }

  public final void requestCecConfirmation() {
    // Only allowed from CEC_INSTRUCTIONS.
    if (checkState(WizardState.CEC_INSTRUCTIONS)) {
      return;
    }
    showInstructionsFragment(WizardState.CEC_CONFIRMATION);
  }

  public final void restartTraining() {
    // Only allowed from NOT_STARTED; onTrainingStarted runs before loading begins.
    if (checkState(WizardState.NOT_STARTED)) {
      return;
    }
    onTrainingStarted();
    startLoadingProfiles();
  }

  public void onTrainingFinished() {
  }

  @Override
  public final void onBackPressed() {
    // Reports the cancellation before the default back handling.
    finishTraining(RESULT_CANCELED, null);
    super.onBackPressed();
  }

  public final void startKeySetTest() {
    // During profile loading the placeholder is already shown, so it is not replaced again.
    if (state != WizardState.LOADING_PROFILES) {
      showOverlayFragment(new PlaceholderFragment());
    }
    // Posts a 7000 ms timeout that onResult and finishTraining cancel; the ActivityRunnable with
    // code 16 runs if no result arrives first.
    mainHandler.postDelayed(new ActivityRunnable(this, 16), 7000L);
    // This activity is passed as the callback, so the result comes back through onResult and
    // onCompleted.
    irSession.execute(keySetType, currentKeySet, this);
    if (keySetType == RemoteKey.POWER) {
      // Without a key set, device 0 is made the power device instead of the trained device.
      if (currentKeySet == null) {
        irManager.setActiveDevice(0, RemoteKey.POWER);
      } else {
        // For power, the key set under test is stored and made active right away; finishTraining
        // removes it again if the training fails.
        int deviceId = deviceInfo.getId();
        irManager.removeKeySet(deviceId, RemoteKey.POWER);
        irManager.addKeySet(deviceId, RemoteKey.POWER, currentKeySet);
        irManager.setActiveDevice(deviceId, RemoteKey.POWER);
      }
    }
  }

  public static Intent createIntent(Context context, RemoteKey remoteKey, int deviceId,
      boolean includeCec, OobeStep caller) {
    // CEC cannot be combined with input training.
    if (includeCec && remoteKey == RemoteKey.INPUT) {
      throw new IllegalArgumentException();
    }
    Intent intent = new Intent().putExtra("deviceId", deviceId).putExtra("includeCec", includeCec)
        .putExtra("caller", caller);
    // Each key type opens its own subclass activity, and onCreate reads these extras back.
    switch (remoteKey) {
      case VOLUME:
        return intent.setClass(context, TrainingVolumeActivity.class);
      case POWER:
        return intent.setClass(context, TrainingPowerActivity.class);
      case INPUT:
        return intent.setClass(context, TrainingInputActivity.class);
    }
    throw new IllegalArgumentException();
  }

  /**
   * Returns true when the caller must stop: when hasError is set, or when the current state
   * matches none of the expected ones. An empty argument list always returns true.
   */
  public final boolean checkState(WizardState... expectedStates) {
    boolean checkAlreadyFailed = hasError;
    if (checkAlreadyFailed) {
      TAG.atWarning().withInjectedLogSite("com/google/android/tv/axel/ui/wizard/TrainingBaseActivity",
          "stateOtherThan", 385,
          "TrainingBaseActivity.java")
      .log("stateOtherThan() | expected: %s actual: error-%s",
          Arrays.toString(expectedStates), state);
      return true;
    }
    for (WizardState expectedState : expectedStates) {
      if (expectedState == state) {
        return false;
      }
    }
    TAG.atWarning().withInjectedLogSite("com/google/android/tv/axel/ui/wizard/TrainingBaseActivity",
        "stateOtherThan", 395,
        "TrainingBaseActivity.java")
    .log("stateOtherThan() | expected: %s actual: %s",
        Arrays.toString(expectedStates), state);
    return true;
  }

  /* package */ final void handleConfirmation(boolean bool) {
    if (checkState(WizardState.CEC_CONFIRMATION, WizardState.CONFIRMATION)) {
      return;
    }
    // A yes reports the key set as working. Power key sets were already stored in startKeySetTest,
    // so only other key types are stored here.
    if (bool) {
      keySetProvider.submitFeedback(true);
      if (keySetType != RemoteKey.POWER) {
        if (state == WizardState.CONFIRMATION) {
          irManager.addKeySet(deviceInfo.getId(), keySetType, currentKeySet);
          irManager.setActiveDevice(deviceInfo.getId(), keySetType);
        } else {
          irManager.setActiveDevice(0, keySetType);
        }
      }
      finishTraining(RESULT_OK, null);
      finish();
      return;
    }
    // A no moves on to the next key set.
    advanceAttempt();
  }

  public final void advanceAttempt() {
    // The increment comes first: with attemptsNumber 3, tries 1 to 3 run, and the fourth call
    // falls through to the failure screen.
    if (++attempts <= attemptsNumber) {
      try {
        currentKeySet = keySetProvider.next();
        CommandArgs commandArgs = currentKeySet;
        if (commandArgs != null) {
          startKeySetTest();
          setState(WizardState.WAITING);
          return;
        }
        TAG.atWarning().withInjectedLogSite("com/google/android/tv/axel/ui/wizard/TrainingBaseActivity",
            "testNextKeySet", 299,
            "TrainingBaseActivity.java")
        .log("IR profile is missing");
        // A missing key set pushes attempts past the limit, so finishTraining below counts the run
        // as failed.
        attempts = attemptsNumber + 1;
      } catch (IrDbException e) {
        // IrDbException from the provider is rethrown as an unchecked exception.
        throw new IllegalStateException(e);
      }
    }
    keySetProvider.submitFeedback(false);
    // RESULT_OK is passed even on this path; the profileFound extra comes out false because
    // attempts exceeds the limit.
    finishTraining(RESULT_OK, null);
    RemoteKey keySetTypeValue = keySetType;
    Bundle fragmentArgs = new Bundle();
    fragmentArgs.putSerializable("irKeySetType", keySetTypeValue);
    Fragment fragment = new IrKeySetConfirmationFragment();
    fragment.setArguments(fragmentArgs);
    // The failure screen replaces the content area, which drops the video fragment.
    replaceContentFragment(fragment);
  }

  public final void finishTraining(int resultCode, ErrorCode result) {
    // Does its work once per run: NOT_STARTED means nothing began, FINISHED means it already ran,
    // and setState below moves to FINISHED.
    boolean isFinishing = state == WizardState.NOT_STARTED || state == WizardState.FINISHED;
    if (!isFinishing) {
      if (pendingLoad != null) {
        pendingLoad.cancel();
        pendingLoad = null;
      }
      boolean success = false;
      // Success needs RESULT_OK with attempts still within the limit, e.g. 3 of 3 succeeds
      // but 4 of 3 does not.
      if (resultCode == RESULT_OK && attempts <= attemptsNumber) {
        success = true;
      }
      // A power training that fails makes the earlier power device active again, if one exists, and
      // drops this device's power key set.
      if (keySetType == RemoteKey.POWER && !success) {
        if (powerDeviceInfo != null) {
          irManager.setActiveDevice(powerDeviceInfo.getId(), RemoteKey.POWER);
        }
        irManager.removeKeySet(deviceInfo.getId(), RemoteKey.POWER);
      }
      // Stops the IR session and the pending timeout before the state becomes FINISHED.
      irSession.cancel();
      mainHandler.removeCallbacksAndMessages(null);
      setState(WizardState.FINISHED);
      onTrainingFinished();
      Intent resultIntent = new Intent();
      // Logging codes: 2 for RESULT_OK, 4 for a cancel without an error, and 3 for a cancel with
      // an error code, which is also returned as errorReason.
      if (resultCode == RESULT_OK) {
        setResult(RESULT_OK, resultIntent.putExtra("profileFound", success));
        logResult(2, null);
        return;
      }
      if (result == null) {
        setResult(RESULT_CANCELED);
        logResult(4, null);
      } else {
        setResult(RESULT_CANCELED, resultIntent.putExtra("errorReason", result));
        logResult(3, result);
      }
    }
  }
}
