/*
 * A Runnable whose run switches on kind and casts target to the activity that kind belongs to. A
 * kind paired with the other constructor's activity fails with a ClassCastException at run time.
 * Kinds 3 and 5 pop two back-stack entries before showing a brand list again. The other
 * OobeActivity kinds report an event or a result first and then either finish setup or move to
 * volume selection.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.google.android.tv.axel.ui.wizard.AddDeviceActivity;
import com.google.android.tv.axel.ui.wizard.OobeActivity;

/**
 * The wizard activities' fragment callbacks; kind picks the step. AddDeviceActivity: 3 retries the
 * brand list after an error, 4 leaves. OobeActivity: 5 retries the brand list, 6 ends setup after
 * the error, 7 starts power training on the volume device, 8 finishes from the summary, 9/10
 * accept/reject the detected device, 11/12 start/skip manual setup.
 */
public final class ActivityCallback implements Runnable {
    /**
     * Fixed at construction, and the switch in run picks the step from it.
     */
    private final int kind;
    public final Object target;

    public ActivityCallback(AddDeviceActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ActivityCallback(OobeActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                // The message and the brand list it covers are popped, and a fresh brand list
                // loads again.
                AddDeviceActivity self = (AddDeviceActivity) target;
                FragmentManager fragmentManager = self.getSupportFragmentManager();
                fragmentManager.popBackStack();
                fragmentManager.popBackStack();
                // The retry reuses the device type already chosen, in the SETTINGS step.
                self.showFragment(SelectBrandFragment.newInstanceFor(self.selectedDeviceType, OobeStep.SETTINGS), false, false);
                return;
            }
            case 4:
                ((AddDeviceActivity) target).finish();
                return;
            case 5: {
                OobeActivity self = (OobeActivity) target;
                FragmentManager fragmentManager = self.getSupportFragmentManager();
                fragmentManager.popBackStack();
                fragmentManager.popBackStack();
                // While volumeDeviceId is 0, the retry shows the volume brand list for
                // selectedVolumeDeviceType; otherwise it shows a brand list under the tag
                // "selectBrandPower".
                if (self.volumeDeviceId == 0) {
                    self.showFragment(SelectBrandFragment.newInstanceFor(self.selectedVolumeDeviceType, OobeStep.OOBE_VOLUME), null);
                } else {
                    self.showFragment(SelectBrandFragment.newInstance(), "selectBrandPower");
                }
                return;
            }
            case 6: {
                OobeActivity self = (OobeActivity) target;
                // The flow event is reported with IRDB_FAILURE before setup ends, so it is
                // recorded before finishing.
                self.reportFlowEvent(3, ErrorCode.IRDB_FAILURE);
                self.finishSetup();
                return;
            }
            case 7: {
                OobeActivity self = (OobeActivity) target;
                self.startPowerTraining(self.volumeDeviceId);
                return;
            }
            case 8: {
                OobeActivity self = (OobeActivity) target;
                // Reported with no error code, before finishing.
                self.reportFlowEvent(2, null);
                self.finishSetup();
                return;
            }
            case 9: {
                OobeActivity self = (OobeActivity) target;
                // The accepted result is reported before setup finishes.
                self.reportVolumeResult(Boolean.TRUE);
                self.finishSetup();
                return;
            }
            case 10: {
                OobeActivity self = (OobeActivity) target;
                // After a rejection the user goes back to choosing a volume device.
                self.reportVolumeResult(Boolean.FALSE);
                self.showVolumeSelection();
                return;
            }
            case 11: {
                OobeActivity self = (OobeActivity) target;
                // A TRUE power result is reported and the flow moves on to volume selection.
                self.reportPowerResult(Boolean.TRUE);
                self.showVolumeSelection();
                return;
            }
            // Every kind not listed above, including 12, lands here.
            default: {
                OobeActivity self = (OobeActivity) target;
                self.reportPowerResult(Boolean.FALSE);
                self.finishSetup();
                return;
            }
        }
    }
}
