package unnamed;

/**
 * Index 0 differs between the arrays; indexes 1 and 2 match, which resolveDimension reads.
 */
public final class TextAppearanceAttrIds {

  public static final int[] textAppearanceAttrs = {
    16843958,
    16844159,
    2130969271
  };
  public static final int[] textViewAttrs = {
    16842804,
    16844159,
    2130969271
  };
}
