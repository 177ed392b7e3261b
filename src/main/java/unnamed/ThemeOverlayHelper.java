/*
 * Wraps a context in a ThemedContextWrapper carrying a theme overlay read from the view's
 * attributes or default style. It then layers the view's own android:theme, or the second theme
 * attribute, on top.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeOverlayHelper {
  private static final int[] themeAttrs = {
    android.R.attr.theme,
    2130969747
  };

  private static final int[] styleAttr = {
    2130969340
  };

  public static Context wrapWithTheme(Context contextThemeWrapper, AttributeSet attributeSet, int style, int defaultStyle) {
    TypedArray tArray = contextThemeWrapper.obtainStyledAttributes(attributeSet, styleAttr, style, defaultStyle);
    int res = tArray.getResourceId(0, 0);
    tArray.recycle();

    // Already wrapped with this overlay: return as-is, so repeated calls do not stack wrappers.
    if (contextThemeWrapper instanceof ThemedContextWrapper) {
      if (((ThemedContextWrapper) contextThemeWrapper).themeResId == res) {
        return contextThemeWrapper;
      }
    }

    if (res == 0) {
      // No theme overlay specified.
      return contextThemeWrapper;
    }

    Context newContextThemeWrapper = new ThemedContextWrapper(contextThemeWrapper, res);

    // Reads only the view's own attributes, without the default style, reusing the style
    // parameters as scratch variables.
    tArray = contextThemeWrapper.obtainStyledAttributes(attributeSet, themeAttrs);
    style = tArray.getResourceId(0, 0);
    defaultStyle = tArray.getResourceId(1, 0);
    tArray.recycle();

    // android:theme takes precedence over the second theme attribute
    res = style != 0 ? style : defaultStyle;
    if (res != 0) {
      newContextThemeWrapper.getTheme().applyStyle(res, true);
    }

    return newContextThemeWrapper;
  }
}
