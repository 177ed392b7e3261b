// Stand-in for the performance-metrics library's merged factory, which is not rebuilt: mode 0 is
// a contribution to the metric-service set and gives none; the other modes give no value.
package unnamed;

import java.util.Collections;

public final class ListenerFactory implements ObjectProvider {
    private final int mode;

    public ListenerFactory(ObjectProvider a, ObjectProvider b, ObjectProvider c, ObjectProvider d, ObjectProvider e, int mode) {
        this.mode = mode;
    }

    public ListenerFactory(ObjectProvider a, ObjectProvider b, ObjectProvider c, ObjectProvider d, ObjectProvider e, int mode, byte[] marker) {
        this.mode = mode;
    }

    @Override
    public Object get() {
        return this.mode == 0 ? Collections.emptySet() : null;
    }
}
