/*
 * Singleton with two volatile long fields for last-seen readings.
 */
package unnamed;

public final class ClockState {
  public static final ClockState INSTANCE = new ClockState();
  public volatile long lastSeenMillis;
  public volatile long lastSeenNanos;
}
