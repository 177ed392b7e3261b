/*
 * Flag store whose config is chosen by a flag fixed at construction: the base class's fallback
 * config when it is true, else its primary config. getLimit returns that config's limit, or 1000
 * when the selected config equals ModeConfig.EMPTY.
 */
package unnamed;

final class ModeAwareStore extends BaseFlagStore {
	private final boolean useFallback;

	@Override
	public final long getLimit(String str) {
		final ModeConfig selectMode = selectMode();
		if (selectMode.equals(ModeConfig.EMPTY)) {
			return 1000L;
		}
		return selectMode.limit;
	}

	@Override
	public final ModeConfig currentConfig() {
		return selectMode();
	}

	@Override
	public final boolean usesFallback() {
		return useFallback;
	}

	private ModeConfig selectMode() {
		if (useFallback) {
			return fallbackConfig();
		}
		return primaryConfig();
	}

	public ModeAwareStore(ModeConfig stats, boolean mode) {
		super(stats);
		this.useFallback = mode;
	}
}
