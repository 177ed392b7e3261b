/*
 * A click listener that switches on kind: 5 ends ConfigureDeviceActivity with RESULT_OK, 15
 * confirms a reset, and any other kind cancels it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.tv.axel.ui.wizard.ConfigureDeviceActivity;
import com.google.android.tv.axel.ui.wizard.ResetButtonActivity;

/**
 * kind 5: ConfigureDeviceActivity's bottom button ends configuration. kind 15/16:
 * ResetButtonActivity's confirm/cancel buttons.
 */
public final class ActivityClickListener implements View.OnClickListener {
    private final int kind;
    public final Object target;

    public ActivityClickListener(ConfigureDeviceActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ActivityClickListener(ResetButtonActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                ConfigureDeviceActivity self = (ConfigureDeviceActivity) target;
                // The exit is logged with code 2 before the activity finishes, so the log entry
                // comes first.
                self.logExit(2);
                self.finishWithResult(Activity.RESULT_OK);
                return;
            }
            case 15:
                ((ResetButtonActivity) target).finishReset(true);
                return;
            // Covers 16 and any kind not listed, all treated as cancel.
            default:
                ((ResetButtonActivity) target).finishReset(false);
                return;
        }
    }
}
