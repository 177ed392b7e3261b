package unnamed;

import com.google.common.base.Preconditions;

/** Argument and state checks (Guava Preconditions under the names the callers use). */
public final class jf {
  /** checkArgument */
  public static void e(boolean expression) {
    Preconditions.checkArgument(expression);
  }

  /** checkArgument with a message template and one argument */
  public static void p(boolean expression, String template, Object arg) {
    Preconditions.checkArgument(expression, template, arg);
  }

  /** checkArgument with a message template and two arguments */
  public static void k(boolean expression, String template, Object arg1, Object arg2) {
    Preconditions.checkArgument(expression, template, arg1, arg2);
  }

  /** checkState */
  public static void m(boolean expression) {
    Preconditions.checkState(expression);
  }
}
