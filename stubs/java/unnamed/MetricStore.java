// Stand-in for a type of the performance-metrics library, which is not rebuilt: a store of recorded metrics.
package unnamed;

public final class MetricStore {
}
