/*
 * Three shared instances, each labelled with what was written, log the write's result and notify
 * no one else.
 */
package unnamed;

/** Completion callbacks of the single writes that need no caller: they log the outcome. */
public final class WriteCallbacks implements CompletionCallback {
  public static final CompletionCallback KEY_EVENT = new WriteCallbacks("Key event notifications");
  public static final CompletionCallback SUPPRESS = new WriteCallbacks("IR suppression");
  public static final CompletionCallback UNSUPPRESS = new WriteCallbacks("IR unsuppression");

  /**
   * Placed first in the log message. For example, KEY_EVENT logs "Key event notifications written"
   * followed by the result text.
   */
  private final String what;

  private WriteCallbacks(String what) {
    this.what = what;
  }

  @Override
  public void onResult(boolean result) {
    IrRemote.LOG.atInfo()
        .withInjectedLogSite("com/google/android/tv/axel/remote/IrRemote", "onResult", 0, "IrRemote.java")
        .log("%s written %s", what, IrRemote.describeResult(result));
  }
}
