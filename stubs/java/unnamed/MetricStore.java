// Stand-in for a type of the performance-metrics library, which is not rebuilt: a store of recorded metrics.
// Nothing is kept: a record is done at once.
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class MetricStore {
    public ListenableFuture record(Object record) {
        return Futures.immediateVoidFuture();
    }
}
