// Stand-in for a type of the performance-metrics library, which is not rebuilt: builds a metric record.
package unnamed;

public final class MetricRecordBuilder {
    private MetricProto metric;

    public MetricRecordBuilder setMetric(MetricProto metric) {
        this.metric = metric;
        return this;
    }

    public Object build() {
        return this.metric;
    }
}
