/*
 * Caches the first value its provider returns and hands it out on every later get, so the provider
 * is called at most once.
 */
package unnamed;

/** Resolves its provider once, under a lock, and then always gives that value. */
public final class DoubleCheckedProvider implements ObjectProvider {
    private static final Object UNSET = new Object();
    private volatile ObjectProvider provider;
    /**
     * The private UNSET sentinel marks the empty state, so a null result is cached like any other
     * value.
     */
    private volatile Object instance = UNSET;

    private DoubleCheckedProvider(ObjectProvider provider) {
        this.provider = provider;
    }

    public static ObjectProvider wrap(ObjectProvider provider) {
        // A provider that is already wrapped is returned as it is, so wrapping twice adds no
        // second layer.
        return provider instanceof DoubleCheckedProvider ? provider : new DoubleCheckedProvider(provider);
    }

    @Override
    public Object get() {
        Object result = this.instance;
        if (result == UNSET) {
            synchronized (this) {
                result = this.instance;
                if (result == UNSET) {
                    result = this.provider.get();
                    this.instance = result;
                    // Dropping the provider after use lets it be garbage-collected; the earlier
                    // volatile write publishes the value to readers outside the lock.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
