// Stand-in for a type of the performance-metrics library, which is not rebuilt: makes the metric store.
package unnamed;

import java.util.concurrent.Executor;

public final class MetricStoreFactory {
    public MetricStore create(Executor executor, LazyValue extensionProvider, ObjectProvider watchdog) {
        return new MetricStore();
    }
}
