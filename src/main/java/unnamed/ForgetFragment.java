/*
 * Confirmation screen for deleting one device entry. onAttach reads the deviceId extra, looks the
 * entry up in the settings registry and caches its name for the guidance text. onCreateActions
 * builds the two actions. A click either removes the device or leaves it, logs the outcome against
 * the open time, and finishes every guided step with a goBack extra in the activity result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.leanback.widget.GuidanceStylist.Guidance;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.tv.axel.R;

import java.util.List;

public final class ForgetFragment extends BaseSettingsFragment {

  private static final Logger LOG =
      Logger.forClassName("com/google/android/tv/axel/ui/settings/ForgetFragment");

  public TvController appComponent;
  public OobeEventListener eventLogger;

  public DeviceEntry device;
  private String deviceName;
  public long openTime;

  /**
   * Sets the activity result with the goBack extra first, then closes the guided-step fragments.
   */
  private void finishWithResult(int result, boolean keepSettings) {
    getActivity().setResult(result, new Intent().putExtra("goBack", keepSettings));
    finishGuidedStepSupportFragments();
  }

  @Override
  public void onPause() {
    VerticalGridView gridView = getGuidedActionsStylist().getActionsGridView();
    // Moves the selection to index 1, which is the -9 action added second in onCreateActions,
    // before pausing.
    gridView.setSelectedPosition(1);
    super.onPause();
  }

  @Override
  public void onGuidedActionClicked(GuidedAction action) {
    // Id -8 removes the device, logs event 2 and sets goBack true. Any other id logs event 4 and
    // sets goBack false.
    if (action.getId() == -8L) {
      // The entry is removed first; the held device reference still supplies info for the log call
      // after it.
      appComponent.removeDevice(device.getId());
      eventLogger.logForgetDevice(openTime, 2, device.info);
      finishWithResult(Activity.RESULT_OK, true);
    } else {
      eventLogger.logForgetDevice(openTime, 4, device.info);
      finishWithResult(Activity.RESULT_OK, false);
    }
  }

  @Override
  public void onCreateActions(List actions, Bundle savedInstanceState) {
    Context context = getContext();
    // clickAction takes the id and label from Leanback's standard actions: -8 is ACTION_ID_YES and
    // -9 is ACTION_ID_NO.
    GuidedAction.Builder actionBuilder = new GuidedAction.Builder(context);
    // These ids must match onGuidedActionClicked: only -8 is tested there, and -9 takes the other
    // branch.
    actionBuilder.clickAction(-8L);
    actions.add(actionBuilder.build());
    GuidedAction.Builder actionBuilder2 = new GuidedAction.Builder(context);
    actionBuilder2.clickAction(-9L);
    actions.add(actionBuilder2.build());
  }

  @Override
  public Guidance onCreateGuidance(Bundle savedInstanceState) {
    String title = getString(R.string.forget_device_message);
    return new Guidance(title, null, deviceName, null);
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs injection, so appComponent and eventLogger are set before the registry
    // lookup below.
    super.onAttach(context);
    // This open time is the base that logForgetDevice receives for both outcomes.
    openTime = SystemClock.elapsedRealtime();
    Activity activity = getActivity();
    Intent intent = activity.getIntent();
    // A missing extra gives 0, which is looked up like any other id.
    int deviceId = intent.getIntExtra("deviceId", 0);
    ConfigurationWrapper cachedEntries = appComponent.getSettingsRegistry();
    DeviceEntry entry = cachedEntries.getEntry(deviceId);
    device = entry;
    if (entry == null) {
      LOG.atSevere()
          .withInjectedLogSite(
              "com/google/android/tv/axel/ui/settings/ForgetFragment", "onAttach", 39, "ForgetFragment.java")
          .log("Illegal deviceId in ForgetFragment: %d", deviceId);
      // On an unknown id the result is RESULT_CANCELED with goBack true, and deviceName is left
      // unset.
      finishWithResult(Activity.RESULT_CANCELED, true);
      return;
    }
    deviceName = entry.getName();
  }
}
