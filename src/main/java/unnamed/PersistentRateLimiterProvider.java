/*
 * Builds a fresh PersistentRateLimiterParams on each get from the Context held in a ValueHolder
 * and the key provider.
 */
package unnamed;

import android.content.Context;

public final class PersistentRateLimiterProvider implements ObjectProvider {
	private final ObjectProvider contextHolder;
	private final ObjectProvider prefsProvider;
	private final ObjectProvider keyProvider;

	@Override
	public final PersistentRateLimiterParams get() {
		final Context context = (Context) ((ValueHolder) contextHolder).value;
		final TickSource prefs = (TickSource) prefsProvider.get();
		// keyProvider goes into the params uncalled, so its value is produced only when the
		// params' holder calls it.
		final ObjectProvider key = keyProvider;

		return new PersistentRateLimiterParams(context, key);
	}

	public PersistentRateLimiterProvider(ObjectProvider contextHolder, ObjectProvider prefs, ObjectProvider key) {
		this.contextHolder = contextHolder;
		this.prefsProvider = prefs;
		this.keyProvider = key;
	}
}
