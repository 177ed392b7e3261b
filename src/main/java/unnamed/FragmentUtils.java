/*
 * Adds a guided step as the root step of an activity, placed in the platform's
 * android.R.id.content view so it fills the window.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

/**
 * Shows a guided step as the whole content of its activity.
 */
public final class FragmentUtils {

    private FragmentUtils() {}

    public static void addFragment(FragmentActivity activity, GuidedStepSupportFragment fragment) {
        GuidedStepSupportFragment.addAsRoot(activity, fragment, android.R.id.content);
    }
}
