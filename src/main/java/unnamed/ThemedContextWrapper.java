/*
 * Keeps the overlay resource id it was built with in a field beside appcompat's theme wrapper, so
 * callers can read which overlay this context carries.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** The context ThemeOverlayHelper wraps a view's context in: appcompat's, remembering its overlay. */
final class ThemedContextWrapper extends ContextThemeWrapper {
    final int themeResId;

    ThemedContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
