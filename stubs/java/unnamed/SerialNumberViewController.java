// Stand-in for a type of the performance-metrics library, which is not rebuilt: a metric service.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SerialNumberViewController {
    public SerialNumberViewController(MetricStoreFactory storeFactory, Context context, Executor executor, TextLookup textLookup,
            ObjectProvider listenerProvider, LazyValue configProvider, ObjectProvider schedulerProvider, ObjectProvider flagsProvider) {
    }
}
