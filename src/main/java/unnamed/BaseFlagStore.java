/*
 * Holds the ModeConfig from construction and leaves the limit lookup, the current-config choice
 * and the fallback flag to subclasses.
 */
package unnamed;

/**
 * Base of a store that reports a limit from its mode configuration. Nothing in the app builds a
 * ModeAwareStore, so only the members it uses are here: the configuration it was given is the
 * primary one, and the fallback is the empty one.
 */
abstract class BaseFlagStore {
	private final ModeConfig stats;

	BaseFlagStore(ModeConfig stats) {
		this.stats = stats;
	}

	public abstract long getLimit(String key);

	public abstract ModeConfig currentConfig();

	public abstract boolean usesFallback();

	final ModeConfig primaryConfig() {
		return stats;
	}

	final ModeConfig fallbackConfig() {
		// Always ModeConfig.EMPTY, whatever configuration was given.
		return ModeConfig.EMPTY;
	}
}
