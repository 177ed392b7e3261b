/*
 * LinearLayout subclass whose drawing, layout, measuring, state-saving, view-adding and enabling
 * overrides each throw a NullPointerException instead of running, so using any of them on an
 * instance fails at once. Every override is final.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStructure;
import android.widget.LinearLayout;

/**
 * Stub layout: every override throws a NullPointerException.
 */
public final class LockedLinearLayout extends LinearLayout {
  @Override
  public final void addView(View child, int index, ViewGroup.LayoutParams params) {
    // throw null raises a NullPointerException because the thrown expression is null.
    throw null;
  }

  @Override
  public final void dispatchProvideAutofillStructure(ViewStructure structure, int flags) {
    throw null;
  }

  @Override
  protected final void dispatchRestoreInstanceState(SparseArray container) {
    throw null;
  }

  @Override
  public final void draw(Canvas canvas) {
    throw null;
  }

  @Override
  protected final void drawableStateChanged() {
    throw null;
  }

  @Override
  public final int getBaseline() {
    throw null;
  }

  @Override
  protected final void onConfigurationChanged(Configuration newConfig) {
    throw null;
  }

  @Override
  protected final void onLayout(boolean changed,
      int l,
      int t,
      int r,
      int b) {
    throw null;
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec,
      int heightMeasureSpec) {
    throw null;
  }

  @Override
  protected final void onRestoreInstanceState(Parcelable state) {
    throw null;
  }

  @Override
  public final void onRtlPropertiesChanged(int layoutDirection) {
    throw null;
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    throw null;
  }

  @Override
  public final void setEnabled(boolean enabled) {
    throw null;
  }

  /**
   * Protected, so only code in this package can construct it; it hands the superclass a null
   * context.
   */
  protected LockedLinearLayout() {
    super(null);
  }
}
