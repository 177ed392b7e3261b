/*
 * Holds two zero-filled 256-entry short tables, a counter starting at zero and a random mask.
 */
package unnamed;

import java.util.Random;

public final class RandomSeedState {
	public final short[] forwardTable;
	public final short[] inverseTable;
	public final int mask;
	public long counter;

	public RandomSeedState(Random random) {
		this.forwardTable = new short[256];
		this.inverseTable = new short[256];
		// Masking with -131075 and setting 65537 forces bits 0 and 16 on and bits 1 and 17 off.
		this.mask = (random.nextInt() & -131075) | 65537;
		this.counter = 0;
	}
}
