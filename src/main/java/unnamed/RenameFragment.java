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

import androidx.leanback.widget.VerticalGridView;

import com.google.android.tv.axel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Single editable action that renames the device named by the "deviceId" extra, opened for editing
 * as soon as the view exists.
 */
public final class RenameFragment extends BaseSettingsFragment {

  private static final AppLogger LOG =
      AppLogger.forClassName("com/google/android/tv/axel/ui/settings/RenameFragment");

  public TvController appComponent;
  public OobeEventListener eventLogger;

  private Action nameAction;
  public DeviceEntry device;
  private String deviceName;
  public long openTime;

  private void finishWithResult(int result, boolean keepSettings) {
    getActivity().setResult(result, new Intent().putExtra("goBack", keepSettings));
    finish();
  }

  @Override
  public ActionPresenter createActionPresenter() {
    return new NameLengthPresenter();
  }

  /**
   * An edit with no visible character, such as empty or all spaces, puts the old name back and
   * keeps the screen open. Otherwise the name is saved, event 2 is logged and the screen finishes
   * with -1 (RESULT_OK) and goBack true. Both paths return -3.
   */
  @Override
  public long onActionEdited(Action action) {
    CharSequence sequence = action.editTitle;
    if (!(TextUtils.isGraphic(sequence))) {
      action.editTitle = deviceName;
    } else {
      appComponent.setDeviceName(device.getId(), sequence.toString());
      eventLogger.logInputEnd(openTime, 2, (DeviceInfo) device.info);
      finishWithResult(-1, true);
    }
    return -3L;
  }

  @Override
  public void onCreateActions(List actions) {
    Context context = getContext();
    ActionBuilder actionBuilder = new ActionBuilder(context);
    actionBuilder.title = deviceName;
    actionBuilder.type = 1;
    // Flag bit 1 marks a checked action, which cannot be combined with an editable one.
    if ((actionBuilder.flags & 1) == 1) {
      throw new IllegalArgumentException("Editable actions cannot also be checked");
    }
    Action action = actionBuilder.build();
    nameAction = action;
    actions.add(action);
  }

  @Override
  public void onCancel() {
    // Cancelling logs event 4 and finishes with RESULT_OK but goBack false.
    eventLogger.logInputEnd(openTime, 4, (DeviceInfo) device.info);
    finishWithResult(Activity.RESULT_OK, false);
  }

  @Override
  public Guidance onCreateGuidance() {
    String title = getString(R.string.rename_message);
    return new Guidance(title, null, deviceName);
  }

  /**
   * Opens the name action for editing right away. If it has no view holder yet, or aa() holds,
   * expansion waits for a scroll task; otherwise it runs on the existing holder.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    View res = super.onCreateView(inflater, parent, savedInstanceState);
    Action action = nameAction;
    ActionPresenter presenter = stylist;
    VerticalGridView actionGridView = presenter.gridView;
    ActionAdapter adapter = (ActionAdapter) actionGridView.n;
    // indexOf gives -1 when nameAction is not in the adapter, and then nothing is expanded.
    int position = (new ArrayList<>(adapter.actions)).indexOf(action);
    if (!(position < 0)) {
      if (action.isEditable()) {
        VerticalGridView gridView = presenter.gridView;
        WizardHost expandRunnable = new WizardHost(adapter);
        ItemViewHolder holder = gridView.f(position);
        if ((holder == null) || gridView.aa()) {
          ScrollToPositionTask scrollRunnable =
              new ScrollToPositionTask(gridView, position, expandRunnable, null, null);
          gridView.ao(scrollRunnable);
        } else {
          expandRunnable.runWithHolder(holder);
        }
        gridView.at(position);
      }
    }
    return res;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    openTime = SystemClock.elapsedRealtime();
    Activity activity = getActivity();
    Intent intent = activity.getIntent();
    // A missing extra reads as 0. An unknown id logs, finishes CANCELED with goBack true and
    // leaves deviceName null.
    int deviceId = intent.getIntExtra("deviceId", 0);
    SettingsRegistry cachedEntries = appComponent.getSettingsRegistry();
    DeviceEntry entry = cachedEntries.getEntry(deviceId);
    this.device = entry;
    if (entry == null) {
      LOG.atSevere()
          .withInjectedLogSite(
              "com/google/android/tv/axel/ui/settings/RenameFragment", "onAttach", 47, "RenameFragment.java")
          .log("Illegal deviceId in RenameFragment: %d", deviceId);
      finishWithResult(Activity.RESULT_CANCELED, true);
      return;
    }
    deviceName = entry.getName();
  }
}
