/*
 * Holds a single public array of six integer attribute ids.
 */
package unnamed;

public final class AttributeIds {

  public static final int[] attrs = {
    16843296,
    16843916,
    2130969583,
    2130969584,
    2130969585,
    2130969586
  };
}
