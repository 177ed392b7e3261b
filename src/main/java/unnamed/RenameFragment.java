/*
 * Rename screen for one device entry. onAttach finds the entry from the deviceId extra and caches
 * its name. onCreateActions turns that name into one editable action kept in nameAction, and
 * onCreateView opens it for editing straight away. Saving a name, or cancelling the edit, logs a
 * rename event against the open time and finishes the guided steps with goBack in the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.GuidanceStylist.Guidance;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionAdapter;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.tv.axel.R;

import java.util.ArrayList;
import java.util.List;

public final class RenameFragment extends BaseSettingsFragment {

  private static final Logger LOG =
      Logger.forClassName("com/google/android/tv/axel/ui/settings/RenameFragment");

  public TvController appComponent;
  public OobeEventListener eventLogger;

  private GuidedAction nameAction;
  public DeviceEntry device;
  private String deviceName;
  public long openTime;

  /**
   * Sets the result with the goBack extra first, then closes the guided-step fragments.
   */
  private void finishWithResult(int result, boolean keepSettings) {
    getActivity().setResult(result, new Intent().putExtra("goBack", keepSettings));
    finishGuidedStepSupportFragments();
  }

  @Override
  public GuidedActionsStylist onCreateActionsStylist() {
    // Custom stylist, so the editable name is capped at 40 characters.
    return new NameLengthPresenter();
  }

  /**
   * An edit with no visible character, such as empty or all spaces, puts the old name back and
   * keeps the screen open. Otherwise the name is saved, event 2 is logged and the screen finishes
   * with RESULT_OK and goBack true. Both paths return -3.
   */
  @Override
  public long onGuidedActionEditedAndProceed(GuidedAction action) {
    CharSequence sequence = action.getTitle();
    if (!(TextUtils.isGraphic(sequence))) {
      action.setTitle(deviceName);
    } else {
      appComponent.setDeviceName(device.getId(), sequence.toString());
      eventLogger.logRenameDevice(openTime, 2, device.info);
      finishWithResult(Activity.RESULT_OK, true);
    }
    // -3 is GuidedAction.ACTION_ID_CURRENT, so focus stays on the edited action instead of moving
    // on.
    return -3L;
  }

  @Override
  public void onCreateActions(List actions, Bundle savedInstanceState) {
    Context context = getContext();
    GuidedAction.Builder actionBuilder = new GuidedAction.Builder(context);
    // deviceName comes from onAttach; after a failed lookup it is null.
    actionBuilder.title(deviceName);
    actionBuilder.editable(true);
    GuidedAction action = actionBuilder.build();
    // Kept so that onCreateView can find this action and open it.
    nameAction = action;
    actions.add(action);
  }

  @Override
  public void onGuidedActionEditCanceled(GuidedAction action) {
    // Cancelling logs event 4 and returns RESULT_OK with goBack false, unlike a save.
    eventLogger.logRenameDevice(openTime, 4, device.info);
    finishWithResult(Activity.RESULT_OK, false);
  }

  @Override
  public Guidance onCreateGuidance(Bundle savedInstanceState) {
    String title = getString(R.string.rename_message);
    return new Guidance(title, null, deviceName, null);
  }

  /**
   * Opens the name action for editing right away. If it has no view holder yet,
   * expansion waits for a scroll task; otherwise it runs on the existing holder.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    View res = super.onCreateView(inflater, parent, savedInstanceState);
    GuidedAction action = nameAction;
    GuidedActionsStylist presenter = getGuidedActionsStylist();
    VerticalGridView actionGridView = presenter.getActionsGridView();
    GuidedActionAdapter adapter = (GuidedActionAdapter) actionGridView.getAdapter();
    // indexOf gives -1 when the action is not in the adapter, and then nothing is opened.
    int position = (new ArrayList<>(adapter.getActions())).indexOf(action);
    if (!(position < 0)) {
      if (action.isEditable()) {
        presenter.openInEditMode(action);
      }
    }
    return res;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach has run injection, so appComponent and eventLogger are set here.
    openTime = SystemClock.elapsedRealtime();
    Activity activity = getActivity();
    Intent intent = activity.getIntent();
    // A missing extra gives 0, which is looked up like any other id.
    int deviceId = intent.getIntExtra("deviceId", 0);
    ConfigurationWrapper cachedEntries = appComponent.getSettingsRegistry();
    DeviceEntry entry = cachedEntries.getEntry(deviceId);
    this.device = entry;
    if (entry == null) {
      LOG.atSevere()
          .withInjectedLogSite(
              "com/google/android/tv/axel/ui/settings/RenameFragment", "onAttach", 47, "RenameFragment.java")
          .log("Illegal deviceId in RenameFragment: %d", deviceId);
      // An unknown id finishes with RESULT_CANCELED and goBack true, leaving deviceName unset.
      finishWithResult(Activity.RESULT_CANCELED, true);
      return;
    }
    deviceName = entry.getName();
  }
}
