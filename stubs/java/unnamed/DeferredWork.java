// Stand-in for a type of the performance-metrics library, which is not rebuilt: a deferred metric service.
package unnamed;

import java.util.concurrent.Executor;

public final class DeferredWork {
    public DeferredWork(DeferredValue key, ObjectProvider filter, OptionalValue mutation, Executor executor) {
    }
}
