package unnamed;

/** Remote related shared constants. */
public final class RemoteConstants {

  /**
   * A single shared instance created with 6; every user sees the same policy.
   */
  public static final RetryPolicy retryPolicy = new RetryPolicy(6);

}
