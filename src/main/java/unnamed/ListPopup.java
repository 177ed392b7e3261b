/*
 * Minimal dropdown built on a PopupWindow. Callers set the public anchor, offset, listener and
 * width, then call show. The first show creates the list view and attaches the adapter and click
 * listener to it; later shows reposition a visible popup or open it below the anchor.
 * setContentWidth folds the background's padding into popupWidth.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * The list popup SpinnerDropdownPopup builds on (appcompat's ListPopupWindow): a PopupWindow that
 * shows the adapter in a PopupListView below anchorView, popupWidth wide and shifted right by
 * dropDownHorizontalOffset.
 */
public class ListPopup {
    public View anchorView;
    public AdapterView.OnItemClickListener itemClickListener;
    public PopupListView dropDownList;
    public int dropDownHorizontalOffset;
    /**
     * Starts as WRAP_CONTENT (-2) until setContentWidth sets a pixel width.
     */
    public int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final Context context;
    private final PopupWindow popup;
    private final Rect padding = new Rect();
    private ListAdapter adapter;

    public ListPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        this.popup = new PopupWindow(context, attrs, defStyleAttr);
    }

    /** The popup takes focus, so it gets the keys and back closes it. */
    public void enableModal() {
        popup.setFocusable(true);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    /** The popup never needs the input method. */
    public void applyInputMethodMode() {
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // The list exists only after the first show, so before that the adapter is kept and
        // attached when the list is created.
        if (dropDownList != null) {
            dropDownList.setAdapter(adapter);
        }
    }

    public Drawable getBackground() {
        return popup.getBackground();
    }

    /** Makes the popup as wide as width plus its background's left and right padding. */
    public void setContentWidth(int width) {
        Drawable background = popup.getBackground();
        if (background != null) {
            // getPadding fills the reused padding rect; for a 200-pixel content width with 8
            // pixels on each side, popupWidth becomes 216.
            background.getPadding(padding);
            width += padding.left + padding.right;
        }
        popupWidth = width;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public void show() {
        // The list view is created only once. The click listener is read only here, so a listener
        // set after the first show never reaches the list.
        if (dropDownList == null) {
            dropDownList = new PopupListView(context);
            dropDownList.setAdapter(adapter);
            dropDownList.setOnItemClickListener(itemClickListener);
            popup.setContentView(dropDownList);
        }
        if (popup.isShowing()) {
            // A visible popup is moved and resized in place; height -1 tells PopupWindow.update to
            // keep the current height.
            popup.update(anchorView, dropDownHorizontalOffset, 0, popupWidth, -1);
        } else {
            // Width and height are set before showAsDropDown, because they fix the size the window
            // opens with.
            popup.setWidth(popupWidth);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.showAsDropDown(anchorView, dropDownHorizontalOffset, 0);
        }
    }
}
