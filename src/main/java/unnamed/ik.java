package unnamed;

import com.google.common.base.Ascii;

/** ASCII character checks. */
public final class ik {
  /** Whether the character is an ASCII lower-case letter. */
  public static boolean q(char c) {
    return Ascii.isLowerCase(c);
  }
}
