// Stand-in for a type of the performance-metrics library, which is not rebuilt: base of a metric service.
package unnamed;

public abstract class MetricServiceBase {
}
