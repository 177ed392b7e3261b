// Stand-in for a type of the performance-metrics library, which is not rebuilt: a metric service.
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

public final class ServiceComponent {
    public ServiceComponent(MetricStoreFactory config, ListeningScheduledExecutorService executor, DeferredValue name,
            ObjectProvider metadata, KeyedStore store, Object unused) {
    }
}
