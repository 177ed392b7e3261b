/*
 * An immutable holder that passes one OobeActivity reference along and does nothing with it.
 */
package unnamed;

import com.google.android.tv.axel.ui.wizard.OobeActivity;

/**
 * Hands OobeLoadingFragment the activity it fills in once a device is detected.
 */
public final class WizardHost {
    public final OobeActivity activity;

    public WizardHost(OobeActivity activity) {
        this.activity = activity;
    }
}
