/*
 * Shows the brand selection screen for one device type: a title chosen by device type, a left
 * options grid and a right models grid, both starting with empty adapters. The brand list comes
 * from an IrDbCallFactory call that is given two consumers, one of which runs the shared post-load
 * task; if profiles is already set, the task runs at once instead. Callbacks must be set through
 * setCallbacks before the view is created, and a pending call is cancelled when the view is
 * destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.tv.axel.R;
import com.google.common.base.Preconditions;

import java.util.function.Consumer;

import java.util.Collection;

public final class SelectBrandFragment extends ParentFragment {
  public static final Logger TAG = Logger.forClassName(
      "com/google/android/tv/axel/ui/wizard/SelectBrandFragment");

  /**
   * Must be set before onCreateView; here it is used only to start the brand list call.
   */
  public IrDbCallFactory irSetup;

  public Collection brands;
  public Consumer onBrandSelected;
  public Consumer onBrandCancelled;
  /**
   * Handle of the running brand call. It is cancelled before a new call starts and is cancelled
   * and cleared when the view is destroyed.
   */
  public CancelableRpcWrapper pendingLoad;
  /**
   * When non-null at view creation, the post-load task runs directly and no new call is made.
   */
  public Collection profiles;
  public DeviceType deviceType;
  public OobeStep caller;
  /**
   * Elapsed realtime taken at view creation, passed to the event logger as the step start.
   */
  public long startTime;

  public OobeEventListener eventLogger;

  public static SelectBrandFragment newInstance() {
    return new SelectBrandFragment();
  }

  public static SelectBrandFragment newInstanceFor(DeviceType deviceType, OobeStep caller) {
    SelectBrandFragment fragment = new SelectBrandFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("device_type", deviceType);
    bundle.putSerializable("caller", caller);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Cancelling here means no brand call stays pending after the view is gone.
    if (pendingLoad != null) {
      pendingLoad.cancel();
      pendingLoad = null;
    }
  }

  /**
   * Logs only when the view exists and the models grid holds a ResultsAdapter; while the initial
   * EmptyAdapter is set, nothing is logged.
   */
  public final void logBrandSelection() {
    if (getView() != null) {
      RecyclerView.Adapter adapter = ((RecyclerView)getView().requireViewById(R.id.models)).getAdapter();
      if (adapter instanceof ResultsAdapter) {
        // Event code 4 with a null error, using the device type and caller set in onCreateView and
        // the adapter's selection fields.
        eventLogger.logStepError(startTime, 4, deviceType,
            null, caller, ((ResultsAdapter)adapter).selectedFirst,
            ((ResultsAdapter)adapter).selectedText);
      }
    }
  }

  public final void setCallbacks(Consumer onSelected, Consumer onCancelled) {
    // The callbacks may be set only once; a second call throws IllegalStateException.
    Preconditions.checkState(onBrandSelected == null && onBrandCancelled == null);
    onBrandSelected = onSelected;
    onBrandCancelled = onCancelled;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Both callbacks must be set before the view is created, or these calls throw
    // NullPointerException.
    onBrandSelected.getClass();
    onBrandCancelled.getClass();
    startTime = SystemClock.elapsedRealtime();
    View rootView = inflater.inflate(R.layout.activity_select_brand, container, false);
    int titleId;
    // Without arguments, the screen defaults to a TV device, a fixed title and the power step as
    // caller.
    if (getArguments() == null) {
      caller = OobeStep.OOBE_POWER;
      deviceType = DeviceType.TV;
      titleId = 2131951881;
    } else {
      caller = (OobeStep) getArguments().getSerializable("caller");
      deviceType = (DeviceType) getArguments().getSerializable("device_type");
      CompatHelper.checkEntry(DeviceType.TV, R.string.oobe_select_brand_tv_title);
      CompatHelper.checkEntry(DeviceType.SOUNDBAR,
          R.string.oobe_select_brand_soundbar_title);
      CompatHelper.checkEntry(DeviceType.RECEIVER,
          R.string.oobe_select_brand_receiver_title);
      CompatHelper.checkEntry(DeviceType.HDMI_DEVICE,
          R.string.oobe_select_brand_hdmi_device_title);
      // Maps each of the four device types to its title string and picks the one for this screen's
      // device type.
      titleId = (Integer) MapFactory.of(4, new Object[]{
          DeviceType.TV, R.string.oobe_select_brand_tv_title,
          DeviceType.SOUNDBAR, R.string.oobe_select_brand_soundbar_title,
          DeviceType.RECEIVER, R.string.oobe_select_brand_receiver_title,
          DeviceType.HDMI_DEVICE, R.string.oobe_select_brand_hdmi_device_title
      }).get(deviceType);
    }
    ((TextView) rootView.requireViewById(R.id.wizard_title)).setText(titleId);
    // The same title is also set as the accessibility pane title.
    rootView.setAccessibilityPaneTitle(getString(titleId));
    VerticalGridView leftList = (VerticalGridView) rootView.requireViewById(R.id.options);
    // Converts 150 dp to pixels for this display, for example 300 px at density 2, and uses the
    // result as the left grid's window alignment offset.
    int counterTextWidth = Math.round(TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics()));
    leftList.setWindowAlignmentOffset(counterTextWidth);
    leftList.setHasFixedSize(true);
    leftList.setAdapter(new EmptyAdapter());
    VerticalGridView rightList = (VerticalGridView) rootView.requireViewById(R.id.models);
    rightList.setHasFixedSize(true);
    rightList.setAdapter(new EmptyAdapter());
    final View infoView = rootView.requireViewById(R.id.info);
    // The task is built before the load decision so that both the fresh-call path and the cached
    // path run the same task.
    Runnable postLoadTask = new DispatchRunnable(this, infoView, rightList, leftList, 0);
    if (profiles == null) {
      // Cancels any earlier call so that only one brand call is pending.
      if (pendingLoad != null) {
        pendingLoad.cancel();
      }
      pendingLoad = irSetup.createListBrandsCall(deviceType, new DispatchConsumer(
          this, postLoadTask, 0), new SwitchConsumer(this, 7));
    } else {
      postLoadTask.run();
    }
    return rootView;
  }
}
