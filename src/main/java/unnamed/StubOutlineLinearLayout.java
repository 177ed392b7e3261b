/*
 * A final LinearLayout subclass that also declares the CoordinatorLayout attached-behavior
 * contract. Every overridden method, and getBehavior, consists only of throw null, which raises a
 * NullPointerException. None of them performs measuring, layout, drawing, drawable-state or attach
 * work. The only constructor passes a null Context to LinearLayout.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class StubOutlineLinearLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {
    @Override
    public final CoordinatorLayout.Behavior getBehavior() {
        // A CoordinatorLayout asking this view for its behavior receives a NullPointerException
        // instead of a behavior.
        throw null;
    }

    @Override
    public final void setElevation(float elevation) {
        throw null;
    }

    /**
     * The constructor is protected in a final class, so only code in this package can call it.
     */
    protected StubOutlineLinearLayout() {
        super(null);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each layout pass through this view raises a NullPointerException before any size is
        // recorded.
        throw null;
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        throw null;
    }

    /**
     * Drawing, like every other override here, ends in a NullPointerException instead of calling
     * the LinearLayout implementation.
     */
    @Override
    public final void draw(Canvas canvas) {
        throw null;
    }

    @Override
    protected final int[] onCreateDrawableState(int extraSpace) {
        throw null;
    }

    @Override
    protected final void drawableStateChanged() {
        throw null;
    }

    @Override
    protected final boolean verifyDrawable(Drawable drawable) {
        throw null;
    }

    @Override
    public final void setOrientation(int orientation) {
        throw null;
    }

    @Override
    public final void setVisibility(int visibility) {
        throw null;
    }

    @Override
    protected final boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        throw null;
    }

    @Override
    public final LinearLayout.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        throw null;
    }

    @Override
    protected final LinearLayout.LayoutParams generateDefaultLayoutParams() {
        throw null;
    }

    @Override
    protected final LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        throw null;
    }

    @Override
    protected final void onAttachedToWindow() {
        throw null;
    }

    @Override
    protected final void onDetachedFromWindow() {
        throw null;
    }
}
