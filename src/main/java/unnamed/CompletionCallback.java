package unnamed;

/**
 * Generic callback invoked on operation completion
 */
interface CompletionCallback {
  /**
   * Called on completion with the given result
   */
  void onResult(boolean result);
}
