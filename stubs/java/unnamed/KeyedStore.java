// Stand-in for a type of the performance-metrics library, which is not rebuilt: entries kept by key
// (DispatchTask kind 10 removes one).
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyedStore {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();

    public KeyedStore(ObjectProvider source) {
    }
}
