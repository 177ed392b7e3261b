/*
 * Text view that, while a boolean theme flag (true by default) holds, sets its line height from
 * text appearance styles. The constructor first wraps the context with any theme overlay, then
 * looks for a line-height size on the view's own attributes. If none is found, it falls back to
 * the style named by the view's textAppearance. That fallback and setTextAppearance both go
 * through applyTextAppearance, which reads the style with the shared resolveDimension helper.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.widget.TextViewCompat;

public final class AutoSizeTextView extends TintedTextView {
  public AutoSizeTextView(Context context, AttributeSet attrs) {
    super(ThemeOverlayHelper.wrapWithTheme(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
    Context themedContext = this.getContext();
    if (isAutoSizeEnabled(themedContext)) {
      Resources.Theme theme = themedContext.getTheme();
      TypedArray array = theme.obtainStyledAttributes(attrs, TextAppearanceAttrIds.textViewAttrs, android.R.attr.textViewStyle, 0);
      // Reads indices 1 and 2 of textViewAttrs; -1 means neither is set, so the text appearance is
      // consulted next.
      int dimension = resolveDimension(themedContext, array, 1, 2);
      array.recycle();
      if (dimension == -1) {
        TypedArray appearanceArray = theme.obtainStyledAttributes(attrs, TextAppearanceAttrIds.textViewAttrs, android.R.attr.textViewStyle, 0);
        int appearanceId = appearanceArray.getResourceId(0, -1);
        appearanceArray.recycle();
        if (appearanceId != -1) {
          this.applyTextAppearance(theme, appearanceId);
        }
      }
    }
  }

  /**
   * Returns the first non-negative pixel size among the first two given indices, following theme
   * attribute references; -1 if none. Needs at least two ids. E.g. index 1 unset gives -1, so
   * index 2 is tried.
   */
  private static int resolveDimension(Context context, TypedArray array, int... valueResIds) {
    int dimension = -1;
    int i = 0;
    while (i < 2) {
      if (dimension >= 0) {
        break;
      }

      int index = valueResIds[i];
      TypedValue value = new TypedValue();
      if (array.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{
            value.data
        });
        dimension = themeArray.getDimensionPixelSize(0, -1);
        themeArray.recycle();
      }
      else {
        dimension = array.getDimensionPixelSize(index, -1);
      }

      i += 1;
    }

    return dimension;
  }

  private final void applyTextAppearance(Resources.Theme theme, int resid) {
    TypedArray array = theme.obtainStyledAttributes(resid, TextAppearanceAttrIds.textAppearanceAttrs);
    Context context = this.getContext();
    int dimension = AutoSizeTextView.resolveDimension(context, array, 1, 2);
    array.recycle();
    if (dimension >= 0) {
      TextViewCompat.setLineHeight(this, dimension);
    }
  }

  private static boolean isAutoSizeEnabled(Context context) {
    return AttrResolver.resolveBoolean(context, 2130969717, true);
  }

  @Override
  public final void setTextAppearance(Context context, int resid) {
    super.setTextAppearance(context, resid);
    if (AutoSizeTextView.isAutoSizeEnabled(context)) {
      this.applyTextAppearance(context.getTheme(), resid);
    }
  }
}
