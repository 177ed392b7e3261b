// Stand-in for the performance-metrics library's provider of its metric-store factory, which is
// not rebuilt: it gives no factory.
package unnamed;

public final class MetricStoreFactoryProvider implements ObjectProvider {
    public MetricStoreFactoryProvider(ObjectProvider... inputs) {
    }

    @Override
    public MetricStoreFactory get() {
        return null;
    }
}
