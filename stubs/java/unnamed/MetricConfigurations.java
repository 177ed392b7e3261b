// Stand-in for a type of the performance-metrics library, which is not rebuilt: the configuration of one metric service.
package unnamed;

public interface MetricConfigurations {
    int getMaxBatchSize();

    boolean isEnabled();
}
