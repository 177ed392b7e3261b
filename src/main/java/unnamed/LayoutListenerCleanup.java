/*
 * Dismiss listener that undoes the layout registration made when the dropdown was shown.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/** On dismissal of a SpinnerDropdownPopup, removes the layout listener its show added. */
final class LayoutListenerCleanup implements PopupWindow.OnDismissListener {
    private final SpinnerDropdownPopup popup;
    private final ViewTreeObserver.OnGlobalLayoutListener listener;

    LayoutListenerCleanup(SpinnerDropdownPopup popup, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        ViewTreeObserver observer = popup.spinner.getViewTreeObserver();
        if (observer != null) {
            // Removal needs the same listener object that was added, which is why it is kept in a
            // field.
            observer.removeOnGlobalLayoutListener(listener);
        }
    }
}
