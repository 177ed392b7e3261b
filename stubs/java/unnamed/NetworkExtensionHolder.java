// Stand-in for a type of the performance-metrics library, which is not rebuilt: holds the network metric
// extension supplier and the network metric logger.
package unnamed;

public final class NetworkExtensionHolder {
    public static final Logger LOGGER =
            Logger.forClassName("com/google/android/libraries/performance/primes/metrics/network/NetworkMetricCollector");

    public Object extensionSupplier;
}
