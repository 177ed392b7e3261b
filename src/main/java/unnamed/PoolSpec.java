/*
 * Holds one final int size set by the constructor.
 */
package unnamed;

/** The object SharedConstants.POOL holds, built with a size of 3; nothing reads it. */
public final class PoolSpec {
    public final int size;

    public PoolSpec(int size) {
        this.size = size;
    }
}
