/*
 * Caches the first value the wrapped provider gives, then drops that provider. wrap() returns a
 * provider that already caches unchanged, so caching is never layered twice.
 */
package unnamed;

/** Resolves its provider once, without a lock; a race may resolve it twice. */
public final class SingleCheckedProvider implements ObjectProvider {
    /**
     * A private sentinel that no provider can return, so even a cached null counts as resolved.
     */
    private static final Object UNSET = new Object();
    private volatile ObjectProvider provider;
    private volatile Object instance = UNSET;

    private SingleCheckedProvider(ObjectProvider provider) {
        this.provider = provider;
    }

    public static ObjectProvider wrap(ObjectProvider provider) {
        return provider instanceof SingleCheckedProvider || provider instanceof DoubleCheckedProvider
                ? provider : new SingleCheckedProvider(provider);
    }

    @Override
    public Object get() {
        Object result = this.instance;
        if (result == UNSET) {
            ObjectProvider source = this.provider;
            // A null provider means another thread has already resolved the value. Because
            // instance is written before provider is cleared, reading instance again gives that
            // value.
            if (source == null) {
                result = this.instance;
            } else {
                result = source.get();
                this.instance = result;
                this.provider = null;
            }
        }
        return result;
    }
}
