package unnamed;

/** A retry policy allowing the given number of attempts. */
public final class RetryPolicy {
  public final int maxAttempts;

  public RetryPolicy(int maxAttempts) {
    this.maxAttempts = maxAttempts;
  }
}
