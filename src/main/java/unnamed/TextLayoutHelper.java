/*
 * Static pass-throughs that set text direction or alignment straight on the View, with no
 * platform-version check.
 */
package unnamed;

import android.view.View;

/** Text direction and alignment setters for a view (core's ViewCompat ones). */
final class TextLayoutHelper {
    private TextLayoutHelper() {
    }

    static void setTextDirection(View view, int textDirection) {
        view.setTextDirection(textDirection);
    }

    static void setTextAlignment(View view, int textAlignment) {
        view.setTextAlignment(textAlignment);
    }
}
