// Stand-in for a type of the performance-metrics library, which is not rebuilt: makes metric record builders.
package unnamed;

public final class MetricRecords {
    private MetricRecords() {
    }

    public static MetricRecordBuilder newBuilder() {
        return new MetricRecordBuilder();
    }
}
