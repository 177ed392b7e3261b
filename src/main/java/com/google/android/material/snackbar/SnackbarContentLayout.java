/*
 * Lays out a message row. When the layout is not vertical, it measures once, picks the message
 * view's top and bottom padding from whether the text wrapped, forces horizontal orientation, and
 * measures again only if padding or orientation changed. onFinishInflate must run before the first
 * measure, because onMeasure reads the message view that it looks up.
 */
package com.google.android.material.snackbar;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

public class SnackbarContentLayout extends LinearLayout
{
    private TextView messageView;
    
    public SnackbarContentLayout(final Context context) {
        this(context, null);
    }
    
    public SnackbarContentLayout(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        this.messageView = (TextView)this.findViewById(2131427836);
        this.findViewById(2131427835);
    }
    
    @Override
    protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A vertical layout keeps the result of the first measure
        // untouched.
        if (this.getOrientation() == VERTICAL) {
            return;
        }
        // The first dimension is the multi-line padding. The second replaces it when the text has
        // no layout yet or fits on one line. For example, a message laid out on two lines keeps
        // the first value, while a null layout gets the single-line one.
        int padding = this.getResources().getDimensionPixelSize(2131165371);
        final int singleLinePadding = this.getResources().getDimensionPixelSize(2131165370);
        final Layout layout = this.messageView.getLayout();
        if (layout == null || layout.getLineCount() <= 1) {
            padding = singleLinePadding;
        }
        boolean orientationChanged = true;
        // Forces HORIZONTAL, and records whether that changed anything so a second measure can
        // be skipped.
        if (this.getOrientation() != HORIZONTAL) {
            this.setOrientation(HORIZONTAL);
        }
        else {
            orientationChanged = false;
        }
        // If both paddings already match and the orientation did not change, the first measure
        // stands. Otherwise the vertical padding is rewritten and the horizontal padding is kept.
        if (this.messageView.getPaddingTop() == padding && this.messageView.getPaddingBottom() == padding) {
            if (!orientationChanged) {
                return;
            }
        }
        else {
            final TextView messageView = this.messageView;
            // Relative padding is written back through start and end, so right-to-left layouts
            // keep their sides.
            if (ViewCompat.isPaddingRelative(messageView)) {
                ViewCompat.setPaddingRelative(messageView, ViewCompat.getPaddingStart(messageView), padding, ViewCompat.getPaddingEnd(messageView), padding);
            }
            else {
                messageView.setPadding(messageView.getPaddingLeft(), padding, messageView.getPaddingRight(), padding);
            }
        }
        // The second measure is needed because the new padding or orientation changes the sizes
        // the first pass produced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
