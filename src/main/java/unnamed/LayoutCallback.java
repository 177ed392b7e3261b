/*
 * Global-layout listener a showing dropdown registers on its spinner.
 */
package unnamed;

import android.view.ViewTreeObserver;

/**
 * Re-lays out a showing SpinnerDropdownPopup when the spinner's layout changes, or closes it once
 * the spinner is no longer on screen.
 */
final class LayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    private final SpinnerDropdownPopup popup;

    /** kind: the build's merged listener classes; this one is only created as kind 3. */
    LayoutCallback(SpinnerDropdownPopup popup, int kind) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        PopupSpinner spinner = popup.spinner;
        // getGlobalVisibleRect is false when no part of the spinner is visible; it also fills
        // tempRect as a side effect.
        if (!spinner.isAttachedToWindow() || !spinner.getGlobalVisibleRect(popup.tempRect)) {
            popup.dismiss();
        } else {
            // The width is computed before the popup is shown again, so the refreshed popup takes
            // the new width.
            popup.computeWidth();
            SpinnerDropdownPopup.superShow(popup);
        }
    }
}
