/*
 * Callback interface that reports a boolean success result and a separate completion signal.
 */
package unnamed;

public interface Callback {
  void onResult(boolean success);

  void onCompleted();
}
