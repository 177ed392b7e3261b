/*
 * Assembles a new ServiceComponent on each get from a MetricStoreFactory, a scheduled executor, a
 * lazily wrapped key, a metadata provider passed as is and a KeyedStore built by a StoreProvider.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

public final class ServiceComponentProvider implements ObjectProvider {
	private final ObjectProvider configProvider;
	private final ObjectProvider valueProvider;
	private final ObjectProvider sourceProvider;
	private final ObjectProvider keyProvider;
	private final ObjectProvider metadataProvider;
	private final ObjectProvider pendingProvider;

	@Override
	public final Object get() {
		// configProvider must be a MetricStoreFactoryProvider and pendingProvider a StoreProvider, or
		// the casts throw ClassCastException.
		final MetricStoreFactory config = ((MetricStoreFactoryProvider) configProvider).get();
		// valueProvider is resolved now, while keyProvider is only wrapped by DeferredValues.lazy
		// and metadataProvider is passed on uncalled.
		final ListeningScheduledExecutorService value = (ListeningScheduledExecutorService) valueProvider.get();
		DeferredValues.lazy(sourceProvider);
		DeferredValue name = DeferredValues.lazy(keyProvider);
		final ObjectProvider metadata = metadataProvider;
		// StoreProvider builds a new KeyedStore on every call, so each component gets its own
		// store.
		final KeyedStore store = ((StoreProvider) pendingProvider).get();

		return new ServiceComponent(config, value, name, metadata, store, null);
	}

	/**
	 * Arguments are stored by position, so the fifth, storeProvider, becomes metadata and the
	 * sixth, fetchProvider, must be the StoreProvider.
	 */
	public ServiceComponentProvider(ObjectProvider component, ObjectProvider params, ObjectProvider provider, ObjectProvider contextHolder, ObjectProvider storeProvider, ObjectProvider fetchProvider) {
		this.configProvider = component;
		this.valueProvider = params;
		this.sourceProvider = provider;
		this.keyProvider = contextHolder;
		this.metadataProvider = storeProvider;
		this.pendingProvider = fetchProvider;
	}
}
