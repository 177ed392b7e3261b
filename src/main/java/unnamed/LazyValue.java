/*
 * Pairs an ObjectProvider with a TickSource, a lock object and a count and timestamp that start at
 * zero; get calls the supplier afresh each time and caches nothing, and of(n) builds one whose
 * supplier boxes n, sharing a single TickSource.
 */
package unnamed;

public final class LazyValue {
    public final ObjectProvider supplier;
    public final TickSource handler;
    public final Object monitor;
    public int count;
    public long timestamp;

    private static final TickSource DEFAULT_HANDLER = new TickSource();

    public LazyValue(ObjectProvider supplier, TickSource handler, byte[] marker) {
        this.monitor = new Object();
        this.count = 0;
        this.timestamp = 0L;
        this.supplier = supplier;
        this.handler = handler;
    }

    public static LazyValue of(int n) {
        return new LazyValue((ObjectProvider) () -> {
            return Integer.valueOf(n);
        }, DEFAULT_HANDLER, null);
    }

    /** The supplier's value. */
    public Object get() {
        return supplier.get();
    }
}
