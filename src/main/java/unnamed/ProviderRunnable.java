/*
 * Calls get() on its provider and discards the result, so the provider's side effects are the only
 * outcome; kind is stored at construction.
 */
package unnamed;

/** Runs a provider's work on another thread. */
public final class ProviderRunnable implements Runnable {
    private final ObjectProvider provider;
    private final int kind;

    public ProviderRunnable(ObjectProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    /** Resolves the provider, which does its work in get(). */
    @Override
    public void run() {
        this.provider.get();
    }
}
