/*
 * Wraps a single long limit; EMPTY holds a limit of 0.
 */
package unnamed;

/** A mode's configuration: its limit. EMPTY is the configuration with none set. */
final class ModeConfig {
	static final ModeConfig EMPTY = new ModeConfig(0L);

	final long limit;

	ModeConfig(long limit) {
		this.limit = limit;
	}
}
