/*
 * Reads an OptionalValue from a ValueHolder and returns AbsentValue.INSTANCE when it is empty,
 * otherwise the value wrapped in a ValueTask of kind 6 inside OptionalValue.of.
 */
package unnamed;

import android.content.Context;

public final class OptionalStoreProvider implements ObjectProvider {
	private final ObjectProvider valueHolder;
	private final ObjectProvider contextHolder;

	@Override
	public final OptionalValue get() {
		final OptionalValue validator = (OptionalValue) ((ValueHolder) valueHolder).value;
		// Both providers must be ValueHolders; these casts run before the presence check.
		final Context context = (Context) ((ValueHolder) contextHolder).value;
		if (!validator.isPresent()) {
			return AbsentValue.INSTANCE;
		}

		return OptionalValue.of(new ValueTask(validator, 6));
	}

	public OptionalStoreProvider(ObjectProvider holder, ObjectProvider contextHolder) {
		this.valueHolder = holder;
		this.contextHolder = contextHolder;
	}
}
