/*
 * Compares the view's resolved layout direction with RTL, with no platform-version check.
 */
package unnamed;

import android.view.View;

/** Layout-direction check for a view (appcompat's ViewUtils.isLayoutRtl). */
final class ViewLayoutUtils {
    private ViewLayoutUtils() {
    }

    static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
