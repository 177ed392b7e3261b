/*
 * Returns a new KeyedStore around the same source provider on every get, so each caller receives
 * its own store.
 */
package unnamed;

public final class StoreProvider implements ObjectProvider {
	private final ObjectProvider sourceProvider;

	@Override
	public final KeyedStore get() {
		final ObjectProvider source = this.sourceProvider;
		return new KeyedStore(source);
	}

	public StoreProvider(ObjectProvider paramArgs) {
		this.sourceProvider = paramArgs;
	}
}
