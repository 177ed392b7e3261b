/*
 * Handles taps in the dropdown's list and applies them back to the spinner before closing the
 * popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** A click on an item of SpinnerDropdownPopup's list: selects it on the spinner, reports it, closes. */
final class ItemClickCallback implements AdapterView.OnItemClickListener {
    private final SpinnerDropdownPopup popup;

    /** kind: the build's merged listener classes; this one is only created as kind 1. */
    ItemClickCallback(SpinnerDropdownPopup popup, int kind) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        PopupSpinner spinner = popup.spinner;
        // Selection is set first, so the spinner already shows the new item when its click
        // listener runs.
        spinner.setSelection(position);
        // The click is forwarded only when the spinner has a listener, and it carries the
        // adapter's id for that position.
        if (spinner.getOnItemClickListener() != null) {
            spinner.performItemClick(view, position, popup.adapter.getItemId(position));
        }
        // The popup closes on every tap, forwarded or not.
        popup.dismiss();
    }
}
