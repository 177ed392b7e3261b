/*
 * Holds one shared PoolSpec, constructed with 3 when the class loads.
 */
package unnamed;

public final class SharedConstants {
    public static final PoolSpec POOL = new PoolSpec(3);
}
