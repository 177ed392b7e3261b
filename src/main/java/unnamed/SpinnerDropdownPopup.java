/*
 * Drop-down list popup for a PopupSpinner: show() sizes and positions the popup from the spinner's
 * padding, background and dropDownWidth, then opens it with the spinner's selected item
 * highlighted and checked. The adapter passed to setAdapter is kept so computeWidth can measure
 * its content, and the value from setHorizontalOriginalOffset shifts the popup sideways. On the
 * first show a global layout listener is added to the spinner and removed through the dismiss
 * listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

public final class SpinnerDropdownPopup extends ListPopup implements SpinnerPopup {

    public final Rect tempRect;
    private int horizontalOffset;
    public CharSequence promptText;
    public final PopupSpinner spinner;
    public ListAdapter adapter;

    public SpinnerDropdownPopup(PopupSpinner spinnerParam, Context context, AttributeSet attributeSet) {
        // The spinner is the anchor and the popup is modal; item clicks go to an ItemClickCallback
        // bound to this popup.
        super(context, attributeSet, 2130969601);
        this.tempRect = new Rect();
        this.spinner = spinnerParam;
        anchorView = spinnerParam;
        enableModal();
        itemClickListener = new ItemClickCallback(this, 1);
    }

    // Gives callbacks access to the base popup's show().
    public static void superShow(SpinnerDropdownPopup popup) {
        popup.invokeSuperShow();
    }

    @Override
    public final void setPromptText(CharSequence charSequence) {
        this.promptText = charSequence;
    }

    @Override
    public final CharSequence getHintText() {
        return this.promptText;
    }

    @Override
    public final void setHorizontalOriginalOffset(int i) {
        this.horizontalOffset = i;
    }

    @Override
    public final void show(int textDirection, int textAlignment) {
        // Captured before showing, so the layout listener is registered only when the popup was
        // closed and repeated show() calls do not stack listeners.
        boolean wasShowing = isShowing();
        // Width and offset are computed before super.show() so the popup opens with them.
        computeWidth();
        applyInputMethodMode();
        super.show();
        ListView listView = this.dropDownList;
        // 1 is ListView.CHOICE_MODE_SINGLE, which lets setItemChecked below mark the selected row.
        listView.setChoiceMode(1);
        TextLayoutHelper.setTextDirection(listView, textDirection);
        TextLayoutHelper.setTextAlignment(listView, textAlignment);
        int selectedItemPosition = spinner.getSelectedItemPosition();
        PopupListView popupList = this.dropDownList;
        if (isShowing() && popupList != null) {
            popupList.listSelectionHidden = false;
            popupList.setSelection(selectedItemPosition);
            if (popupList.getChoiceMode() != 0) {
                popupList.setItemChecked(selectedItemPosition, true);
            }
        }
        if (!wasShowing) {
            ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
            if (viewTreeObserver != null) {
                LayoutCallback callback = new LayoutCallback(this, 3);
                viewTreeObserver.addOnGlobalLayoutListener(callback);
                setOnDismissListener(new LayoutListenerCleanup(this, callback));
            }
        }
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        this.adapter = listAdapter;
    }

    public final void computeWidth() {
        int paddingOffset;
        Drawable background = getBackground();
        // paddingOffset moves the popup so its background padding hangs outside the spinner edge:
        // right padding in RTL, negative left padding in LTR.
        if (background != null) {
            background.getPadding(this.spinner.backgroundPadding);
            paddingOffset = ViewLayoutUtils.isLayoutRtl(this.spinner) ? this.spinner.backgroundPadding.right : -this.spinner.backgroundPadding.left;
        } else {
            Rect rect = this.spinner.backgroundPadding;
            rect.right = 0;
            rect.left = 0;
            paddingOffset = 0;
        }
        int paddingLeft = this.spinner.getPaddingLeft();
        int paddingRight = this.spinner.getPaddingRight();
        int width = this.spinner.getWidth();
        PopupSpinner spinnerView = this.spinner;
        int widthMode = spinnerView.dropDownWidth;
        // WRAP_CONTENT measures the adapter's items, caps the width at the screen width minus
        // background padding and never goes below the spinner's inner width; e.g. screen 1080 with
        // padding 16 and 16 gives a 1048 cap, so content 1200 becomes 1048, while content 200 in a
        // spinner 300 wide with padding 10 and 10 becomes 280.
        if (widthMode == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int contentWidth = this.spinner.measureContentWidth((SpinnerAdapter) this.adapter, getBackground());
            int availableWidth = this.spinner.getContext().getResources().getDisplayMetrics().widthPixels - this.spinner.backgroundPadding.left;
            Rect rect2 = this.spinner.backgroundPadding;
            int maxWidth = availableWidth - rect2.right;
            if (contentWidth > maxWidth) {
                contentWidth = maxWidth;
            }
            setContentWidth(Math.max(contentWidth, (width - paddingLeft) - paddingRight));
        } else if (widthMode == ViewGroup.LayoutParams.MATCH_PARENT) {
            setContentWidth((width - paddingLeft) - paddingRight);
        } else {
            // Any other value is used as a fixed pixel width.
            setContentWidth(widthMode);
        }
        // RTL lines the popup's right edge up with the spinner's inner right edge, LTR its left
        // edge with the inner left edge, each moved by horizontalOffset; e.g. LTR with paddingLeft
        // 10, horizontalOffset 5 and background left padding 8 gives 7.
        if (ViewLayoutUtils.isLayoutRtl(this.spinner)) {
            this.dropDownHorizontalOffset = paddingOffset + (((width - paddingRight) - this.popupWidth) - this.horizontalOffset);
        } else {
            this.dropDownHorizontalOffset = paddingOffset + (paddingLeft + this.horizontalOffset);
        }
    }

    private void invokeSuperShow() {
        super.show();
    }
}
