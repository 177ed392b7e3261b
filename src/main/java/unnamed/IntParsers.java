/*
 * Holds the functions that turn the decimal words of an IR code text into Integer values.
 */
package unnamed;

/** Parse the decimal words of an IR code text, one function per place IrCodeEncoder reads them. */
public final class IntParsers {
  /**
   * A word that is not a decimal int throws NumberFormatException, and a word that is not a String
   * throws ClassCastException; the three functions are one object.
   */
  public static final ElementFilter forFrame = word -> Integer.valueOf((String) word);
  public static final ElementFilter forOnBurst = forFrame;
  public static final ElementFilter forOffBurst = forFrame;

  private IntParsers() {}
}
