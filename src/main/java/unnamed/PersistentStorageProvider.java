/*
 * Returns new PersistentStorageParams on each get, combining the Context from contextHolder, which
 * must be a ValueHolder, with storageProvider passed on uncalled.
 */
package unnamed;

import android.content.Context;

public final class PersistentStorageProvider implements ObjectProvider {
	private final ObjectProvider contextHolder;
	private final ObjectProvider storageProvider;

	@Override
	public final PersistentStorageParams get() {
		final Context ctx = (Context) ((ValueHolder) contextHolder).value;
		final ObjectProvider pr = storageProvider;

		return new PersistentStorageParams(ctx, pr);
	}

	public PersistentStorageProvider(ObjectProvider ctxHolder, ObjectProvider storageProvider) {
		this.contextHolder = ctxHolder;
		this.storageProvider = storageProvider;
	}
}
