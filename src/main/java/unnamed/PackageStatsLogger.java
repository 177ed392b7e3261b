/*
 * Holds one static Logger created with a fixed logging tag.
 */
package unnamed;

public final class PackageStatsLogger {
  public static final Logger LOGGER = Logger.create(
      "com/google/android/libraries/performance/primes/metrics/storage/PackageStatsCapture");
}
