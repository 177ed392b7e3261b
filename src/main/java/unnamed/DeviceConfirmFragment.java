/*
 * Confirmation screen for one stored device. It looks up the deviceId argument in the
 * TvController's settings registry and shows that entry's display name in the title. Confirm and
 * cancel are wired to FragmentClickListener codes 9 and 10. deviceStore, onConfirm and onCancel
 * must all be set before onCreateView runs; the null callbacks fail at their getClass calls.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.tv.axel.R;
import com.google.android.tv.axel.ui.wizard.AnimationView;

public final class DeviceConfirmFragment extends ParentFragment {
    public TvController deviceStore;
    public Runnable onConfirm;
    public Runnable onCancel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_confirm_device, viewGroup, false);
        ((AnimationView) inflate.requireViewById(R.id.image)).markShown();
        int deviceId = getArguments().getInt("deviceId");
        DeviceEntry deviceData = this.deviceStore.getSettingsRegistry().getEntry(deviceId);
        // An unknown deviceId gives a null entry and fails this check before the display name is
        // read.
        Checks.checkArgument(deviceData != null, "Illegal deviceId: %s", deviceId);
        final TextView viewById = (TextView) inflate.requireViewById(R.id.title);
        viewById.setText(this.getString(R.string.device_confirm_title, deviceData.getDisplayName()));
        // Marking the title as the accessibility pane title lets accessibility services treat this
        // view as a pane named by that text.
        viewById.setAccessibilityPaneTitle(viewById.getText());
        this.onConfirm.getClass();
        this.onCancel.getClass();
        inflate.requireViewById(R.id.confirm_button).setOnClickListener(new FragmentClickListener(this, 9));
        inflate.requireViewById(R.id.cancel_button).setOnClickListener(new FragmentClickListener(this, 10));
        return inflate;
    }
}
