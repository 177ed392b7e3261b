/*
 * A static factory that returns a Guava Splitter on a fixed separator string.
 */
package unnamed;

import com.google.common.base.Splitter;

/** Guava's Splitter under the name IrCodeEncoder uses. */
public final class TokenSplitter {
  public static Splitter on(String separator) {
    return Splitter.on(separator);
  }

  private TokenSplitter() {}
}
