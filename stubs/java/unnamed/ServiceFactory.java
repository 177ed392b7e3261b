// Stand-in for the performance-metrics library's merged factory, which is not rebuilt: kind 18 is
// a contribution to the metric-service set and gives none; the other kinds give no value.
package unnamed;

import java.util.Collections;

public final class ServiceFactory implements ObjectProvider {
    private final int kind;

    public ServiceFactory(ObjectProvider input, int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this.kind == 18 ? Collections.emptySet() : null;
    }
}
