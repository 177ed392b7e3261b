/*
 * Single factory that turns a provider into a LazyValue, delaying the provider's call.
 */
package unnamed;

/** Wraps a provider so that it is resolved only when the value is first needed. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyValue of(ObjectProvider provider) {
        return new LazyValue(provider, null, null);
    }
}
