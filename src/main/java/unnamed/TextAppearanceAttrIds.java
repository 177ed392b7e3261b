/*
 * Attribute id arrays that AutoSizeTextView reads by index.
 */
package unnamed;

public final class TextAppearanceAttrIds {

  public static final int[] textAppearanceAttrs = {
    android.R.attr.letterSpacing,
    android.R.attr.lineHeight,
    2130969271
  };
  /**
   * Index 0 differs; indices 1 and 2 match textAppearanceAttrs.
   */
  public static final int[] textViewAttrs = {
    android.R.attr.textAppearance,
    android.R.attr.lineHeight,
    2130969271
  };
}
