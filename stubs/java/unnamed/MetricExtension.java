// Stand-in for a type of the performance-metrics library, which is not rebuilt: extra data attached to each metric.
package unnamed;

public final class MetricExtension {
}
