/*
 * A Spinner that keeps the drop-down width and a padding rect for its popup, and measures how wide
 * the popup must be to fit every adapter item plus the background's side padding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/** The spinner a SpinnerDropdownPopup is anchored to (appcompat's AppCompatSpinner). */
public class PopupSpinner extends Spinner {
    /** The popup background's padding, written and read while the popup sizes itself. */
    public final Rect backgroundPadding = new Rect();
    /** The popup width: a size, or -1 (match the spinner) or -2 (wrap the items). */
    public int dropDownWidth;

    public PopupSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once from the platform spinner here, so a later setDropDownWidth on the spinner
        // does not change this field.
        this.dropDownWidth = getDropDownWidth();
    }

    /** The widest item view of the adapter, plus the background's left and right padding. */
    public int measureContentWidth(SpinnerAdapter adapter, Drawable background) {
        int width = 0;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // A null adapter skips the loop and leaves only the padding; each item view is built with
        // no view to reuse, so a long adapter creates and measures every row.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, this);
            if (item.getLayoutParams() == null) {
                // Views without layout params get wrap_content (-2) on both axes, so measure() has
                // params to read.
                item.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            }
            item.measure(unspecified, unspecified);
            width = Math.max(width, item.getMeasuredWidth());
        }
        if (background != null) {
            // getPadding fills the shared rect; for example, left 8 and right 8 add 16 to the
            // widest item.
            background.getPadding(this.backgroundPadding);
            width += this.backgroundPadding.left + this.backgroundPadding.right;
        }
        return width;
    }
}
